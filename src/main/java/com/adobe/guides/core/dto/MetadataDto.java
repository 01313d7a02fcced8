/*
 * Collects the metadata of a ditamap for a publish: the map's names and common ancestor, its
 * output preset, DITA-OT context, profile name and argument strings, two direct-upload
 * descriptions, per-file DITA metadata and a flag for zip assets. It is the root that links the
 * other DTOs, holding a DitaContextDto, a PresetDto, two DirectUploadDto instances and a list of
 * DitaMetadataDto, each by reference. Every setter returns this, so a full object can be built in
 * one chained expression, and any field left unset stays null, or false for the boolean.
 */
package com.adobe.guides.core.dto;

import java.util.List;

/**
 * A dto class holding information about the metadata of a ditamap
 */
public class MetadataDto {
    private DitaContextDto ditaContextDto;
    private String commonAncestor;
    private String mapAbsName;
    private String mapName;
    /**
     * The preset object is shared by reference, so edits made to it after setOutputPreset are
     * visible through getOutputPreset.
     */
    private PresetDto outputPreset;
    private String outputHistoryPath;
    private String initiator;
    /**
     * This field and logsUploadDto below share one type, so they must not be swapped, since
     * nothing in the type tells them apart.
     */
    private DirectUploadDto directUploadDto;
    private DirectUploadDto logsUploadDto;
    /**
     * This is a primitive boolean, so a newly created object reports false until
     * setUsingZipAssets(true) is called.
     */
    private boolean usingZipAssets;
    private String ditaOtProfileName;
    private List<DitaMetadataDto> ditaMetadata;
    /**
     * The osCmdArgs and ditaOtArgs fields here are independent of the ditaOtCmdArgs field in
     * PresetDto, and this class neither merges nor compares them.
     */
    private String osCmdArgs;
    private String ditaOtArgs;

    public DitaContextDto getDitaContextDto() {
        return ditaContextDto;
    }

    public MetadataDto setDitaContextDto(DitaContextDto ditaContextDto) {
        this.ditaContextDto = ditaContextDto;
        return this;
    }

    public String getCommonAncestor() {
        return commonAncestor;
    }

    public MetadataDto setCommonAncestor(String commonAncestor) {
        this.commonAncestor = commonAncestor;
        return this;
    }

    public String getMapAbsName() {
        return mapAbsName;
    }

    public MetadataDto setMapAbsName(String mapAbsName) {
        this.mapAbsName = mapAbsName;
        return this;
    }

    public String getMapName() {
        return mapName;
    }

    public MetadataDto setMapName(String mapName) {
        this.mapName = mapName;
        return this;
    }

    public PresetDto getOutputPreset() {
        return outputPreset;
    }

    public MetadataDto setOutputPreset(PresetDto outputPreset) {
        this.outputPreset = outputPreset;
        return this;
    }

    public String getOutputHistoryPath() {
        return outputHistoryPath;
    }

    public MetadataDto setOutputHistoryPath(String outputHistoryPath) {
        this.outputHistoryPath = outputHistoryPath;
        return this;
    }

    public String getInitiator() {
        return initiator;
    }

    public MetadataDto setInitiator(String initiator) {
        this.initiator = initiator;
        return this;
    }

    public DirectUploadDto getDirectUploadDto() {
        return directUploadDto;
    }

    public MetadataDto setDirectUploadDto(DirectUploadDto directUploadDto) {
        this.directUploadDto = directUploadDto;
        return this;
    }

    public DirectUploadDto getLogsUploadDto() {
        return logsUploadDto;
    }

    public MetadataDto setLogsUploadDto(DirectUploadDto logsUploadDto) {
        this.logsUploadDto = logsUploadDto;
        return this;
    }

    public boolean isUsingZipAssets() {
        return usingZipAssets;
    }

    public MetadataDto setUsingZipAssets(boolean usingZipAssets) {
        this.usingZipAssets = usingZipAssets;
        return this;
    }

    public String getDitaOtProfileName() {
        return ditaOtProfileName;
    }

    public MetadataDto setDitaOtProfileName(String ditaOtProfileName) {
        this.ditaOtProfileName = ditaOtProfileName;
        return this;
    }

    public List<DitaMetadataDto> getDitaMetadata() {
        return ditaMetadata;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later additions to that list show
     * through getDitaMetadata.
     */
    public MetadataDto setDitaMetadata(List<DitaMetadataDto> ditaMetadata) {
        this.ditaMetadata = ditaMetadata;
        return this;
    }

    public String getOsCmdArgs() {
        return osCmdArgs;
    }

    public MetadataDto setOsCmdArgs(String osCmdArgs) {
        this.osCmdArgs = osCmdArgs;
        return this;
    }

    public String getDitaOtArgs() {
        return ditaOtArgs;
    }

    public MetadataDto setDitaOtArgs(String ditaOtArgs) {
        this.ditaOtArgs = ditaOtArgs;
        return this;
    }
}
