// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.res;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class StorageUtils {

    private StorageUtils() {
    }

    /** The app's download directory on external storage, or its cache directory when that is unavailable. */
    public static File getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
