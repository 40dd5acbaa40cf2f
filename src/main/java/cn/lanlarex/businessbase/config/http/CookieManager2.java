/*
 * Lazily builds one shared instance and uses it to push WebView cookies to storage.
 */
package cn.lanlarex.businessbase.config.http;

import android.webkit.CookieManager;

/**
 * Writes the WebView cookies that are still in memory to storage.
 */
public class CookieManager2 {

    private static volatile CookieManager2 instance;

    private CookieManager2() {
    }

    /**
     * Double-checked locking: the volatile field lets a second thread see a fully built instance
     * without locking again after the first call.
     */
    public static CookieManager2 getInstance() {
        if (instance == null) {
            synchronized (CookieManager2.class) {
                if (instance == null) {
                    instance = new CookieManager2();
                }
            }
        }
        return instance;
    }

    public void sync() {
        // flush blocks until the cookies are written and may do disk I/O, so a call on the main
        // thread can stall the UI.
        CookieManager.getInstance().flush();
    }
}
