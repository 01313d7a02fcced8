/*
 * Holds the parameters for a direct upload: a list of URL strings plus a minimum and a maximum
 * part size, set through chained setters that each return the same instance.
 */
package com.adobe.guides.core.dto;

import java.util.List;

/**
 * A dto class storing information about direct upload parameters
 */
public class DirectUploadDto {
    private List<String> urls;
    /**
     * Both sizes are primitive longs, so an unset size reads as 0 rather than null.
     */
    private long minPartSize;
    private long maxPartSize;

    public List<String> getUrls() {
        return urls;
    }

    public DirectUploadDto setUrls(List<String> urls) {
        this.urls = urls;
        return this;
    }

    public long getMinPartSize() {
        return minPartSize;
    }

    public DirectUploadDto setMinPartSize(long minPartSize) {
        this.minPartSize = minPartSize;
        return this;
    }

    public long getMaxPartSize() {
        return maxPartSize;
    }

    public DirectUploadDto setMaxPartSize(long maxPartSize) {
        this.maxPartSize = maxPartSize;
        return this;
    }
}
