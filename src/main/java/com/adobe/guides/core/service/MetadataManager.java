/*
 * Writes a metadata.xml file into a temporary directory, listing the metadata properties of each
 * DITA file. createMetadataFile builds a DOM with one root element. Under it goes a Path element
 * for each file, whose id is the file's path rebased into the temp directory, holding a metadata
 * child with one meta element per property. Each meta element carries the property key, an isArray
 * flag and the value as text. The DOM is then serialised with a default Transformer.
 */
package com.adobe.guides.core.service;

import com.adobe.guides.core.dto.DitaMetadataDto;
import com.adobe.guides.core.dto.DitaMetadataPropertyDto;

import java.io.File;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MetadataManager {


    public static final String METADATA_FILE_PATH = "metadata.xml";

    private static final Logger log = LoggerFactory.getLogger(MetadataManager.class);

    /**
     * Any failure, such as an unwritable directory, is only logged: the caller gets no exception
     * and the file may be missing. A null list throws inside the try and is logged the same way.
     */
    public void createMetadataFile(String tempDir,String commonAncestor, List<DitaMetadataDto> ditaMetadataList) {
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();

        try {
            final DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            final Document doc = dBuilder.newDocument();

            // Create the root element for xml file
            final Element rootElement = doc.createElement("root");
            doc.appendChild(rootElement);

            for(DitaMetadataDto ditaMetadataDto: ditaMetadataList) {
                final String fileName = ditaMetadataDto.getFileName();
                // Removes the first literal occurrence of commonAncestor (quoted, so regex
                // characters in it have no effect) and joins the rest to tempDir. Example: tempDir
                // /tmp/x, ancestor /content/dam/ and file /content/dam/a/b.dita give
                // /tmp/x/a/b.dita.
                final String uniqueKey = Paths.get(tempDir, fileName.replaceFirst(Pattern.quote(commonAncestor),"")).toString();
                rootElement.appendChild(getMetadataForFile(doc, uniqueKey, ditaMetadataDto.getMetadataProperties()));
            }
            final TransformerFactory transformerFactory = TransformerFactory.newInstance();
            final Transformer transformer = transformerFactory.newTransformer();
            final DOMSource source = new DOMSource(doc);
            // The file always gets the fixed name metadata.xml inside tempDir, so a later call
            // writes over an earlier file there.
            final String metadataFilePath = Paths.get(tempDir, METADATA_FILE_PATH).toString();
            final StreamResult file = new StreamResult(new File(metadataFilePath));
            transformer.transform(source, file);
        } catch (Exception e) {
            log.error("Error in creating metadata file:",e);
        }
    }

    private Node getMetadataForFile(final Document doc, final String id, final List<DitaMetadataPropertyDto> metadataList) {
        final Element file = doc.createElement("Path");
        file.setAttribute("id",id);
        file.appendChild(getMetadata(doc, metadataList));
        return file;
    }

    private Node getMetadata(final Document doc, final List<DitaMetadataPropertyDto> metadataList) {
        final Element metadata = doc.createElement("metadata");
        for(DitaMetadataPropertyDto metadataProp : metadataList) {
            metadata.appendChild(getMetadataElements(doc, metadataProp.getPropertyName(), metadataProp.getPropertyValue(), metadataProp.isArray()));
        }
        return metadata;
    }

    private Node getMetadataElements(Document doc, String key, String value, Boolean isArray) {
        final Element node = doc.createElement("meta");
        node.setAttribute("key", key);
        // The flag is written as the text true or false, and the value becomes an escaped text
        // node.
        node.setAttribute("isArray", isArray.toString());
        node.appendChild(doc.createTextNode(value));
        return node;
    }
}
