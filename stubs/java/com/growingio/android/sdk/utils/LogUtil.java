// Stand-in for the analytics SDK in package com.growingio; not the real SDK, only the members this
// project uses.
package com.growingio.android.sdk.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
