// Stand-in for the Baidu Cloud live-streaming SDK (com.baidu.cloud.*); not the real SDK, only the
// members this project uses. There is no camera or RTMP server behind it: the session only records
// what it was told and never reports a connection.
// The SDK's key registration is only known by its obfuscated name (com.baidu.cloud.d.a_2.a(String));
// it is named here for what the streaming screen does with it.
package com.baidu.cloud.license;

/** Holds the SDK key the app registers before a session is built. */
public class LicenseManager {

    private static String licenseKey;

    public static void setLicenseKey(String key) {
        licenseKey = key;
    }
}
