package com.adobe.guides.core.dto;

import java.util.Map;

/**
 * A dto class storing a JSON string and the URI Mappings inside the JSON string
 */
public class SanitisedJsonDto {
    /**
     * Fields are package-private, so other classes in this package can read and write them without
     * the accessors.
     */
    String json;
    Map<String, String> uriMappings;

    /**
     * Both values are stored as given, the map by reference; either may be null.
     */
    public SanitisedJsonDto(String json, Map<String, String> uriMappings) {
        this.json = json;
        this.uriMappings = uriMappings;
    }

    public String getJson() {
        return json;
    }

    public SanitisedJsonDto setJson(String json) {
        this.json = json;
        return this;
    }

    public Map<String, String> getUriMappings() {
        return uriMappings;
    }

    public SanitisedJsonDto setUriMappings(Map<String, String> uriMappings) {
        this.uriMappings = uriMappings;
        return this;
    }

}
