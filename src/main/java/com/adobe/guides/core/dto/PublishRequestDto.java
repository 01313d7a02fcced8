/*
 * Ties a publish request to the path of its request-details file and to a map of URI mappings,
 * both set through chained setters.
 */
package com.adobe.guides.core.dto;

import java.util.Map;

/**
 * A dto class representing various information attached to a publish request
 */
public class PublishRequestDto {
    private String requestDetailsFilePath;
    private Map<String, String> uriMappings;

    public String getRequestDetailsFilePath() {
        return requestDetailsFilePath;
    }

    public PublishRequestDto setRequestDetailsFilePath(String requestDetailsFilePath) {
        this.requestDetailsFilePath = requestDetailsFilePath;
        return this;
    }

    public Map<String, String> getUriMappings() {
        return uriMappings;
    }

    /**
     * The map is kept by reference and stays null until it is set, so callers should check it
     * before looking up keys.
     */
    public PublishRequestDto setUriMappings(Map<String, String> uriMappings) {
        this.uriMappings = uriMappings;
        return this;
    }
}
