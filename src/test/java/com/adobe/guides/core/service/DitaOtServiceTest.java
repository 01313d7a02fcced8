/*
 * Checks how DitaOtService turns a DitaOtDetailsDto into an Ant ProcessBuilder without starting
 * it. The checks cover the command order, the optional filter and extra arguments, the working
 * directory and the environment built from the context. The dto helper fixes every other setting,
 * so the tests differ only in the DITAVAL path and the extra arguments.
 */
package com.adobe.guides.core.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.adobe.guides.core.dto.DitaContextDto;
import com.adobe.guides.core.dto.DitaOtDetailsDto;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DitaOtServiceTest {

    /**
     * The environment entry mixes both placeholders and both path separators, so a single
     * assertion covers expansion and separator rewriting together.
     */
    private static DitaOtDetailsDto dto(String ditaValPath, String ditaOtArgs) {
        return new DitaOtDetailsDto()
            .diskDitaOTDirectory("/pub/DITA-OT")
            .diskUniqueDirectory("/pub/map")
            .diskDitaMapPath("/pub/map/guide.ditamap")
            .outputTypeStr("pdf")
            .outputDir("/pub/out")
            .osCmdArgs("%1$s|-f|%2$s|-Dargs.input=%3$s|-Dtranstype=%4$s|-Doutput.dir=%7$s")
            .itemSeparator("|")
            .diskDitaValPath(ditaValPath)
            .ditaotargs(ditaOtArgs)
            .ditaOtContext(new DitaContextDto().setAntScript("bin").setBuildXML("build.xml")
                .setLibs(new String[] {"${DITAOT_DIR}/lib"})
                .setEnvVars(new String[] {"CLASSPATH=${DITAOT_DIR}/a.jar;${DITAMAP_DIR}/b.jar"}));
    }

    @Test
    void buildsTheAntProcessWithItsEnvironment() {
        ProcessBuilder pb = DitaOtService.getInstance().getDitaOtProcess(dto("/pub/map/my.ditaval", "-v \"-Dtitle=My Guide\""));

        // The pattern items come first, then the quoted filter, then -lib with the expanded
        // library folder and a trailing slash, and last the extra arguments split shell-style, so
        // the quotes keep "-Dtitle=My Guide" as one argument and are removed.
        assertEquals(List.of("/pub/DITA-OT/bin/ant", "-f", "build.xml", "-Dargs.input=/pub/map/guide.ditamap",
            "-Dtranstype=pdf", "-Doutput.dir=/pub/out", "-Dargs.filter=\"/pub/map/my.ditaval\"",
            "-lib", "/pub/DITA-OT/lib/", "-v", "-Dtitle=My Guide"), pb.command());
        assertEquals(new File("/pub/DITA-OT"), pb.directory());
        Map<String, String> env = pb.environment();
        // DITADIR ends in a slash, while DITAOT_DIR keeps the folder exactly as given.
        assertEquals("/pub/DITA-OT/", env.get("DITADIR"));
        assertEquals("/pub/DITA-OT", env.get("DITAOT_DIR"));
        assertEquals("/pub/map", env.get("DITAMAP_DIR"));
        // Both placeholders are expanded and ';' becomes ':', which is what updateClassPath does
        // for a non-Windows OS name.
        assertEquals("/pub/DITA-OT/a.jar:/pub/map/b.jar", env.get("CLASSPATH"));
    }

    @Test
    void leavesTheFilterOutWithoutADitaval() {
        List<String> command = DitaOtService.getInstance().getDitaOtProcess(dto(null, null)).command();

        assertFalse(command.stream().anyMatch(arg -> arg.startsWith("-Dargs.filter=")));
        // With no extra arguments, the -lib folder is the last argument.
        assertEquals("/pub/DITA-OT/lib/", command.get(command.size() - 1));
    }
}
