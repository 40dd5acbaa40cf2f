// Stand-in for the speech SDK's server address table (com.qq.wx.net, not served by any registry);
// not the real SDK, only what this project uses. The stand-in HttpClient sends nothing, so these
// name the local host only.
package com.qq.wx.net;

/** Where the speech service is reached. */
public final class UrlInfo {

    public static String Domain = "localhost";

    public static String Host = "localhost";

    public static int Port = 80;

    public static String Uri = "http://localhost/";

    /** true when the server answers with the raw result instead of JSON. */
    public static boolean IsPureRes = false;

    private UrlInfo() {
    }
}
