/*
 * Swaps each string value that starts with the HTTPS prefix, anywhere in a JSON request, for a
 * generated placeholder, and later swaps placeholders back. sanitiseRequest walks a freshly parsed
 * object with an empty map and records placeholder-to-URL pairs. deSanitiseRequest walks again
 * with that map, and each placeholder string is looked up in it. Both rely on the same recursive
 * walk in parseJson and parseJsonArray, which edits the parsed object in place before it is
 * reserialised.
 */
package com.adobe.guides.core.service;

import com.adobe.guides.core.common.Constants;
import com.adobe.guides.core.dto.SanitisedJsonDto;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IoRequestFileSanitiser {


    private static final Logger log = LoggerFactory.getLogger(IoRequestFileSanitiser.class);

    /**
     * Returns the rewritten JSON together with the map needed to reverse it. Each placeholder is
     * the GUIDES_URI_KEY label followed by a random UUID, so repeated URLs get distinct
     * placeholders. The input must be a JSON object, not an array, or the constructor throws.
     */
    public SanitisedJsonDto sanitiseRequest(final String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        Map<String,String> map = new HashMap<>();
        parseJson(jsonObject,map);
        return new SanitisedJsonDto(jsonObject.toString(),map);
    }

    public String deSanitiseRequest(final String json,final Map<String, String> keys) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // With no map there is nothing to restore, so the original text is returned as given
        // rather than reserialised. Because the same walk runs, any HTTPS string still present
        // becomes a new placeholder and is added to keys.
        if(keys != null && !keys.isEmpty()) {
            parseJson(jsonObject,keys);
            return jsonObject.toString();
        } else {
            return json;
        }
    }

    private void parseJson(final JSONObject json,final Map<String, String> keys) throws JSONException {
        // names is a separate array, so removing and re-putting keys inside the loop does not
        // disturb the iteration.
        String[] names = JSONObject.getNames(json);
        // getNames() returns null if the object is empty.
        if (names == null) {
            log.debug("Empty Object encountered. Skipping");
            return;
        }

        for(String name:names) {
            Object jsonObject = json.get(name);
            // Nested objects and arrays recurse with the same map. Only strings are rewritten;
            // numbers, booleans and nulls pass through unchanged.
            if(jsonObject instanceof JSONObject) {
                parseJson((JSONObject) jsonObject,keys);
            } else if(jsonObject instanceof JSONArray) {
                parseJsonArray((JSONArray) jsonObject,keys);
            }else if(jsonObject instanceof String) {
                String value = (String) jsonObject;
                if(value.startsWith(Constants.HTTPS_URL_PREFIX.label())) {
                    log.info("found a http link");
                    json.remove(name);
                    String uuid = Constants.GUIDES_URI_KEY.label()+UUID.randomUUID();
                    json.put(name,uuid);
                    keys.put(uuid,value);
                } else if(value.startsWith(Constants.GUIDES_URI_KEY.label())) {
                    log.info("found a secure link will replace it with http link");
                    json.remove(name);
                    json.put(name,keys.get(value));
                }
            }
        }
    }

    private void parseJsonArray(final JSONArray jsonArray,final Map<String, String> keys) throws JSONException {
        // Mirrors parseJson for arrays. put(i, ...) overwrites the slot in place, so element order
        // and array length are kept.
        for(int i=0;i<jsonArray.length();i++) {
            Object jsonObject = jsonArray.get(i);
            if(jsonObject instanceof JSONObject) {
                parseJson((JSONObject) jsonObject,keys);
            } else if(jsonObject instanceof JSONArray) {
                parseJsonArray((JSONArray) jsonObject,keys);
            }else if(jsonObject instanceof String) {
                String value = (String) jsonObject;
                if (value.startsWith(Constants.HTTPS_URL_PREFIX.label())) {
                    log.info("found a http link in array");
                    String uuid = Constants.GUIDES_URI_KEY.label()+UUID.randomUUID();
                    jsonArray.put(i,uuid);
                    keys.put(uuid,value);
                } else if(value.startsWith(Constants.GUIDES_URI_KEY.label())) {
                    log.info("found a secure link will replace it with http link in array");
                    jsonArray.put(i,keys.get(value));
                }
            }
        }
    }

}
