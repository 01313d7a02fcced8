/*
 * Holds the values for a DITA-OT run: the DITA-OT directory, the map and ditaval paths, the output
 * directory and type, argument strings, a nested DitaContextDto, a unique working directory, error
 * and output-path file names, and an item separator. Unlike the other DTOs it uses bare accessor
 * names. The no-argument form reads a field, and the one-argument overload writes the field and
 * returns this, so all values can be filled in one chain.
 */
package com.adobe.guides.core.dto;

/**
 * A dto class storing dita ot details information
 */
public class DitaOtDetailsDto {
    private String diskDitaOTDirectory;
    private String diskDitaMapPath;
    private String diskDitaValPath;
    private String outputDir;
    private String outputTypeStr;
    private String ditaotargs;
    /**
     * This is a shared reference to a DitaContextDto, so if the same object is also placed in a
     * MetadataDto, changes made through either holder are seen by both.
     */
    private DitaContextDto ditaOtContext;
    private String diskUniqueDirectory;
    private String osCmdArgs;
    private String errorFile;
    private String outputPathFile;
    private String itemSeparator;

    public String diskDitaOTDirectory() {
        return diskDitaOTDirectory;
    }

    /**
     * This setter has the same name as the getter above and is told apart from it only by its
     * argument.
     */
    public DitaOtDetailsDto diskDitaOTDirectory(String diskDitaOTDirectory) {
        this.diskDitaOTDirectory = diskDitaOTDirectory;
        return this;
    }

    public String diskDitaMapPath() {
        return diskDitaMapPath;
    }

    public DitaOtDetailsDto diskDitaMapPath(String diskDitaMapPath) {
        this.diskDitaMapPath = diskDitaMapPath;
        return this;
    }

    public String diskDitaValPath() {
        return diskDitaValPath;
    }

    public DitaOtDetailsDto diskDitaValPath(String diskDitaValPath) {
        this.diskDitaValPath = diskDitaValPath;
        return this;
    }

    public String outputDir() {
        return outputDir;
    }

    public DitaOtDetailsDto outputDir(String outputDir) {
        this.outputDir = outputDir;
        return this;
    }

    public String outputTypeStr() {
        return outputTypeStr;
    }

    public DitaOtDetailsDto outputTypeStr(String outputTypeStr) {
        this.outputTypeStr = outputTypeStr;
        return this;
    }

    /**
     * Holds the ditaotargs string exactly as set; nothing here parses or splits it.
     */
    public String ditaotargs() {
        return ditaotargs;
    }

    public DitaOtDetailsDto ditaotargs(String ditaotargs) {
        this.ditaotargs = ditaotargs;
        return this;
    }

    public DitaContextDto ditaOtContext() {
        return ditaOtContext;
    }

    public DitaOtDetailsDto ditaOtContext(DitaContextDto ditaOtContext) {
        this.ditaOtContext = ditaOtContext;
        return this;
    }

    public String diskUniqueDirectory() {
        return diskUniqueDirectory;
    }

    public DitaOtDetailsDto diskUniqueDirectory(String diskUniqueDirectory) {
        this.diskUniqueDirectory = diskUniqueDirectory;
        return this;
    }

    public String osCmdArgs() {
        return osCmdArgs;
    }

    public DitaOtDetailsDto osCmdArgs(String osCmdArgs) {
        this.osCmdArgs = osCmdArgs;
        return this;
    }

    public String errorFile() {
        return errorFile;
    }

    public DitaOtDetailsDto errorFile(String errorFile) {
        this.errorFile = errorFile;
        return this;
    }

    public String outputPathFile() {
        return outputPathFile;
    }

    public DitaOtDetailsDto outputPathFile(String outputPathFile) {
        this.outputPathFile = outputPathFile;
        return this;
    }

    public String itemSeparator() {
        return itemSeparator;
    }

    /**
     * The separator is a free String with no default, so it is null until this setter is called.
     */
    public DitaOtDetailsDto itemSeparator(String itemSeparator) {
        this.itemSeparator = itemSeparator;
        return this;
    }
}
