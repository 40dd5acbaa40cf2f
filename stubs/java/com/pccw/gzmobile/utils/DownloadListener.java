// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.utils;

public interface DownloadListener {

    /** Percent done, 0 to 100. */
    void onProgress(Integer progress);

    /** The saved file's path, or null when the download failed. */
    void onComplete(String resultPath);
}
