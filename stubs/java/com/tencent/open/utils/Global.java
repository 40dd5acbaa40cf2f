// Stand-in for the sign-in/share SDK in packages com.tencent.tauth / com.tencent.connect / com.tencent.open; not the real SDK, only
// the members this project uses.
package com.tencent.open.utils;

import android.content.Context;

/** Holds the application context the SDK works with. */
public final class Global {

    private static Context context;

    private Global() {
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    /** Package name of the application, or null before a context is set. */
    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
