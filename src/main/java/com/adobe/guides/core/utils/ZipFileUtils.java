/*
 * Writes every regular file under a folder into a new zip, naming each entry by its path relative
 * to that folder, and gives directories no entries of their own. Files.walk feeds each path to
 * addAssetToZip, and any failure removes the partial zip and surfaces as an IOException.
 */
package com.adobe.guides.core.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZipFileUtils {

    private static final Logger log = LoggerFactory.getLogger(ZipFileUtils.class);

    /**
     * Creates a zip file at the specified path with the contents of the specified directory.
     *
     * @param folderPath zip should contain this folder
     * @param zipPath zip file name
     * @throws IOException in case of I/O errors
     */
    public void zipDiskFolder(final String folderPath, final String zipPath) throws IOException {
        Path zipPathObj = Paths.get(zipPath);
        // createFile fails if the zip already exists, and this happens before the try, so an
        // existing file is never deleted.
        Files.createFile(zipPathObj);
        OutputStream outStream = Files.newOutputStream(zipPathObj);
        Path folderPathObj = Paths.get(folderPath);
        try(ZipOutputStream zipStream = new ZipOutputStream(outStream);
            Stream<Path> stream = Files.walk(folderPathObj)) {
            // addAssetToZip rethrows as UncheckedIOException because the lambda cannot throw a
            // checked exception, and the catch below wraps it back into an IOException.
            stream.forEach(x -> addAssetToZip(zipStream, folderPathObj, x));
        } catch (Exception e) {
            log.error("Error in creating zip file {} for {}", zipPath, folderPath);
            if (Files.exists(zipPathObj)) {
                Files.delete(zipPathObj);
            }
            throw new IOException(e);
        } finally {
            outStream.close();
        }
    }

    private void addAssetToZip(final ZipOutputStream zipStream, final Path assetsFolder, final Path asset) {

        if (Files.isDirectory(asset)) {
            return;
        }
        // For folder /a and file /a/b/c.txt the entry name is b/c.txt.
        String outputPath = assetsFolder.relativize(asset).toString();
        log.info("Adding {} to zip at {}", asset, outputPath);
        try {
            zipStream.putNextEntry(new ZipEntry(outputPath));
            Files.copy(asset, zipStream);
            zipStream.closeEntry();
        } catch (IOException e) {
            log.error("Unable to add {} to zip", asset);
            throw new UncheckedIOException(e);
        }
    }
}
