package com.adobe.guides.core.utils;

import com.adobe.guides.core.common.Constants;

import java.net.URI;

public class PathUtils {

    private static final Object MUTEX = new Object();
    private static PathUtils pathUtils;

    /**
     * Lazily creates the shared instance on first call; every later call returns that same object.
     */
    public static PathUtils getInstance() {
        if (pathUtils == null) {
            synchronized (MUTEX) {
                pathUtils = new PathUtils();
            }
        }
        return pathUtils;
    }

    private PathUtils() {}

    public String appendSlash(String path) {
        // A null path is treated as empty, so null yields "/".
        path = path != null ? path : "";
        if (!path.endsWith("/")) {
            path = path + Constants.SLASH;
        }
        return path;
    }

    /**
     * Check if the given URL is an absolute URL
     * @param url
     * @return boolean
     */
    public boolean isAbsoluteURL(String url) {
        boolean result;
        try {
            URI u = new URI(url);
            result = u.isAbsolute();
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Replace extension in document
     *
     * @param url
     * @param newExtn
     * @return the url with the new extension, keeping any bookmark
     */
    public String changeExtension(String url, String newExtn) {

        String baseUrl = url;
        String bookmark = "";
        // Splits at the first '#', which is kept and put back after the new extension. For
        // example, "a/b.dita#t1" with "html" gives "a/b.html#t1".
        int indexOfBookmark = baseUrl.indexOf("#");
        //if url is a bookmark url
        if (indexOfBookmark > -1) {
            bookmark = baseUrl.substring(indexOfBookmark);
            baseUrl = baseUrl.substring(0, indexOfBookmark);
        }
        // Adds a dot only if missing, so "html" and ".html" both give ".html".
        newExtn = (!newExtn.startsWith(".") ? "." : "") + newExtn;

        baseUrl = getNodePathWithoutExtension(baseUrl) + newExtn + bookmark;
        return baseUrl;
    }

    /**
     * Gets the node path without extension
     *
     * @param path
     * @return the path with the extension of its last segment removed
     */
    public String getNodePathWithoutExtension(String path) {
        int slashIndex = path.lastIndexOf('/');
        int dotIndex = path.lastIndexOf('.');
        // A dot counts only after the last slash. "/a.b/c" stays unchanged, while "/a/b.dita"
        // gives "/a/b".
        return dotIndex > slashIndex ? path.substring(0, dotIndex) : path;
    }

}
