/*
 * Checks that zipDiskFolder stores each file under its path relative to the folder. It also checks
 * that the method refuses an existing target and leaves no zip behind when a file cannot be read.
 */
package com.adobe.guides.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipFileUtilsTest {

    @Test
    void zipsEachFileUnderItsPathInTheFolder(@TempDir Path tempDir) throws IOException {
        Path out = tempDir.resolve("out");
        Files.createDirectories(out.resolve("images"));
        Files.writeString(out.resolve("index.html"), "<html/>");
        Files.writeString(out.resolve("images/a.svg"), "<svg/>");
        Path zip = tempDir.resolve("out.zip");

        // The folder itself is not an entry, so names carry no "out/" prefix.
        new ZipFileUtils().zipDiskFolder(out.toString(), zip.toString());

        Map<String, String> entries = new HashMap<>();
        try (ZipFile zipFile = new ZipFile(zip.toFile())) {
            for (ZipEntry entry : Collections.list(zipFile.entries())) {
                entries.put(entry.getName(), new String(zipFile.getInputStream(entry).readAllBytes()));
            }
        }
        // Equality of the whole map also proves that no directory entry such as "images/" was
        // written.
        assertEquals(Map.of("index.html", "<html/>", "images/a.svg", "<svg/>"), entries);
    }

    @Test
    void refusesAZipPathThatExists(@TempDir Path tempDir) throws IOException {
        // The target exists but is empty, and that alone is enough for an IOException.
        Path zip = Files.createFile(tempDir.resolve("out.zip"));
        assertThrows(IOException.class, () -> new ZipFileUtils().zipDiskFolder(tempDir.toString(), zip.toString()));
    }

    @Test
    void failsAndLeavesNoZipWhenAFileCannotBeRead(@TempDir Path tempDir) throws IOException {
        Path out = Files.createDirectories(tempDir.resolve("out"));
        // A link to a missing file is listed in the folder but cannot be read, which forces the
        // failure; this needs a file system that allows symbolic links.
        Files.createSymbolicLink(out.resolve("missing.html"), tempDir.resolve("gone.html"));
        Path zip = tempDir.resolve("out.zip");

        assertThrows(IOException.class, () -> new ZipFileUtils().zipDiskFolder(out.toString(), zip.toString()));
        // The partly written zip must be removed after the failure.
        assertFalse(Files.exists(zip));
    }
}
