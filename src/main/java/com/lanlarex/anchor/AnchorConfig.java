/*
 * Holds process-wide mutable settings shared as static fields: backend and resource base URLs,
 * auth values, the logged-in user, a shared ImageLimits instance and a date format. Other code
 * reads these fields directly, so a change made here is seen everywhere at once.
 */
package com.lanlarex.anchor;

import com.lanlarex.anchor.data.AnchorInfo;
import com.lanlarex.anchor.data.ImageLimits;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class AnchorConfig {
    public static String liveHost = "live.example";
    public static boolean isTestEnv = false;
    public static String resourceBaseUrl = "http://test45.bj.bcebos.com/";
    public static String apiBaseUrl = "http://ops.example/";
    public static String authToken = "";
    public static String sessionCookie = "";
    public static AnchorInfo currentUser;

    public static ImageLimits apiClient = new ImageLimits();

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Both URLs are set together, so the pair always matches one environment. In production both
     * point to the same host. The isTestEnv flag is not changed here.
     */
    public static void switchEnvironment(boolean test) {
        if (test) {
            apiBaseUrl = "http://media-android-backend-test.example/";
            resourceBaseUrl = "http://test45.bj.bcebos.com/";
        } else {
            apiBaseUrl = "http://ops.example/";
            resourceBaseUrl = "http://ops.example/";
        }
    }
}
