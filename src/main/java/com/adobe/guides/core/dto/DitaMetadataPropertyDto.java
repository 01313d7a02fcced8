/*
 * One name/value metadata entry, with a flag that marks whether the property is an array.
 */
package com.adobe.guides.core.dto;

/**
 * A dto class storing metadata properties information
 */
public class DitaMetadataPropertyDto {
    private String propertyName;
    private String propertyValue;
    /**
     * The value stays a single String whatever this flag says, and because the flag is a primitive
     * boolean it reads false until setArray is called.
     */
    private boolean isArray;

    public String getPropertyName() {
        return propertyName;
    }

    public DitaMetadataPropertyDto setPropertyName(String propertyName) {
        this.propertyName = propertyName;
        return this;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public DitaMetadataPropertyDto setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
        return this;
    }

    public boolean isArray() {
        return isArray;
    }

    public DitaMetadataPropertyDto setArray(boolean array) {
        isArray = array;
        return this;
    }
}
