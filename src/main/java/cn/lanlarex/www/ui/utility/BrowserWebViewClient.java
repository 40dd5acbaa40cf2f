/*
 * Routes WebView navigation and reports page load state to the hosting Activity.
 * shouldOverrideUrlLoading picks, in order: blocking during fullscreen video, dialing, launching
 * other apps for non-web schemes, reloading with a Referer, letting the WebView load, the app's
 * UrlRouter, and loading in place. A load error flag is reset in onPageStarted, set in
 * onReceivedError and read in onPageFinished to toggle errorLayout. onPageFinished also hides the
 * loading indicator, syncs cookies and signals the Handler, and subclasses extend it through
 * onPageLoaded.
 */
package cn.lanlarex.www.ui.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.session.WebCookieManager;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.utils.LogUtils;

import com.galnenia.urworkzkingutils.utils.StringHandleZutil;
import com.galnenia.urworkzkingutils.utils.UrlHandleZutil;
import com.galnenia.urworkzkingutils.widget.ProgressDialogNewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BrowserWebViewClient extends WebViewClient {
    private Activity activity;
    private RelativeLayout errorLayout;
    private Handler handler;
    private ArrayList<String> visitedUrls = new ArrayList<String>();
    private boolean isNavigating;
    private boolean hasLoadError;

    /**
     * Leaves activity, handler and errorLayout null, so bind must be called before the WebView
     * delivers callbacks.
     */
    public BrowserWebViewClient() {
    }
    
    /**
     * The loading indicator starts here. It is hidden through hideDelegateLoading in onPageFinished only
     * when the activity is a BaseActivity.
     */
    public BrowserWebViewClient(Activity activity, Handler handler, RelativeLayout errorLayout) {
        bind(activity, handler, errorLayout);
        ProgressDialogNewUtil.showLoading(activity, "");
    }
    
    public void bind(Activity activity, Handler handler, RelativeLayout errorLayout) {
        this.activity = activity;
        this.handler = handler;
        this.errorLayout = errorLayout;
    }
    
    /**
     * 视频全屏播放时拦截所有跳转；外部 Scheme 交给系统打开，
     * 其余链接交给路由处理或在当前 WebView 中加载
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, final String url) {
        // Returning true cancels the navigation, so nothing loads while fullscreen video is
        // showing.
        if (WebFragment.isVideoShow) {
            return true;
        }
        
        // tel: has no "://", so it is handled here and not by isSupportedScheme.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        }

        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        
        // When the WebView gives no hit test result, the navigation is treated as an anchor click.
        int hitType = WebView.HitTestResult.SRC_ANCHOR_TYPE;
        
        if (hitTestResult != null) {
            hitType = hitTestResult.getType();
        }
        
        LogUtils.d("shouldOverrideUrlLoading : url --> " + url + " ||||  hitType --> " + hitType);
        
        // For navigations with an unknown hit type, the URL without its query string is added to
        // visitedUrls.
        if (hitType == WebView.HitTestResult.UNKNOWN_TYPE) {
            String[] urls = url.split("\\?");
            String requestUrl = urls[0];
            visitedUrls.add(requestUrl);
        }
        
        LogUtils.d(url);
        
        isNavigating = false;
        
        if (isSupportedScheme(url)) {
            openExternally(activity, url, hitType);
            return true;
        }
        
        // 微信H5调起Tenpay，添加Referer
        if (url.startsWith("https://wx.tenpay.com")) {
            // The Referer is the redirect_url query parameter after StringHandleZutil.excludeTail.
            // The URL is loaded with that header, and the original navigation is cancelled.
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", StringHandleZutil.excludeTail(UrlHandleZutil.parse(url).params.get("redirect_url")));
            webView.loadUrl(url, extraHeaders);
            return true;
        }
        
        // In BrowseActivity, returning false lets the WebView load the URL itself.
        if (activity instanceof BrowseActivity)
            return false;
        
        // UrlRouter gets the first claim. If it declines, the URL loads in this WebView; when the
        // host is a BaseActivity, appendSourceApp is applied and the loading indicator is shown.
        if (!UrlRouter.getInstance().openUri(activity, url, hitType)) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showDelegateLoading();
            }
            webView.loadUrl(activity instanceof BaseActivity ? ((BaseActivity) activity).appendSourceApp(url) : url);
        }
        
        return true;
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Cleared at each start, so an error from an earlier page does not keep the error layout
        // visible.
        hasLoadError = false;
        super.onPageStarted(view, url, favicon);
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        // On product list pages, the cart total is pushed into the page's setCartCount function.
        if(url.contains("/mall/productlist")) {
            view.loadUrl("javascript:setCartCount('" + CartManager.getInstance().getTotalCount("cart") + "')");
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideDelegateLoading();
        }
        WebCookieManager.getInstance().synchronizeWebCookie();
		
		if (!view.getSettings().getLoadsImagesAutomatically()) {
			view.getSettings().setLoadsImagesAutomatically(true);
		}
        // Message 2 is skipped for shop and details pages whose numeric id is followed by a query.
        // "mall/details/12?x=1" matches and sends nothing, while "mall/details/12" without '?'
        // still sends.
        if (!StringHandleZutil.strMatche(url, ".*(mall/shop/[0-9]+\\?).*") && !StringHandleZutil.strMatche(url, ".*(mall/details/[0-9]+\\?).*")) {
            if (handler != null) {
                handler.sendEmptyMessage(2);
            }
        }
        String title = view.getTitle();
        // The error layout shows when the title is null, when it contains "Error", or when
        // onReceivedError fired since the page started.
        if ((title != null && !title.contains("Error")) && !hasLoadError) {
            errorLayout.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
        }
        
        LogUtils.d("MyWebViewClient onPageFinished()", url);
        // Hook for subclasses, run after the state above is updated and before super.
        onPageLoaded(view, url);
        super.onPageFinished(view, url);
    }

    public void onPageLoaded(WebView view, String url) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        hasLoadError = true;
    }
    
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every SSL error cancels the load.
        handler.cancel();
    }

    /**
     * 通知h5页面当前可见
     */
    public void notifyPageShown(WebView view) {
        if (view != null) {
            // The script checks that DANativeApi and its pageDidShow function exist before
            // calling, so pages without them are unaffected.
            view.loadUrl("javascript: " + "if (typeof DANativeApi != 'undefined' && DANativeApi.pageDidShow && typeof DANativeApi.pageDidShow === 'function') {\n\tDANativeApi.pageDidShow();\n}");
        }
    }

    /**
     * 通知h5页面当前不可见
     */
    public void notifyPageHidden(WebView view) {
        if (view != null) {
            view.loadUrl("javascript: " + "if (typeof DANativeApi != 'undefined' && DANativeApi.pageDidHide && typeof DANativeApi.pageDidHide === 'function') {\n\tDANativeApi.pageDidHide();\n}");
        }
    }

    // 是否为需要交给外部应用打开的Scheme
    private boolean isSupportedScheme(String url) {
        boolean isSupportedUrl = url.startsWith("http://") || url.startsWith("https://")|| url.startsWith("lanlarex://") || url.startsWith("ftp://");
        
        return url.contains("://") && !isSupportedUrl;
    }

    private void openExternally(Context context, String url, int type) {
        // Any failure, such as no app for the scheme, is swallowed, and the navigation is still
        // reported as handled.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
    
}
