// Stand-in for the Alipay SDK's authorisation call com.alipay.sdk.app.AuthTask (the served SDK's class
// answers nothing under Robolectric); not the real class, only the members this project uses. Every
// authorisation is refused as the SDK refuses one the user cancels (resultStatus 6001), unless a test
// has called agree: then the next one is granted.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthTask {

    /** Result status of an authorisation the user cancelled. */
    public static final String STATUS_CANCELLED = "6001";

    /** The auth infos authV2 was asked for, in order (for inspection). */
    public static final List<String> REQUESTED_AUTH = new ArrayList<>();

    private static String agreedCode;

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the next authorisation is granted with this auth code; only a test's call agrees. */
    public static synchronized void agree(String authCode) {
        agreedCode = authCode;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String code;
        synchronized (AuthTask.class) {
            REQUESTED_AUTH.add(authInfo);
            code = agreedCode;
            agreedCode = null;
        }
        Map<String, String> result = new HashMap<>();
        if (code == null) {
            result.put("resultStatus", STATUS_CANCELLED);
            result.put("result", "");
            result.put("memo", "Authorisation cancelled");
        } else {
            result.put("resultStatus", "9000");
            result.put("result", "success=true&result_code=200&auth_code=" + code);
            result.put("memo", "");
        }
        return result;
    }
}
