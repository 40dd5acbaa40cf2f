// Stand-in for the real-person verification SDK in package com.alibaba.security.realidentity; not the
// real SDK, only the members this project calls. No verification takes place: every start is
// recorded and answered AUDIT_NOT (not verified).
package com.alibaba.security.realidentity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class RPVerify {

    /** The verification tokens start was called with, in order (for inspection). */
    public static final List<String> STARTED_TOKENS = new ArrayList<>();

    private static Context appContext;

    private RPVerify() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void start(Context context, String verifyToken, RPEventListener listener) {
        STARTED_TOKENS.add(verifyToken);
        if (listener != null) {
            listener.onFinish(RPResult.AUDIT_NOT, "-1", "verification not performed");
        }
    }
}
