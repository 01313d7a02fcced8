package com.adobe.guides.core.utils;

import org.apache.tools.ant.types.Commandline;

public class DitaOtUtils {

    private static final Object MUTEX = new Object();
    private static DitaOtUtils ditaOtUtils;

    public static DitaOtUtils getInstance() {
        if (ditaOtUtils == null) {
            synchronized (MUTEX) {
                ditaOtUtils = new DitaOtUtils();
            }
        }
        return ditaOtUtils;
    }

    private DitaOtUtils() {}

    /**
     * Splits the additional DITA-OT arguments into separate arguments the way a shell would
     * @param ditaOtArgs the arguments in one string, quoted where an argument holds a blank
     * @return the arguments, none for a null or empty string
     */
    public String[] translateCommandline(String ditaOtArgs) {
        return Commandline.translateCommandline(ditaOtArgs);
    }
}
