/*
 * Checks the metadata.xml that createMetadataFile writes into the given folder. There is one Path
 * element per input file, in input order, and its id is the folder joined with the file path
 * relative to the given ancestor. Each Path has one meta child per property, carrying key, isArray
 * and the value as text.
 */
package com.adobe.guides.core.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.adobe.guides.core.dto.DitaMetadataDto;
import com.adobe.guides.core.dto.DitaMetadataPropertyDto;

import java.nio.file.Path;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class MetadataManagerTest {

    @Test
    void writesOnePathPerFileWithItsMeta(@TempDir Path tempDir) throws Exception {
        DitaMetadataPropertyDto title = new DitaMetadataPropertyDto().setPropertyName("title").setPropertyValue("Intro");
        DitaMetadataPropertyDto keywords = new DitaMetadataPropertyDto().setPropertyName("keywords").setPropertyValue("a,b").setArray(true);
        // The arguments are the output folder, the ancestor to strip and the files. The map file
        // has no properties and must still get a Path.
        new MetadataManager().createMetadataFile(tempDir.toString(), "/dam/guide", List.of(
            new DitaMetadataDto().setFileName("/dam/guide/topics/intro.dita").setMetadataProperties(List.of(title, keywords)),
            new DitaMetadataDto().setFileName("/dam/guide/guide.ditamap").setMetadataProperties(List.of())));

        NodeList paths = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(tempDir.resolve("metadata.xml").toFile()).getElementsByTagName("Path");
        assertEquals(2, paths.getLength());
        Element intro = (Element) paths.item(0);
        // Removing /dam/guide from /dam/guide/topics/intro.dita leaves topics/intro.dita, which is
        // then resolved against tempDir.
        assertEquals(tempDir.resolve("topics/intro.dita").toString(), intro.getAttribute("id"));
        assertEquals(tempDir.resolve("guide.ditamap").toString(), ((Element) paths.item(1)).getAttribute("id"));
        NodeList metas = intro.getElementsByTagName("meta");
        assertEquals(2, metas.getLength());
        Element titleMeta = (Element) metas.item(0);
        Element keywordsMeta = (Element) metas.item(1);
        // A property never marked as an array is written with isArray "false".
        assertEquals(List.of("title", "false", "Intro"),
            List.of(titleMeta.getAttribute("key"), titleMeta.getAttribute("isArray"), titleMeta.getTextContent()));
        // The value "a,b" is written as given and not split, even when isArray is true.
        assertEquals(List.of("keywords", "true", "a,b"),
            List.of(keywordsMeta.getAttribute("key"), keywordsMeta.getAttribute("isArray"), keywordsMeta.getTextContent()));
    }

    @Test
    void removesAnAncestorWithRegexCharactersAsPlainText(@TempDir Path tempDir) throws Exception {
        // The parentheses would form a regex group that matches "/dam/guide 1" but not the literal
        // "/dam/guide (1)", so a regex-based removal would leave the prefix in the id.
        new MetadataManager().createMetadataFile(tempDir.toString(), "/dam/guide (1)", List.of(
            new DitaMetadataDto().setFileName("/dam/guide (1)/intro.dita").setMetadataProperties(List.of())));

        Element path = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(tempDir.resolve("metadata.xml").toFile()).getElementsByTagName("Path").item(0);
        assertEquals(tempDir.resolve("intro.dita").toString(), path.getAttribute("id"));
    }
}
