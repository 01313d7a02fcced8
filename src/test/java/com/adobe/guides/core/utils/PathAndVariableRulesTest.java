/*
 * Checks the path and variable helpers: changeExtension, placeholder expansion from a map or from
 * system properties, and the class path separator that updateClassPath picks from an OS name.
 */
package com.adobe.guides.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

class PathAndVariableRulesTest {

    private final PublishUtils publishUtils = PublishUtils.getInstance();

    @Test
    void changeExtensionKeepsTheBookmarkAndDotsInFolders() {
        assertEquals("topics/x.json#t/p", PathUtils.getInstance().changeExtension("topics/x.dita#t/p", "json"));
        // The dot in the folder v1.2 is not taken for an extension, so readme gains one, and a
        // leading dot in the new extension is not doubled.
        assertEquals("v1.2/readme.json", PathUtils.getInstance().changeExtension("v1.2/readme", ".json"));
    }

    @Test
    void expandsEnvironmentVariablesAndSystemProperties() {
        // An unset variable expands to an empty string, which leaves "/ot/lib/".
        assertEquals("/ot/lib/", publishUtils.expandEnvironmentVars("${DITAOT_DIR}/lib/${NOT_SET}", Map.of("DITAOT_DIR", "/ot")));
        assertEquals(System.getProperty("java.home") + "/bin", publishUtils.expandSystemProperties("${java.home}/bin"));
    }

    @Test
    void updateClassPathJoinsWithTheSeparatorOfTheOs() {
        assertEquals("a.jar;b.jar;c.jar", publishUtils.updateClassPath("a.jar:b.jar;c.jar", "Windows 11"));
        assertEquals("a.jar:b.jar:c.jar", publishUtils.updateClassPath("a.jar:b.jar;c.jar", "Linux"));
        // A colon after a drive letter is kept, so "C:\ot\lib" stays whole and only the colon
        // before e.jar becomes ';'.
        assertEquals("C:\\ot\\lib;D:/jars;e.jar", publishUtils.updateClassPath("C:\\ot\\lib;D:/jars:e.jar", "Windows 11"));
    }
}
