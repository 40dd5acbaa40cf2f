package cn.lanlarex.www.listener;

/**
 * Told once whether a file download finished.
 */
public interface DownloadListener2 {
    void onDownloadComplete(boolean success);
}
