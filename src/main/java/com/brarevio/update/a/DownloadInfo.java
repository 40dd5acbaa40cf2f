/*
 * Holds the state of one download: the local file path, the URL, the total and downloaded byte
 * counts, and the service used to fetch it. DownloadManager reads and writes these values as the
 * request and its progress callbacks run.
 */
package com.brarevio.update.a;

public class DownloadInfo {
    /**
     * 文件地址
     */
    private String filePath;

    /**
     * 文件总长度
     */
    private long totalLength;

    /**
     * 已下载长度
     */
    private long downloadedLength;

    /**
     * 下载地址
     */
    private String url;

    /**
     * api call
     */
    private DownloadService service;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Stays 0 until DownloadManager.onProgress records a content length; saveResponse falls back
     * to the body length while this is 0 or less.
     */
    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getDownloadedLength() {
        return downloadedLength;
    }

    public void setDownloadedLength(long downloadedLength) {
        this.downloadedLength = downloadedLength;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public DownloadService getService() {
        return service;
    }

    public void setService(DownloadService service) {
        this.service = service;
    }
}
