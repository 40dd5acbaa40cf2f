package cn.lanlarex.www.utils;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Web view setup shared by the web fragments; the settings themselves are applied by
 * {@link WebViewConfigurator}.
 */
public class WebSettingsUtil {
    private static volatile WebSettingsUtil instance;

    private WebSettingsUtil() {
    }

    public static WebSettingsUtil getInstance() {
        if (instance == null) {
            synchronized (WebSettingsUtil.class) {
                if (instance == null) {
                    instance = new WebSettingsUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The custom web view client class, or null when the default client is to be used.
     */
    public Class getWebViewClient() {
        return WebViewConfigurator.getInstance().getClazz();
    }

    public void initWebSetting(WebView webView, boolean debug) {
        WebViewConfigurator.getInstance().configure(webView, debug);
    }

    /**
     * Applies the common settings and then appends userAgent to the user agent string.
     */
    public void initWebSetting(WebView webView, String userAgent) {
        WebViewConfigurator.getInstance().configure(webView, false);
        if (webView != null && !TextUtils.isEmpty(userAgent)) {
            WebSettings settings = webView.getSettings();
            settings.setUserAgentString(settings.getUserAgentString() + userAgent);
        }
    }
}
