/*
 * Holds the paths and names a Node.js publish needs: the Node.js directory, the map path, the
 * output directory, the preset name, an rhpjPath, the node binary path and a build script path.
 * The setters return this for chaining, and every field is a String that stays null until it is
 * set.
 */
package com.adobe.guides.core.dto;

/**
 * A dto class holding nodejs publish information
 */
public class NodeJsDto {
    private String diskNodeJsDirectory;
    private String diskDitaMapPath;
    private String outputDir;
    private String presetName;
    /**
     * The rhpjPath value is stored as given; nothing in this class checks that the path exists or
     * has a particular form.
     */
    private String rhpjPath;
    private String nodeBinaryPath;
    private String buildJsPath;

    public String getDiskNodeJsDirectory() {
        return diskNodeJsDirectory;
    }

    public NodeJsDto setDiskNodeJsDirectory(String diskNodeJsDirectory) {
        this.diskNodeJsDirectory = diskNodeJsDirectory;
        return this;
    }

    public String getDiskDitaMapPath() {
        return diskDitaMapPath;
    }

    /**
     * This plays the same role as diskDitaMapPath in DitaOtDetailsDto but is a separate field, so
     * filling one does not fill the other.
     */
    public NodeJsDto setDiskDitaMapPath(String diskDitaMapPath) {
        this.diskDitaMapPath = diskDitaMapPath;
        return this;
    }

    public String getOutputDir() {
        return outputDir;
    }

    public NodeJsDto setOutputDir(String outputDir) {
        this.outputDir = outputDir;
        return this;
    }

    public String getPresetName() {
        return presetName;
    }

    public NodeJsDto setPresetName(String presetName) {
        this.presetName = presetName;
        return this;
    }

    public String getRhpjPath() {
        return rhpjPath;
    }

    public NodeJsDto setRhpjPath(String rhpjPath) {
        this.rhpjPath = rhpjPath;
        return this;
    }

    public String getNodeBinaryPath() {
        return nodeBinaryPath;
    }

    public NodeJsDto setNodeBinaryPath(String nodeBinaryPath) {
        this.nodeBinaryPath = nodeBinaryPath;
        return this;
    }

    public String getBuildJsPath() {
        return buildJsPath;
    }

    public NodeJsDto setBuildJsPath(String buildJsPath) {
        this.buildJsPath = buildJsPath;
        return this;
    }
}
