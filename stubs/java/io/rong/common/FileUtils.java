// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.common;

import android.content.Context;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** A directory of that name in the app's cache, created if missing. */
    public static String getCachePath(Context context, String dirName) {
        File dir = new File(context.getCacheDir(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
