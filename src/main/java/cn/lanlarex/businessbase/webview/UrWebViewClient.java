/*
 * Controls how a WebView's own navigations are handled. Every link the WebView tries to follow is
 * claimed here: while the view is visible it is offered to UriRouter, and, when login is required
 * and no route matches, it is reloaded in place with extra parameters from BaseActivity. A
 * page-error flag is reset when a page starts, set by load errors, and read when it finishes to
 * decide whether contentLayout is shown. On finish the title goes to the Handler as message 1,
 * followed by message 2, and subclasses get onPageLoaded. Two methods inject JavaScript that tells
 * the page it has been shown or hidden.
 */
package cn.lanlarex.businessbase.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.lanlarex.businessbase.config.http.CookieManager2;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.utils.LogUtil2;

import com.lanlarex.intercept.UriRouter;

import com.growingio.android.sdk.agent.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import java.util.ArrayList;

@NBSInstrumented
public class UrWebViewClient extends NBSWebViewClient {
    private Activity activity;
    private  boolean forceMainFrame;
    private Handler handler;
    private RelativeLayout contentLayout;
    /**
     * Unboxed in shouldOverrideUrlLoading, so it must be set to a non-null value through the
     * constructor or initialize before any navigation.
     */
    private Boolean requireLogin;
    private boolean urlOverridden;//url是否被重载过
    private boolean hasError;
    /**
     * Holds the URL path before any '?' for navigations whose hit-test type is UNKNOWN_TYPE;
     * entries are only ever appended.
     */
    public ArrayList<String> visitedUrls = new ArrayList<>();

    public ArrayList<String> getVisitedUrls() {
        return visitedUrls;
    }

    /**
     * Leaves every field unset, so initialize must be called before the client is attached.
     */
    public UrWebViewClient(){}

    public UrWebViewClient(Boolean requireLogin, Activity activity, Handler handler, RelativeLayout contentLayout, boolean forceMainFrame) {
        initialize(requireLogin, activity, handler, contentLayout,forceMainFrame);
    }
    public void initialize(Boolean requireLogin, Activity activity, Handler handler, RelativeLayout contentLayout, boolean forceMainFrame){
        this.requireLogin=requireLogin;
        this.activity=activity;
        this.handler=handler;
        this.contentLayout=contentLayout;
        this.forceMainFrame=forceMainFrame;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true on every path means the WebView never continues the original load itself;
        // while the view is not visible, the navigation is simply dropped.
        if (webView.getVisibility() == View.VISIBLE) {
            WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            // SRC_ANCHOR_TYPE is the default when no hit-test result is available, so such
            // navigations are treated as link taps.
            int type=WebView.HitTestResult.SRC_ANCHOR_TYPE;
            if (hitTestResult != null) {
                type = hitTestResult.getType();
            }
            if (type==WebView.HitTestResult.UNKNOWN_TYPE){
                String path=url.split("\\?")[0];
                visitedUrls.add(path);
            }
            LogUtil2.log(url);
            urlOverridden=false;
            // Applied after visitedUrls is recorded, so forceMainFrame changes only the type
            // passed to the router and not the history.
            if(forceMainFrame&&type==WebView.HitTestResult.UNKNOWN_TYPE){
                type=WebView.HitTestResult.SRC_ANCHOR_TYPE;
            }
            // Without a login requirement, the router's return value is ignored and the WebView
            // loads nothing. With one, a declined route is reloaded in the same WebView; the cast
            // on the next lines requires activity to be a BaseActivity.
            if(!requireLogin){
                UriRouter.getInstance().routeActivityForResult(activity, url, type);
            }else if (!UriRouter.getInstance().routeActivityForResult(activity, url, type)) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity)activity).showLoadingDialog();
                }
                String finalUrl = ((BaseActivity)activity).appendUrlParams(url);
                webView.loadUrl(finalUrl);
                if(VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V", "android/webkit/WebView")){
                    VdsAgent.loadUrl(webView, finalUrl);
                }
            }
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        hasError = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity)activity).dismissLoadingDialog();
        }
        CookieManager2.getInstance().sync();
        // Turns automatic image loading back on, in case it was off during loading.
        if (!view.getSettings().getLoadsImagesAutomatically()) {
            view.getSettings().setLoadsImagesAutomatically(true);
        }
        if (handler != null){

            // Unlike the chrome client, this sends the raw title unfiltered, and it may be null.
            Message message = new Message();
            message.what = 1;
            message.obj = view.getTitle();
            handler.sendMessage(message);
            handler.sendEmptyMessage(2);
        }
        String title = view.getTitle();
        // contentLayout is shown for a null title, a title containing "Error", or an error
        // reported since onPageStarted, and is hidden otherwise.
        if(title == null || title.contains("Error") || hasError){
            contentLayout.setVisibility(View.VISIBLE);
        }else {
            contentLayout.setVisibility(View.GONE);

        }
        LogUtil2.logWithTag("MyWebViewClient onPageFinished()", url);
        onPageLoaded(view, url);
        super.onPageFinished(view, url);
    }

    /**
     * desc   : 页面加载完成后的作业，提供给子类重写
     */
    public void onPageLoaded(WebView view, String url){}


    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        hasError = true;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {

        // Cancelling stops the load of any page with a certificate error.
        sslErrorHandler.cancel();
    }

    /**
     * 通知 H5 当前页面已经显示
     *
     * @param webView Web 视图
     */
    public void notifyPageShown(WebView webView) {
        // The injected script calls pageDidShow only if DANativeApi defines it as a function, so
        // pages without it are unaffected.
        if (webView != null) {
            webView.loadUrl("javascript: if (typeof DANativeApi != 'undefined' && DANativeApi.pageDidShow && typeof DANativeApi.pageDidShow === 'function') {\n" +
                    "\tDANativeApi.pageDidShow();\n" +
                    "}");
            if(VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V", "android/webkit/WebView")){
                VdsAgent.loadUrl(webView,"javascript: if (typeof DANativeApi != 'undefined' && DANativeApi.pageDidShow && typeof DANativeApi.pageDidShow === 'function') {\n" +
                        "\tDANativeApi.pageDidShow();\n" +
                        "}");
            }
        }
    }

    /**
     * 通知 H5 当前页面已经被隐藏
     *
     * @param webView Web 视图
     */
    public void notifyPageHidden(WebView webView) {
        // Same guarded injection as notifyPageShown, calling pageDidHide instead.
        if (webView != null) {
            webView.loadUrl("javascript: if (typeof DANativeApi != 'undefined' && DANativeApi.pageDidHide && typeof DANativeApi.pageDidHide === 'function') {\n" +
                    "\tDANativeApi.pageDidHide();\n" +
                    "}");
            if(VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V", "android/webkit/WebView")){
                VdsAgent.loadUrl(webView,"javascript: if (typeof DANativeApi != 'undefined' && DANativeApi.pageDidHide && typeof DANativeApi.pageDidHide === 'function') {\n" +
                        "\tDANativeApi.pageDidHide();\n" +
                        "}");
            }
        }
    }
}
