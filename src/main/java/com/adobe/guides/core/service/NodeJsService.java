/*
 * Prepares the process that runs a Node.js build script with a Java runtime reachable from native
 * code. getNodeJsProcess first resolves JAVA_HOME. It then appends the candidate JVM library and
 * binary directories to LD_LIBRARY_PATH and Path, using the OS-specific separator from
 * getEnvPathVariableSeparator, and assembles the command line from the DTO fields. It returns an
 * unstarted builder that runs in the Node.js directory, with these variables overriding the
 * inherited environment.
 */
package com.adobe.guides.core.service;

import com.adobe.guides.core.common.Constants;
import com.adobe.guides.core.dto.NodeJsDto;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NodeJsService {

    private static final Logger log = LoggerFactory.getLogger(NodeJsService.class);
    public static final String OS_NAME = "os.name";
    public static final String WINDOWS_OS_LABEL = "Windows";
    public static final String LD_LIBRARY_PATH = "LD_LIBRARY_PATH";


    public ProcessBuilder getNodeJsProcess(final NodeJsDto nodeJsDto) {
        Map<String,String> envMappings = new HashMap<>();
        Map<String, String> envMap = System.getenv();
        String javaHome = System.getProperty(Constants.JAVA_HOME_SYSTEM_PROP.label());
        // The system property wins; the JAVA_HOME environment variable is used only when the
        // property is an empty string.
        if (envMap.containsKey(Constants.JAVA_HOME.label()) && javaHome.isEmpty()) {
            javaHome = envMap.get(Constants.JAVA_HOME.label());
        }

        // The four directories cover JVM layouts with and without a jre folder and with amd64 or
        // i386 subfolders, and they are searched after any existing entries. If the variable was
        // unset, the value begins with a separator.
        String ldLibraryPath = envMap.getOrDefault(LD_LIBRARY_PATH, "");
        ldLibraryPath = ldLibraryPath + getEnvPathVariableSeparator() + FilenameUtils.concat(javaHome,"jre/lib/server") + getEnvPathVariableSeparator() +
                FilenameUtils.concat(javaHome,"lib/server") + getEnvPathVariableSeparator() + FilenameUtils.concat(javaHome,"lib/amd64/server") + getEnvPathVariableSeparator() +
                FilenameUtils.concat(javaHome,"lib/i386/server");

        envMappings.put(LD_LIBRARY_PATH, ldLibraryPath);

        // The variable is read under the exact name Path, and the three JVM binary directories are
        // appended the same way.
        String pathEnvVariableValue = envMap.getOrDefault("Path", "");
        pathEnvVariableValue = pathEnvVariableValue + getEnvPathVariableSeparator() + FilenameUtils.concat(javaHome,Paths.get("jre","bin","server").toString()) + getEnvPathVariableSeparator() +
                FilenameUtils.concat(javaHome,Paths.get("bin","server").toString()) + getEnvPathVariableSeparator() + FilenameUtils.concat(javaHome,"bin");

        envMappings.put("Path", pathEnvVariableValue);

        envMappings.put(Constants.JAVA_HOME.label(),javaHome);

        // Fields are joined with the item separator and split again, so a field containing the
        // separator turns into extra arguments. The order is node binary, build script, rhpj path,
        // output dir and preset name, then the ditamap path only when it is non-empty.
        String osCmdArgs = nodeJsDto.getNodeBinaryPath()+ Constants.ITEM_SEPARATOR+
                nodeJsDto.getBuildJsPath() + Constants.ITEM_SEPARATOR+
                nodeJsDto.getRhpjPath() + Constants.ITEM_SEPARATOR+
                nodeJsDto.getOutputDir() + Constants.ITEM_SEPARATOR +
                nodeJsDto.getPresetName();
        if(nodeJsDto.getDiskDitaMapPath() != null && !nodeJsDto.getDiskDitaMapPath().isEmpty()){
            osCmdArgs+=Constants.ITEM_SEPARATOR+nodeJsDto.getDiskDitaMapPath();
        }
        // The backslash makes split match the separator as a literal character rather than a regex
        // operator.
        final String[] params = osCmdArgs.split("\\"+Constants.ITEM_SEPARATOR.label());
        List<String> cmdAndArgs = new ArrayList<>(Arrays.asList(params));
        log.info("commandline : {}",cmdAndArgs);

        final ProcessBuilder pb = new ProcessBuilder(cmdAndArgs);
        pb.redirectErrorStream(true);

        Map<String,String> environment = pb.environment();
        environment.putAll(envMappings);
        pb.directory(new File(nodeJsDto.getDiskNodeJsDirectory()));
        log.info("Path :");
        log.info(environment.get("Path"));
        log.info(environment.get(LD_LIBRARY_PATH));
        return pb;
    }

    /**
     * Decided from os.name on every call: names starting with Windows get the WINDOWS_SEPERATOR
     * label, and all others the LINUX_SEPERATOR label.
     */
    public String getEnvPathVariableSeparator() {
        String osName = System.getProperty(OS_NAME);
        if(osName.startsWith(WINDOWS_OS_LABEL)) {
            return Constants.WINDOWS_SEPERATOR.label();
        }
        return Constants.LINUX_SEPERATOR.label();
    }
}
