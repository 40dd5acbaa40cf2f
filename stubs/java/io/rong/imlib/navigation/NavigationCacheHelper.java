// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.imlib.navigation;

import android.content.Context;

/** Values the SDK caches from its navigation server; nothing is cached without a connection. */
public final class NavigationCacheHelper {

    private NavigationCacheHelper() {
    }

    /** 0 = log monitoring off. */
    public static int getLogMonitor(Context context) {
        return 0;
    }

    public static String getToken(Context context) {
        return null;
    }

    public static String getUserId(Context context) {
        return null;
    }
}
