// Stand-in for the camera module's initialiser (com.jianjin.camera; real class name unknown, the code
// uses this obfuscated name). Not the real module: a small replacement so the project builds and runs.
package com.jianjin.camera;

import android.content.Context;

/**
 * a(Context) keeps the application context for the camera widgets; a() hands it back.
 */
public final class b_2 {

    private static Context appContext;

    private b_2() {
    }

    public static void a(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context a() {
        return appContext;
    }
}
