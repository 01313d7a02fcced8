package com.adobe.guides.core.common;

/**
 * An enum denoting all the different kind of status tracked
 */
public enum Status {
    STARTED("Started"),
    TRIGGER_SUCCESSFUL("Trigger-Successful"),
    TRIGGER_FAILED("Trigger-Failed"),
    FILE_LIST_GENERATED("File-List-Generated"),
    FINISHED("Finished"),
    EXECUTING ("Executing"),
    DOWNLOAD_COMPLETED("Download-Completed"),
    DITA_OT_FINISHED("DitaOt-Finished"),
    DITA_OT_FAILED("DitaOt-failed"),
    UPLOAD_FINISHED("Upload-Finished"),
    UPLOAD_FAILED("Upload-Failed"),
    FAILED("Failed"),
    CANCELLED("Cancelled"),
    SUCCESS("Success"),
    POST_PUBLISHING("Post-Publishing");

    private final String label;

    Status(String label) {
        this.label = label;
    }

    /**
     * Fetches the enum member based on the provided name/label of the status
     * @param label label (name) of the enum status
     * @return returns the enum status
     */
    public static Status fromValue(String label) {
        if (label == null) {
            return null;
        }
        // check for empty string
        if (label.isEmpty()) {
            return null;
        }
        // Compares labels ignoring case, so "ditaot-FAILED" finds DITA_OT_FAILED despite its
        // lowercase label, while the constant name "DITA_OT_FAILED" finds nothing.
        for (Status status : Status.values()) {
            if (status.label.equalsIgnoreCase(label)) {
                return status;
            }
        }
        return null;
    }

    /**
     * Returns the label, so a status written with toString reads back through fromValue.
     */
    @Override
    public String toString() {
        return label;
    }
}
