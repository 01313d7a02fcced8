/*
 * Describes one output preset: its identity, output naming and type, ditaval settings, target
 * path, post-publish and versioning switches, baseline, site, template and PDF options. The class
 * only stores values, each setter returns this so a preset can be built in one chain, and
 * MetadataDto keeps one as its output preset. Most switches are Boolean objects, which allows
 * three states (true, false and unset as null), while useNamedOutputMetadata is a primitive that
 * can only be true or false.
 */
package com.adobe.guides.core.dto;

/**
 * A dto class holding information about output preset
 */
public class PresetDto {
    private String id;
    private String name;
    /**
     * The DITA-OT argument string is kept as one unparsed String, and MetadataDto and
     * DitaOtDetailsDto carry their own separate argument fields.
     */
    private String ditaOtCmdArgs;
    private String outputName;
    private String outputTitle;
    /**
     * The outputType and outputExt fields are separate Strings, so changing the type does not
     * update the extension.
     */
    private String outputType;
    /**
     * A single ditaval path sits next to the array below, and the class keeps both without keeping
     * them in sync, so setting one leaves the other as it was.
     */
    private String ditaValPath;
    private String[] ditaValPathList;
    private String ditaValType;
    private String targetPath;
    private String outputExt;
    /**
     * The postPublishWorkflow field is held independently of performPostPublish, so a workflow
     * name can be present while that switch is false or null.
     */
    private String postPublishWorkflow;
    /**
     * This Boolean wrapper is null when unset, so unboxing it, as in if
     * (preset.getPerformPostPublish()), throws a NullPointerException on null, while
     * Boolean.TRUE.equals(...) does not; the same holds for every Boolean field here.
     */
    private Boolean performPostPublish;
    private Boolean cleanTempFiles;
    private Boolean enableVersioning;
    /**
     * The useBaseline and baselineName fields are independent, and nothing here requires a name
     * when the flag is true.
     */
    private Boolean useBaseline;
    private String baselineName;
    /**
     * The cpName and customTransName values are stored as given, with no check against each other.
     */
    private String cpName;
    private String customTransName;
    /**
     * The lastPublished value is kept as text rather than a date type, so any format checks are up
     * to whoever sets it.
     */
    private String lastPublished;
    /**
     * This is the only primitive boolean in the class, so it reads false by default, unlike the
     * Boolean fields, which read null.
     */
    private boolean useNamedOutputMetadata;
    private String siteName;
    private String templatePath;
    private String searchScope;
    /**
     * The splitPDFDirectory field is a plain String that is set and read independently of
     * generateSplitPDF.
     */
    private String splitPDFDirectory;
    private Boolean generateTOC;
    private Boolean generateBreadcrumbs;
    private Boolean generateSplitPDF;
    /**
     * The field name is all lower case, so its bean accessors are getDeleteorphanpages and
     * setDeleteorphanpages rather than a camel-case form.
     */
    private Boolean deleteorphanpages;
    private Boolean passDITAMapMetadata;
    private String pdfGenerator;
    /**
     * The fileName field is separate from outputName, and the class does not derive either one
     * from the other.
     */
    private String fileName;

    public String getId() {
        return id;
    }

    public PresetDto setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public PresetDto setName(String name) {
        this.name = name;
        return this;
    }

    public String getDitaOtCmdArgs() {
        return ditaOtCmdArgs;
    }

    public PresetDto setDitaOtCmdArgs(String ditaOtCmdArgs) {
        this.ditaOtCmdArgs = ditaOtCmdArgs;
        return this;
    }

    public String getOutputName() {
        return outputName;
    }

    public PresetDto setOutputName(String outputName) {
        this.outputName = outputName;
        return this;
    }

    public String getOutputTitle() {
        return outputTitle;
    }

    public PresetDto setOutputTitle(String outputTitle) {
        this.outputTitle = outputTitle;
        return this;
    }

    public String getOutputType() {
        return outputType;
    }

    public PresetDto setOutputType(String outputType) {
        this.outputType = outputType;
        return this;
    }

    public String getDitaValPath() {
        return ditaValPath;
    }

    public PresetDto setDitaValPath(String ditaValPath) {
        this.ditaValPath = ditaValPath;
        return this;
    }

    public String[] getDitaValPathList() {
        return ditaValPathList;
    }

    /**
     * Stores the array reference rather than a copy, so later changes to the caller's array show
     * through getDitaValPathList.
     */
    public PresetDto setDitaValPathList(String[] ditaValPathList) {
        this.ditaValPathList = ditaValPathList;
        return this;
    }

    public String getDitaValType() {
        return ditaValType;
    }

    public PresetDto setDitaValType(String ditaValType) {
        this.ditaValType = ditaValType;
        return this;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public PresetDto setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        return this;
    }

    public String getOutputExt() {
        return outputExt;
    }

    public PresetDto setOutputExt(String outputExt) {
        this.outputExt = outputExt;
        return this;
    }

    public String getPostPublishWorkflow() {
        return postPublishWorkflow;
    }

    public PresetDto setPostPublishWorkflow(String postPublishWorkflow) {
        this.postPublishWorkflow = postPublishWorkflow;
        return this;
    }

    public Boolean getPerformPostPublish() {
        return performPostPublish;
    }

    public PresetDto setPerformPostPublish(Boolean performPostPublish) {
        this.performPostPublish = performPostPublish;
        return this;
    }

    public Boolean getCleanTempFiles() {
        return cleanTempFiles;
    }

    public PresetDto setCleanTempFiles(Boolean cleanTempFiles) {
        this.cleanTempFiles = cleanTempFiles;
        return this;
    }

    public Boolean getEnableVersioning() {
        return enableVersioning;
    }

    public PresetDto setEnableVersioning(Boolean enableVersioning) {
        this.enableVersioning = enableVersioning;
        return this;
    }

    public Boolean getUseBaseline() {
        return useBaseline;
    }

    public PresetDto setUseBaseline(Boolean useBaseline) {
        this.useBaseline = useBaseline;
        return this;
    }

    public String getBaselineName() {
        return baselineName;
    }

    public PresetDto setBaselineName(String baselineName) {
        this.baselineName = baselineName;
        return this;
    }

    public String getCpName() {
        return cpName;
    }

    public PresetDto setCpName(String cpName) {
        this.cpName = cpName;
        return this;
    }

    public String getCustomTransName() {
        return customTransName;
    }

    public PresetDto setCustomTransName(String customTransName) {
        this.customTransName = customTransName;
        return this;
    }

    public String getLastPublished() {
        return lastPublished;
    }

    public PresetDto setLastPublished(String lastPublished) {
        this.lastPublished = lastPublished;
        return this;
    }

    /**
     * This getter uses the is prefix because the field is primitive, while the Boolean fields
     * above use get.
     */
    public boolean isUseNamedOutputMetadata() {
        return useNamedOutputMetadata;
    }

    public PresetDto setUseNamedOutputMetadata(boolean useNamedOutputMetadata) {
        this.useNamedOutputMetadata = useNamedOutputMetadata;
        return this;
    }

    public String getSiteName() {
        return siteName;
    }

    public PresetDto setSiteName(String siteName) {
        this.siteName = siteName;
        return this;
    }

    public String getTemplatePath() {
        return templatePath;
    }

    public PresetDto setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
        return this;
    }

    public String getSearchScope() {
        return searchScope;
    }

    public PresetDto setSearchScope(String searchScope) {
        this.searchScope = searchScope;
        return this;
    }

    public String getSplitPDFDirectory() {
        return splitPDFDirectory;
    }

    public PresetDto setSplitPDFDirectory(String splitPDFDirectory) {
        this.splitPDFDirectory = splitPDFDirectory;
        return this;
    }

    public Boolean getGenerateTOC() {
        return generateTOC;
    }

    public PresetDto setGenerateTOC(Boolean generateTOC) {
        this.generateTOC = generateTOC;
        return this;
    }

    public Boolean getGenerateBreadcrumbs() {
        return generateBreadcrumbs;
    }

    public PresetDto setGenerateBreadcrumbs(Boolean generateBreadcrumbs) {
        this.generateBreadcrumbs = generateBreadcrumbs;
        return this;
    }

    public Boolean getGenerateSplitPDF() {
        return generateSplitPDF;
    }

    public PresetDto setGenerateSplitPDF(Boolean generateSplitPDF) {
        this.generateSplitPDF = generateSplitPDF;
        return this;
    }

    public Boolean getDeleteorphanpages() {
        return deleteorphanpages;
    }

    public PresetDto setDeleteorphanpages(Boolean deleteorphanpages) {
        this.deleteorphanpages = deleteorphanpages;
        return this;
    }

    public Boolean getPassDITAMapMetadata() {
        return passDITAMapMetadata;
    }

    public PresetDto setPassDITAMapMetadata(Boolean passDITAMapMetadata) {
        this.passDITAMapMetadata = passDITAMapMetadata;
        return this;
    }

    public String getPdfGenerator() {
        return pdfGenerator;
    }

    public PresetDto setPdfGenerator(String pdfGenerator) {
        this.pdfGenerator = pdfGenerator;
        return this;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Setting the same field twice overwrites the earlier value, and no setter here merges or
     * validates values.
     */
    public PresetDto setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }
}
