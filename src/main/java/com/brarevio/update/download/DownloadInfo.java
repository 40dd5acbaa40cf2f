/*
 * Mutable record for one download, shared between DownloadTask's request setup, its progress
 * callback and its file writer. It holds the target path and URL, total and downloaded byte
 * counts, and the Retrofit API instance.
 */
package com.brarevio.update.download;

public class DownloadInfo {
    /**
     * Stays 0 until DownloadTask.onProgress records a length; writeResponse uses the response's
     * own length while this is not positive.
     */
    private long totalLength;
    private long downloadedLength;
    private String filePath;
    private String url;
    private UpdateApi api;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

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

    public UpdateApi getApi() {
        return api;
    }

    public void setApi(UpdateApi api) {
        this.api = api;
    }
}
