/*
 * Reads and writes WebView cookies through Android's CookieManager, and copies the "wuid" cookie
 * into a preference file named "CookieFile". setCookie reads the current cookies for a URL, parses
 * them into a map, sets one value plus a language flag, and writes the whole map back through
 * setCookies. synchronizeWebCookie copies the base URL's wuid into preferences only when none is
 * stored yet. The public instance methods other than getCookies and synchronizeWebCookie are
 * synchronized on the single instance.
 */
package cn.lanlarex.businessbase.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.lanlarex.businessbase.base.BaseApplicationConfig;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * webcookie的存取管理器
 */
public class WebCookieManager {

    /**
     * The same key name is used both for the cookie and for the preference entry.
     */
    public static String wuidKey = "wuid";
    private static volatile WebCookieManager instance;
    private static final String tag = "cn.lanlarex.businessbase.b.a.b";

    private WebCookieManager() {

    }

    public static WebCookieManager getInstance() {
        if (null == instance) {
            synchronized (WebCookieManager.class) {
                if (null == instance) {
                    instance = new WebCookieManager();
                }
            }
        }
        return instance;
    }

    public synchronized void setCookies(Context context, String url, HashMap<String, String> cookies) {
        // A null context does nothing. Any exception is printed and then dropped, so callers never
        // see a failure.
        if (null != context) {
            try {
                CookieSyncManager.createInstance(context);
                CookieManager cm = CookieManager.getInstance();
                cm.setAcceptCookie(true);
                for (Map.Entry<String, String> entry : cookies.entrySet()) {
                    // Each entry is written on its own as "key=value" for the given URL.
                    cm.setCookie(url, (String) TextUtils.concat(entry.getKey() , "=" , entry.getValue()));
                }
                // Pushes the cookies to storage: flush on API 21 and later, otherwise sync through
                // the CookieSyncManager created above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cm.flush();
                } else {
                    CookieSyncManager.getInstance().sync();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected Context getContext() {
        return BaseApplicationConfig.getInstance().getContext();
    }

    public synchronized void updateCookies(Context context, String url, HashMap<String, String> cookies) {
        setCookies(context, url, cookies);
    }

    public synchronized void setCookie(Context context, String url, String key, String val) {
        String oldCookie = getCookies(url);
        HashMap<String, String> cookieMap = parseCookies(oldCookie);
        cookieMap.put(key, val);
        // The flag is "true" unless the default locale's language is "zh"; under an "en" locale it
        // is "true".
        cookieMap.put("languageEnUs", String.valueOf(!"zh".equals(Locale.getDefault().getLanguage())));
        // Every parsed cookie is written back, not only the one that changed.
        updateCookies(context, url, cookieMap);
    }

    public String getCookies(String url) {
        // CookieSyncManager is created before CookieManager is used. getCookie returns null when
        // the URL has no cookies.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        return cookieManager.getCookie(url);
    }

    public synchronized String getCookieValue(String url, String key) {
        HashMap<String, String> cookieMap = parseCookies(getCookies(url));
        // Returns null when the key is absent.
        return cookieMap.get(key);
    }

    /**
     * 本地缓存cookie
     */
    public synchronized String getStoredWuid() {
        return (String) SPUtils.get(getContext(), "CookieFile", wuidKey, "");
    }

    public synchronized void saveToPreferences(String key, String value) {
        // This is the same "CookieFile" that getStoredWuid reads.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("CookieFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply() writes to disk asynchronously.
        editor.apply();
    }

    public synchronized HashMap<String, String> parseCookies(String cookie) {
        HashMap<String, String> cookies = new HashMap<>();
        if (TextUtils.isEmpty(cookie)) {
            return cookies;
        }
        if (cookie.length() > 0) {
            String[] cookieData = cookie.split(";");
            for (int i = 0; i < cookieData.length; i++) {
                // Only the first two parts are kept, so "a=b=c" gives a:b. A piece without "=" is
                // dropped, and a repeated name keeps its last value.
                String[] itemData = cookieData[i].split("=");
                if (itemData.length > 1) {
                    String key = itemData[0];
                    String value = itemData[1];
                    if (!TextUtils.isEmpty(key)) {
                        // Trimming removes the space that follows each ";" in a cookie string like
                        // "a=1; b=2".
                        key = key.trim();
                    }
                    if (!TextUtils.isEmpty(value)) {
                        value = value.trim();
                    }
                    cookies.put(key, value);
                }
            }
        }
        return cookies;
    }

    public final void synchronizeWebCookie() {

        String spWUid = getStoredWuid();
        String wuid = getCookieValue(UrlConstants.baseUrl, wuidKey);

        // The web value is copied only while no wuid is stored. Once one is saved, later web
        // values are not copied by this method.
        if (TextUtils.isEmpty(spWUid)) {
            LogUtils.d(tag, "synchronizeWebCookie webCookie===" + wuid);
            saveToPreferences(wuidKey, wuid);
        }

    }
}
