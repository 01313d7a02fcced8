/*
 * Turns configured library paths into command-line arguments. Each path gets a trailing slash,
 * then ${NAME} tokens are filled from an environment map and ${name.with.dots} tokens from JVM
 * system properties, and last the mixed ; and : separators are rewritten to the separator for the
 * given OS. getLibArgs runs these steps in that order through the shared instance, so tokens are
 * expanded before separators are normalized.
 */
package com.adobe.guides.core.utils;

import com.adobe.guides.core.common.Constants;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class PublishUtils {

    private static final String PATTERN = "\\$\\{([A-Za-z0-9_]+)\\}";
    private static final String PATTERN_WITH_DOTS = "\\$\\{([A-Za-z0-9_.]+)\\}";
    private static final Object MUTEX = new Object();
    static PublishUtils publishUtils;

    private PublishUtils() {}

    public static PublishUtils getInstance() {
        if(publishUtils == null) {
            synchronized (MUTEX) {
                publishUtils = new PublishUtils();
            }
        }
        return publishUtils;
    }

    public String expandEnvironmentVars(String path, Map<String, String> envMap) {

        if (envMap == null) {
            // With no map, names are looked up in the process environment, and lookup keys are
            // uppercased, so ${home} reads HOME.
            envMap = System.getenv();
        }
        Pattern expr = Pattern.compile(PATTERN);
        Matcher matcher = expr.matcher(path);
        while (matcher.find()) {
            String envValue = envMap.get(matcher.group(1).toUpperCase());
            if (envValue == null) {
                envValue = "";
            } else {
                // replaceAll treats a backslash in the replacement as an escape, so each one is
                // doubled to keep Windows paths intact; a missing variable becomes an empty
                // string.
                envValue = envValue.replace("\\", "\\\\");
            }
            Pattern subexpr = Pattern.compile(Pattern.quote(matcher.group(0)));
            // Every occurrence of this exact token is replaced at once. The matcher keeps scanning
            // the original text, so a repeated token is found again but has nothing left to
            // replace, and inserted values are never rescanned.
            path = subexpr.matcher(path).replaceAll(envValue);
        }
        return path;
    }

    public String expandSystemProperties(String path) {

        Properties properties = System.getProperties();
        Pattern expr = Pattern.compile(PATTERN_WITH_DOTS);
        Matcher matcher = expr.matcher(path);
        while (matcher.find()) {
            String property = properties.getProperty(matcher.group(1));
            if (property == null) {
                property = "";
            } else {
                property = property.replace("\\", "\\\\");
            }
            Pattern subexpr = Pattern.compile(Pattern.quote(matcher.group(0)));
            path = subexpr.matcher(path).replaceAll(property);
        }
        return path;
    }

    public String updateClassPath(String classPath, String osName) {
        // Both ; and : are split on and rejoined with the chosen separator. On Windows a colon
        // right after a single letter at the start or after a separator is kept, so C:\a:D:\b
        // splits into C:\a and D:\b.
        String seperator = (osName.startsWith(Constants.WINDOWS.label())) ? Constants.WINDOWS_SEPERATOR.toString() : Constants.LINUX_SEPERATOR.toString();
        //expanding environment or system vars might have introduced both ; and : seperators; on Windows a drive letter's colon is not one
        return String.join(seperator, classPath.split(seperator.equals(Constants.WINDOWS_SEPERATOR.toString()) ? "(;|(?<!(^|[:;])[A-Za-z]):)" : "(:|;)"));
    }

    public List<String> getLibArgs(String[] libs, Map<String, String> environment, String os) {

        PublishUtils instance = PublishUtils.getInstance();
        List<String> libArgs = Arrays.asList(libs).stream()
            .map(x -> PathUtils.getInstance().appendSlash(x))
            .map(lib -> instance.expandEnvironmentVars(lib, environment))
            .map(instance::expandSystemProperties)
            .map(lib -> instance.updateClassPath(lib, os))
            .flatMap(lib -> Stream.of("-lib", lib)).collect(Collectors.toList());
        return libArgs;
    }
}
