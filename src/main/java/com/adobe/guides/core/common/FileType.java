package com.adobe.guides.core.common;

/**
 * An enum defining the different kind of files that can be supported
 */
public enum FileType {
    DITA("dita"),
    IMAGE("image"),
    DITAVAL("ditaval"),
    ZIP("zip");

    /**
     * toString returns this label, so DITA prints as "dita".
     */
    public final String label;

    FileType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
