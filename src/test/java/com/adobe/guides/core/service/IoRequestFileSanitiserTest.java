/*
 * Checks that sanitiseRequest replaces https strings in a JSON request with keys and returns a map
 * from each key to its link, and that deSanitiseRequest uses that map to restore the original
 * content.
 */
package com.adobe.guides.core.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.adobe.guides.core.dto.SanitisedJsonDto;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class IoRequestFileSanitiserTest {

    private final IoRequestFileSanitiser sanitiser = new IoRequestFileSanitiser();

    @Test
    void hidesHttpsLinksBehindKeysAndRestoresThem() {
        // There are four https links: one at the top level, one in an object, one in an array and
        // one in a nested array. The http link, the number and the plain string must all come
        // through unchanged.
        String json = "{\"url\":\"https://a/1\",\"upload\":{\"url\":\"https://a/2\",\"size\":5,\"name\":\"plain\"},"
            + "\"urls\":[\"https://a/3\",[\"https://a/4\"],\"http://a/5\"]}";
        SanitisedJsonDto sanitised = sanitiser.sanitiseRequest(json);

        JSONObject hidden = new JSONObject(sanitised.getJson());
        JSONArray urls = hidden.getJSONArray("urls");
        Map<String, String> keys = sanitised.getUriMappings();
        assertEquals(4, keys.size());
        // Only the "guides_uri_key:" prefix is checked, so the test does not depend on the rest of
        // the key.
        assertTrue(keys.keySet().stream().allMatch(key -> key.startsWith("guides_uri_key:")), keys.toString());
        assertEquals("https://a/1", keys.get(hidden.getString("url")));
        assertEquals("https://a/2", keys.get(hidden.getJSONObject("upload").getString("url")));
        assertEquals("https://a/3", keys.get(urls.getString(0)));
        assertEquals("https://a/4", keys.get(urls.getJSONArray(1).getString(0)));
        assertEquals("http://a/5", urls.getString(2));
        assertEquals(5, hidden.getJSONObject("upload").getInt("size"));
        assertEquals("plain", hidden.getJSONObject("upload").getString("name"));

        String restored = sanitiser.deSanitiseRequest(sanitised.getJson(), keys);
        // similar is used because the restored text may differ from the input in key order or
        // spacing.
        assertTrue(new JSONObject(json).similar(new JSONObject(restored)), restored);
    }

    @Test
    void deSanitiseWithoutKeysReturnsItsInput() {
        String json = "{ \"url\" : \"guides_uri_key:1\" }";
        // With an empty or null map the input string is returned exactly, even when a value looks
        // like a key.
        assertEquals(json, sanitiser.deSanitiseRequest(json, Map.of()));
        assertEquals(json, sanitiser.deSanitiseRequest(json, null));
    }
}
