/*
 * Each method forwards its arguments unchanged to one inherited UrWebViewClient method and returns
 * that method's result, so the fragment can build the client with the five-argument constructor or
 * with the empty one followed by init.
 */
package cn.lanlarex.businessbase.webview;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * The WebViewClient of WebBaseFragment: UrWebViewClient under the names the fragment uses.
 */
public class WebClient extends UrWebViewClient {

    /**
     * Takes none of the five values; init hands over the same ones the other constructor takes.
     */
    public WebClient() {
    }

    public WebClient(Boolean redirect, Activity activity, Handler handler, RelativeLayout noNetworkLayout, boolean home) {
        super(redirect, activity, handler, noNetworkLayout, home);
    }

    public void init(Boolean redirect, Activity activity, Handler handler, RelativeLayout noNetworkLayout, boolean home) {
        initialize(redirect, activity, handler, noNetworkLayout, home);
    }

    public ArrayList<String> getUrls() {
        return getVisitedUrls();
    }

    public void resume(WebView webView) {
        notifyPageShown(webView);
    }

    public void pause(WebView webView) {
        notifyPageHidden(webView);
    }
}
