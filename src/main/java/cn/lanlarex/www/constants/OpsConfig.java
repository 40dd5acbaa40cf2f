package cn.lanlarex.www.constants;

import com.lanlarex.anchor.AnchorConfig;

/**
 * Where the live (ops) backend is: the anchor module's API host for the chosen environment. The
 * app has no ops app key configured, so it stays empty.
 */
public class OpsConfig {

    public static String opsBaseUrl = AnchorConfig.apiBaseUrl;
    public static String opsAppKey = "";

    /** Picks the test (true) or production (false) backend. */
    public static void initOps(boolean test) {
        AnchorConfig.switchEnvironment(test);
        opsBaseUrl = AnchorConfig.apiBaseUrl;
    }
}
