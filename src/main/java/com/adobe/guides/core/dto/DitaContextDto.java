/*
 * Carries DITA-OT context values, namely an Ant script, a build XML and two string arrays, as
 * plain fields with chained setters; both MetadataDto and DitaOtDetailsDto hold one.
 */
package com.adobe.guides.core.dto;

/**
 * A dto class storing DITA OT context for a ditamap
 */
public class DitaContextDto {
    private String antScript;
    private String buildXML;
    private String[] libs;
    private String[] envVars;

    public String getAntScript() {
        return antScript;
    }

    public DitaContextDto setAntScript(String antScript) {
        this.antScript = antScript;
        return this;
    }

    public String getBuildXML() {
        return buildXML;
    }

    public DitaContextDto setBuildXML(String buildXML) {
        this.buildXML = buildXML;
        return this;
    }

    public String[] getLibs() {
        return libs;
    }

    /**
     * Stores the array reference as given, so later writes to the caller's array are visible here;
     * setEnvVars behaves the same way.
     */
    public DitaContextDto setLibs(String[] libs) {
        this.libs = libs;
        return this;
    }

    public String[] getEnvVars() {
        return envVars;
    }

    public DitaContextDto setEnvVars(String[] envVars) {
        this.envVars = envVars;
        return this;
    }
}
