// Stand-in for the map SDK in package com.baidu.mapapi; not the real SDK, only the member this
// project calls. No map engine is loaded; the call only keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    private static Context appContext;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
