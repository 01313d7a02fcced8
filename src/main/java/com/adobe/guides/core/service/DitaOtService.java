/*
 * Builds the operating-system process that runs a DITA-OT publish through its ant launcher.
 * getDitaOtProcess asks getCommandAndArgs for the argument list, which joins the formatted command
 * template from getParams (whose first entry is the ant script chosen by getAntFile), the library
 * arguments and the tokenised extra DITA-OT arguments. It then layers the environment in three
 * steps: the inherited process environment, the directory and JAVA_HOME mappings from
 * getEnvMappings, and finally the context's own KEY=VALUE entries. The OS name is read once at
 * class load and drives both the launcher choice and the classpath and library handling.
 */
package com.adobe.guides.core.service;

import com.adobe.guides.core.common.Constants;
import com.adobe.guides.core.dto.DitaOtDetailsDto;
import com.adobe.guides.core.utils.DitaOtUtils;
import com.adobe.guides.core.utils.PublishUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DitaOtService {

    private static final Logger log = LoggerFactory.getLogger(DitaOtService.class);

    private static final Object MUTEX = new Object();

    private static DitaOtService ditaOtService;

    /**
     * Read once when the class loads, and every later launcher, classpath and library decision
     * uses this value, so changing the system property afterwards has no effect here.
     */
    private static final String OS = System.getProperty(Constants.OS_NAME_SYSTEM_PROP.label());

    /**
     * Lazily creates the shared instance on the first call and returns the stored one once it is
     * set.
     */
    public static DitaOtService getInstance() {
        if(ditaOtService == null) {
            synchronized (MUTEX) {
                ditaOtService = new DitaOtService();
            }
        }
        return ditaOtService;
    }


    /**
     * The builder is returned unstarted. Output and errors share one stream, and the working
     * directory is the DITA-OT install directory.
     */
    public ProcessBuilder getDitaOtProcess(final DitaOtDetailsDto dto) {
        List<String> cmdAndArgs = getCommandAndArgs(dto);

        final ProcessBuilder pb = new ProcessBuilder(cmdAndArgs);
        pb.redirectErrorStream(true);
        pb.directory(new File(dto.diskDitaOTDirectory()));

        //set the additional env vars
        Map<String,String> envMappings = getEnvMappings(dto);
        Map<String,String> environment = pb.environment();
        // Mappings go in before the context's entries, so those entries can override them or refer
        // to them during expansion.
        environment.putAll(envMappings);
        final String[] envVars = dto.ditaOtContext().getEnvVars();
        if(envVars != null && envVars.length>0) {
            // Entries are applied in array order and each is expanded against the environment
            // built so far, so an entry may use a variable set by an earlier one.
            for(String envVar: envVars) {
                // Each entry must contain '=', otherwise indexOf gives -1 and substring throws.
                // The split is at the first '=', so A=b=c gives key A and value b=c.
                final int indexDelimiter = envVar.indexOf('=');
                final String key = envVar.substring(0,indexDelimiter);
                String value = envVar.substring(indexDelimiter+1);
                PublishUtils publishUtils = PublishUtils.getInstance();
                if("CLASSPATH".equals(key)) {
                    // Only CLASSPATH goes through updateClassPath, with the OS name, and that
                    // happens before variable and property expansion.
                    value = publishUtils.updateClassPath(value, OS);
                }
                value = publishUtils.expandEnvironmentVars(value, environment);
                value = publishUtils.expandSystemProperties(value);
                environment.put(key,value);
            }
            // These values are logged only when the context supplies entries.
            log.info("OT DIR : {}", environment.get(Constants.DITAOT_DIR.label()));
            log.info("MAP DIR : {}", environment.get(Constants.DITAMAP_DIR.label()));
            log.info(environment.get("ANT_OPTS"));
            log.info(environment.get("ANT_HOME"));
            log.info(environment.get("PATH"));
            log.info(environment.get("CLASSPATH"));
        }
        return pb;
    }

    /**
     * Order matters: the template entries come first so the ant launcher stays the program to run,
     * then the library arguments, then dto.ditaotargs split into tokens by translateCommandline.
     */
    public List<String> getCommandAndArgs(final DitaOtDetailsDto dto){
        String[] params = getParams(dto);
        // A separate mapping map is built here and used only to resolve the library arguments.
        Map<String,String> envMappings = getEnvMappings(dto);
        PublishUtils publishUtils = PublishUtils.getInstance();
        List<String> cmdAndArgs = new ArrayList<>(Arrays.asList(params));
        cmdAndArgs.addAll(publishUtils.getLibArgs(dto.ditaOtContext().getLibs(),envMappings,OS));
        cmdAndArgs.addAll(Arrays.asList(DitaOtUtils.getInstance().translateCommandline(dto.ditaotargs())));
        return cmdAndArgs;
    }

    /**
     * Builds a fresh map on each call. DITADIR gets a trailing separator, so /opt/ot becomes
     * /opt/ot/, while DITAOT_DIR keeps the bare directory. JAVA_HOME comes from this JVM's system
     * property, not from the inherited environment.
     */
    private Map<String,String> getEnvMappings(final DitaOtDetailsDto dto) {
        final String ditaDir = dto.diskDitaOTDirectory() + File.separator;
        final String javaHome = System.getProperty(Constants.JAVA_HOME_SYSTEM_PROP.label());
        log.info("JAVA_HOME {}",javaHome);
        Map<String,String> envMappings = new HashMap<>();
        envMappings.put(Constants.DITADIR.label(),ditaDir);
        envMappings.put(Constants.JAVA_HOME.label(),javaHome);
        envMappings.put(Constants.DITAOT_DIR.label(),dto.diskDitaOTDirectory());
        envMappings.put(Constants.DITAMAP_DIR.label(),dto.diskUniqueDirectory());
        return envMappings;
    }

    /**
     * Builds the parameter list for the ant script to be executed.
     *
     * @return An array of strings containing the program to execute,
     * the ant script, and the script's parameters.
     */
    private String[] getParams(final DitaOtDetailsDto dto) {
        String antFile = getAntFile(dto);
        // The template receives nine values by position: ant file, build XML, ditamap, output
        // type, DITA-OT dir, unique dir, output dir, error file and output path file. It is then
        // split on the item separator, prefixed with a backslash so that a punctuation separator
        // such as | is matched literally rather than as a regex operator.
        String updatedOsCmdArgs = dto.osCmdArgs();
        // replacing the place holder with actual values
        updatedOsCmdArgs = String.format(updatedOsCmdArgs, antFile,  dto.ditaOtContext().getBuildXML(), dto.diskDitaMapPath(),
                dto.outputTypeStr(), dto.diskDitaOTDirectory(), dto.diskUniqueDirectory(), dto.outputDir(), dto.errorFile(),
                dto.outputPathFile());
        // split the os command args using the item separator as delimiter
        String[] params = updatedOsCmdArgs.split("\\"+dto.itemSeparator());
        // A non-empty ditaval path adds one final argument, -Dargs.filter="path". It is added
        // after the split, so separators inside the path cannot break it apart.
        if(dto.diskDitaValPath() != null && dto.diskDitaValPath().length()>0){
            String filterString = "-Dargs.filter=\"" + dto.diskDitaValPath() + "\"";
            // resize the params to hold the additional filter string
            params = Arrays.copyOf(params, params.length+1);
            // add filter string to last parameter
            params[params.length-1] = filterString;
        }
        return params;
    }

    /**
     * Example: DITA-OT dir /opt/ot with ant script path tools/ant/bin gives
     * /opt/ot/tools/ant/bin/ant on a non-Windows OS, and a Windows OS name selects ant.bat
     * instead. FilenameUtils.concat returns an absolute ant script path alone, dropping the
     * directory.
     */
    private String getAntFile(final DitaOtDetailsDto dto) {
        String antFile = FilenameUtils.concat(dto.diskDitaOTDirectory(),dto.ditaOtContext().getAntScript());
        //different ant files on windows and linux
        if(OS.startsWith(Constants.WINDOWS.label())) {
            antFile = FilenameUtils.concat(antFile,"ant.bat");
        } else {
            antFile = FilenameUtils.concat(antFile,"ant");
        }
        log.info("dita-ot ant file : {}",antFile);
        return antFile;
    }
}
