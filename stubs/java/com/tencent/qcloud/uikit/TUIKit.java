// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit;

import android.content.Context;

public final class TUIKit {

    private static Context appContext;
    private static int sdkAppId;
    private static BaseUIKitConfigs baseConfigs;

    private TUIKit() {
    }

    public static void init(Context context, int appId, BaseUIKitConfigs configs) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sdkAppId = appId;
        baseConfigs = configs;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static BaseUIKitConfigs getBaseConfigs() {
        return baseConfigs;
    }
}
