/*
 * Converts a DITA DOM tree into nested JSON objects and rewrites link-bearing attributes so they
 * point at JSON files. convertXMLDocumentToJson handles one node and recurses into its children
 * through processChildNodes, dropping empty results. Each kept link attribute goes first through
 * replaceGUIDFileName and then through replaceDitaExtensionWithJson, which uses
 * shouldContainDitaExtension to change only relative paths ending in .xml, .dita or .ditamap.
 * Elements become objects keyed by their tag name, and non-blank text becomes a #text entry.
 */
package com.adobe.guides.core.service;

import com.adobe.guides.core.utils.PathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlToJsonConvertor {

    /**
     * Each extension is compared case-sensitively after a leading dot, so .DITA is not matched.
     */
    protected static final List<String> DITA_FILE_EXTENSIONS = Arrays.asList("xml", "dita", "ditamap");

    public static final String HREF = "href";
    public static final String CONREF = "conref";
    public static final String CONREF_END = "conrefend";
    public static final String ID = "id";
    public static final String SRC = "src";
    public static final String ANCHOR_REF = "anchorref";
    public static final String DITAARCH_DITAARCH_VERSION = "ditaarch:DITAArchVersion";
    public static final String CLASS = "class";
    public static final String DOMAINS = "domains";

    public static final String ELEMENTS_STRING = "elements";
    public static final String ELEMENT = "element";

    public static final String TEXT_CONTENT = "#text";

    public static final String DATA = "data";

    public JSONObject convertXMLDocumentToJson(Node node, Map<String,String> guidMap) throws JSONException {
        // class, domains and the DITA architecture version attribute are dropped from the output
        // entirely.
        List<String> attributesToSkip = new ArrayList<>();
        attributesToSkip.add(CLASS);
        attributesToSkip.add(DOMAINS);
        attributesToSkip.add(DITAARCH_DITAARCH_VERSION);
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        JSONArray childArr= new JSONArray();
        JSONObject attributeObject = new JSONObject();
        // Only these attribute values are rewritten; every other kept attribute is copied as is.
        Set<String> attributes = new HashSet<>(Arrays.asList(HREF,CONREF,CONREF_END,ID,SRC,ANCHOR_REF,DATA));

        if (node.getNodeType() == Node.ELEMENT_NODE) {

            if (node.hasAttributes()) {
                NamedNodeMap nodeMap = node.getAttributes();
                for ( int i=0; i< nodeMap.getLength(); i++) {
                    if(!attributesToSkip.contains(nodeMap.item(i).getNodeName())) {
                        String textContent = nodeMap.item(i).getTextContent();
                        if(attributes.contains(nodeMap.item(i).getNodeName())) {
                            // GUID replacement runs first, so a name substituted from guidMap is
                            // itself checked for a DITA extension.
                            textContent = replaceGUIDFileName(textContent, guidMap);
                            textContent = replaceDitaExtensionWithJson(textContent);
                        }
                        attributeObject.put(nodeMap.item(i).getNodeName(), textContent);
                    }
                }
                if (attributeObject.length() != 0) {
                    object.put("attributes", attributeObject);
                }
            }

            // The shape depends on the child count. Several children give an elements array; a
            // single child gives an element array only if its result is non-empty. In both cases
            // the object is stored under the tag name, so <p>hi</p> gives
            // {"p":{"element":[{"#text":"hi"}]}}.
            if (node.hasChildNodes()){
                if(node.getChildNodes().getLength()>1) {
                    processChildNodes(node, guidMap, childArr);
                    object.put(ELEMENTS_STRING, childArr);
                    jsonObject.put(node.getNodeName(), object);
                }else if(node.getChildNodes().getLength()==1) {
                    processChildNodes(node, guidMap, childArr);
                    if (childArr.length() != 0) {
                        object.put(ELEMENT, childArr);
                    }
                    jsonObject.put(node.getNodeName(), object);
                }
            }else {
                // A childless element with kept attributes gets a #text entry beside them;
                // otherwise it maps straight to its text, so <br/> gives {"br":""}.
                if(attributeObject.length()>0) {
                    object.put(TEXT_CONTENT,node.getTextContent());
                    jsonObject.put(node.getNodeName(),object);
                }else {
                    jsonObject.put(node.getNodeName(), node.getTextContent());
                }
            }
        } else if (node.getNodeType() == Node.TEXT_NODE && node.getTextContent().trim().length() > 0) {
            // Text is trimmed. Whitespace-only text and other node types, such as comments, return
            // an empty object, which processChildNodes discards.
            jsonObject.put(TEXT_CONTENT, node.getTextContent().trim());
        }
        return jsonObject;
    }

    private void processChildNodes(Node node, Map<String, String> guidMap, JSONArray childArr) throws JSONException {
        NodeList nodeList = node.getChildNodes();
        for ( int count = 0; count < nodeList.getLength(); count++ ) {
            Node tempNode = nodeList.item(count);
            JSONObject obj = convertXMLDocumentToJson(tempNode,guidMap);
            if(obj.length()>0) {
                childArr.put(obj);
            }
        }
    }

    /**
     * At most one mapping is applied: the first key found as a substring, in map iteration order,
     * has all its occurrences replaced and the loop stops.
     */
    public String replaceGUIDFileName(String textContent, Map<String, String> guidMap) {
        for (Map.Entry<String, String> entry : guidMap.entrySet()) {
            if(textContent.contains(entry.getKey())) {
                textContent = textContent.replace(entry.getKey(), entry.getValue());
                break;
            }
        }
        return textContent;
    }

    public String replaceDitaExtensionWithJson(String textContent) {
        // Absolute URLs are left alone even when they end in a DITA extension.
        if(!PathUtils.getInstance().isAbsoluteURL(textContent) && shouldContainDitaExtension(textContent)) {
            textContent = PathUtils.getInstance().changeExtension(textContent, "json");
        }
        return textContent;
    }

    private boolean shouldContainDitaExtension(String textContent) {
        boolean matched =false;
        // Anything after the first # is ignored, so topics/a.dita#sec is tested as topics/a.dita.
        String path = textContent.split("#")[0];
        // The extension is whatever follows the path that getNodePathWithoutExtension returns, so
        // that result must be a prefix of the input. If it returns topics/a, the extension is
        // .dita.
        String extension = path.substring(PathUtils.getInstance().getNodePathWithoutExtension(path).length());
        for (String str:DITA_FILE_EXTENSIONS){

            if(extension.equals("." + str)) {
                matched = true;
                break;
            }

        }
        return matched;
    }
}
