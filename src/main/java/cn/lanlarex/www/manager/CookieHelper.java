/*
 * Writes name=value pairs into the WebView's CookieManager and reads them back. putCookie reads
 * the current cookie string for a domain, parses it into a map, sets one entry, writes every entry
 * back and then persists them. The writing methods are synchronized on the shared instance, so
 * putCookie calls through it don't interleave their read-modify-write steps.
 */
package cn.lanlarex.www.manager;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.lanlarex.www.LanlaRexApp;

import java.util.HashMap;
import java.util.Map;

public class CookieHelper {
    public static CookieHelper instance;

    public static CookieHelper getInstance() {
        synchronized (CookieHelper.class) {
            if (null == instance) {
                instance = new CookieHelper();
            }
            return instance;
        }
    }

    private static final String TAG = "cn.lanlarex.www.manager.b";

    /**
     * A null context returns without writing; any exception during writing is printed and
     * swallowed, so callers get no failure signal.
     */
    public synchronized void writeCookies(Context context, String url, HashMap<String, String> cookies) {
        if (null == context) {
            return;
        }
        try {
            // The sync manager is created here because the pre-Lollipop branch below calls its
            // sync.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                // Each entry becomes one setCookie call with the text key=value for the given url.
                String cookie = TextUtils.concat(entry.getKey(), "=", entry.getValue()).toString();
                cookieManager.setCookie(url, cookie);
            }
            // From Lollipop on, flush persists the cookies; earlier versions use the sync manager
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 同步一下cookie到系统WebView
     *
     * @param host
     * @param cookies
     */
    public synchronized void saveCookies(Context context, String host, HashMap<String, String> cookies) {
        writeCookies(context, host, cookies);
    }

    /**
     * 同步一下cookie到系统WebView
     *
     * @param name
     * @param value
     */
    public synchronized void putCookie(Context context, String domain, String name, String value) {
        // getCookie returns null when the domain has no cookies, and parseCookies turns that into
        // an empty map.
        HashMap<String,String> cookies = parseCookies(getCookieString(domain));
        cookies.put(name,value);
        saveCookies(context,domain,cookies);
    }

    public String getCookieString(String url) {
        CookieSyncManager.createInstance(LanlaRexApp.getInstance().getApplication());
        CookieManager cookieManager = CookieManager.getInstance();
        return cookieManager.getCookie(url);
    }

    public synchronized HashMap<String, String> parseCookies(String cookie) {
        HashMap<String, String> cookieMap = new HashMap<>();
        if (TextUtils.isEmpty(cookie)) {
            return cookieMap;
        }
        if (cookie.length() > 0) {
            // Example: a=1; cart=7_2 gives {a:1, cart:7_2}. A value that holds another = keeps
            // only the text before it, and a pair with nothing after = is dropped.
            String[] cookieArray = cookie.split(";");
            for (int i = 0; i < cookieArray.length; i++) {
                String[] values = cookieArray[i].split("=");
                if (values.length > 1) {
                    String key = values[0];
                    String value = values[1];
                    if (!TextUtils.isEmpty(key)) {
                        // Keys and values are trimmed because the cookie string separates pairs
                        // with a semicolon followed by a space.
                        key = key.trim();
                    }
                    if (!TextUtils.isEmpty(value)) {
                        value = value.trim();
                    }
                    cookieMap.put(key, value);
                }
            }
        }
        return cookieMap;
    }
}
