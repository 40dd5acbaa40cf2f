/*
 * Applies one shared set of cookie, JavaScript, zoom, storage, user-agent and debugging settings
 * to a WebView. A single lazily built instance carries the user-agent prefix. configure changes
 * the WebView and its settings in place and does nothing for null.
 */
package cn.lanlarex.www.utils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewConfigurator {
    private Class clazz;
    private String userAgentPrefix = "LanlaRex/";
    
    private WebViewConfigurator() {}
    
    private static WebViewConfigurator instance;


    public Class getClazz() {
        return clazz;
    }

    @SuppressWarnings("deprecation")
    public void configure(WebView webView, boolean debug) {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // API 21 and up accepts third-party cookies for this WebView and flushes through
        // CookieManager; older versions sync through CookieSyncManager instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setSavePassword(false);
        settings.setGeolocationDatabasePath(webView.getContext().getFilesDir().getPath());
        settings.setGeolocationEnabled(true);

        // The prefix and version info are appended straight after the current agent string with no
        // separator. Each configure call appends again, so configuring the same WebView twice
        // repeats the suffix.
        settings.setUserAgentString((String) TextUtils.concat(settings.getUserAgentString(),
                userAgentPrefix, AppInfoUtils.getVersionInfo(webView.getContext())));

        // remove less secure default js interfaces
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents follows the debug flag and applies to every WebView
            // in the app.
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        // never allow mixed content in lollipop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // The cast assumes the WebView's context is an Activity. Any other context throws
        // ClassCastException, which is only printed, and the flag is then not set.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ((Activity) webView.getContext()).getWindow().setFlags(
                  WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                  WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static WebViewConfigurator getInstance() {
        // Builds the instance on the first call, without locking.
        if (instance == null)
            instance = new WebViewConfigurator();
        return instance;
    }
}
