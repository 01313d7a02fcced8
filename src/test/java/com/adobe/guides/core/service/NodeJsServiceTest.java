/*
 * Checks the arguments, working directory and LD_LIBRARY_PATH of the ProcessBuilder that
 * NodeJsService builds from a NodeJsDto, without starting node.
 */
package com.adobe.guides.core.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.adobe.guides.core.dto.NodeJsDto;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

class NodeJsServiceTest {

    private static NodeJsDto dto() {
        return new NodeJsDto().setNodeBinaryPath("/opt/node/bin/node").setBuildJsPath("/site/build.js")
            .setRhpjPath("/site/guide.rhpj").setOutputDir("/site/out").setPresetName("aemsite")
            .setDiskNodeJsDirectory("/site");
    }

    @Test
    void buildsTheNodeProcessOnTheInheritedLibraryPath() {
        ProcessBuilder pb = new NodeJsService().getNodeJsProcess(dto().setDiskDitaMapPath("/map/guide.ditamap"));

        // The fixed order is node binary, build script, rhpj, output folder and preset, with the
        // map last when one is set.
        assertEquals(List.of("/opt/node/bin/node", "/site/build.js", "/site/guide.rhpj", "/site/out", "aemsite",
            "/map/guide.ditamap"), pb.command());
        assertEquals(new File("/site"), pb.directory());
        // the test run inherits LD_LIBRARY_PATH=/opt/inherited-lib (pom.xml, surefire)
        String ldLibraryPath = pb.environment().get("LD_LIBRARY_PATH");
        // Inherited entries stay first. The JVM's lib/server folder is added after them with more
        // entries following it, since the check needs a colon on both sides.
        assertTrue(ldLibraryPath.startsWith("/opt/inherited-lib:"), ldLibraryPath);
        assertTrue(ldLibraryPath.contains(":" + System.getProperty("java.home") + "/lib/server:"), ldLibraryPath);
    }

    @Test
    void leavesTheDitamapOutWhenNoneIsSet() {
        ProcessBuilder pb = new NodeJsService().getNodeJsProcess(dto());

        // Without a map the command has five arguments and no empty placeholder for it.
        assertEquals(List.of("/opt/node/bin/node", "/site/build.js", "/site/guide.rhpj", "/site/out", "aemsite"),
            pb.command());
    }
}
