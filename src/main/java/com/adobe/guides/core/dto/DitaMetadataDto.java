/*
 * Pairs a file name with the list of DitaMetadataPropertyDto entries that describe that file;
 * MetadataDto keeps a list of these objects.
 */
package com.adobe.guides.core.dto;

import java.util.List;

/**
 * A dto class that holds the metadata of a dita file
 */
public class DitaMetadataDto {
    private String fileName;
    private List<DitaMetadataPropertyDto> metadataProperties;

    public String getFileName() {
        return fileName;
    }

    public DitaMetadataDto setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public List<DitaMetadataPropertyDto> getMetadataProperties() {
        return metadataProperties;
    }

    /**
     * The list is kept by reference and stays null if never set, so callers should check it before
     * iterating.
     */
    public DitaMetadataDto setMetadataProperties(List<DitaMetadataPropertyDto> metadataProperties) {
        this.metadataProperties = metadataProperties;
        return this;
    }
}
