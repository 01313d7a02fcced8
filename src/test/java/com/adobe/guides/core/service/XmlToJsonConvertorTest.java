/*
 * Checks the JSON shape that XmlToJsonConvertor gives a DITA element tree, and how it rewrites
 * href values. convert parses an XML string and passes along a GUID-to-file-name map.
 */
package com.adobe.guides.core.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

class XmlToJsonConvertorTest {

    private static JSONObject convert(String xml, Map<String, String> guids) throws Exception {
        // The factory is not namespace-aware by default, so ditaarch:DITAArchVersion parses as a
        // plain attribute even though no namespace is declared.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        return new XmlToJsonConvertor().convertXMLDocumentToJson(root, guids);
    }

    @Test
    void convertsATopicToElementsLeavingOutDitaArchitectureAttributes() throws Exception {
        JSONObject json = convert("<topic id=\"t\" class=\"- topic/topic \" domains=\"(topic hi-d)\" ditaarch:DITAArchVersion=\"1.3\">"
            + "<title>Intro</title><body><p>See <xref href=\"x.dita#t/p\"/></p></body></topic>", Map.of());

        // Each element becomes an object keyed by its name. Its id stays under "attributes" while
        // class, domains and ditaarch:DITAArchVersion are dropped. Children of topic and p sit
        // under "elements", those of title and body under "element". "See " is trimmed, the empty
        // xref gets an empty "#text", and x.dita#t/p becomes x.json#t/p.
        JSONObject expected = new JSONObject("{\"topic\":{\"attributes\":{\"id\":\"t\"},\"elements\":["
            + "{\"title\":{\"element\":[{\"#text\":\"Intro\"}]}},"
            + "{\"body\":{\"element\":[{\"p\":{\"elements\":[{\"#text\":\"See\"},"
            + "{\"xref\":{\"attributes\":{\"href\":\"x.json#t/p\"},\"#text\":\"\"}}]}}]}}]}}");
        // similar ignores key order, so only structure and values count.
        assertTrue(expected.similar(json), json.toString());
    }

    @Test
    void replacesGuidsByFileNamesAndLeavesAbsoluteAndNonDitaHrefsAlone() throws Exception {
        JSONArray refs = convert("<topic><xref href=\"GUID-1a2b#t/p\"/><xref href=\"https://example.com/a.dita\"/>"
            + "<image href=\"xml-diagrams/flow.png\"/></topic>",
            Map.of("GUID-1a2b", "intro.dita")).getJSONObject("topic").getJSONArray("elements");

        // GUID-1a2b is found in the map, replaced by intro.dita, and then given the .json
        // extension with its #t/p bookmark kept.
        assertEquals("intro.json#t/p", refs.getJSONObject(0).getJSONObject("xref").getJSONObject("attributes").getString("href"));
        // An absolute https link keeps its .dita extension.
        assertEquals("https://example.com/a.dita", refs.getJSONObject(1).getJSONObject("xref").getJSONObject("attributes").getString("href"));
        // A non-DITA file keeps its href, and the "xml-" in the folder name does not change it.
        assertEquals("xml-diagrams/flow.png", refs.getJSONObject(2).getJSONObject("image").getJSONObject("attributes").getString("href"));
    }
}
