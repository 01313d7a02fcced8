package com.adobe.guides.core.common;

/**
 * An enum containing all frequently used constants in the project
 */
public enum Constants {
    JAVA_HOME("JAVA_HOME"),
    DITAMAP_DIR("DITAMAP_DIR"),
    DITAOT_DIR("DITAOT_DIR"),
    DITADIR("DITADIR"),
    LINUX("Linux"),
    WINDOWS("Windows"),
    WINDOWS_SEPERATOR(";"),
    LINUX_SEPERATOR(":"),
    SLASH("/"),
    OS_NAME_SYSTEM_PROP("os.name"),
    JAVA_HOME_SYSTEM_PROP("java.home"),
    DITA_OT_DIR_NAME("DITA-OT"),
    IO_REQUEST_FILE_NAME("request.txt"),
    DATA_URL_PREFIX("data:"),
    HTTPS_URL_PREFIX("https://"),
    GUIDES_URI_KEY("guides_uri_key:"),
    ITEM_SEPARATOR("|"),
    DOT(".");

    private final String label;

    Constants(String label) {
        this.label = label;
    }

    /**
     * Fetches the enum member based on the provided name/label of the type
     * @param label label (name) of the enum type
     * @return returns the fetched enum type
     */
    public static Constants fromValue(String label) {
        // Null and empty labels both yield null rather than an exception, as does any label that
        // matches nothing.
        if (label == null) {
            return null;
        }
        // check for empty string
        if (label.isEmpty()) {
            return null;
        }
        // Matches against the label, ignoring case, not the constant name: "linux" gives LINUX,
        // but "OS_NAME_SYSTEM_PROP" gives null because its label is "os.name".
        for (Constants constant : Constants.values()) {
            if (constant.label.equalsIgnoreCase(label)) {
                return constant;
            }
        }
        return null;
    }

    /**
     *
     * @return the name of the type
     */
    @Override
    public String toString() {
        return label;
    }

    /**
     *
     * @return the name of the type
     */
    public String label() {
        return label;
    }
}
