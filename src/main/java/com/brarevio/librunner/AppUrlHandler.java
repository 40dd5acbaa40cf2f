/*
 * Decides where the app's router sends a URI. During interception, a URL that starts with the base
 * URL's views/index.jsp page is redirected to the router's homePage route, and any other URL is
 * left to the base interceptor. A URI that nothing handles goes to openUrl. openUrl sends base-URL
 * or router-scheme links to the webPage route with the URL as an extra, and opens all other links
 * directly in BrowseActivity.
 */
package com.brarevio.librunner;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.webview.BrowseActivity;

import com.lanlarex.intercept.UriInterceptor;
import com.lanlarex.intercept.UriRouter;

public class AppUrlHandler extends UriInterceptor {

    @Override
    public boolean onInterceptUri(Context context, String uri, boolean fromLink) {
        if (isProductRequest(context, uri, fromLink)) {
            return true;
        }
        // This is a prefix match, so the index page still matches when it carries a query string
        // or a fragment.
        if (uri.startsWith(AppConstants.BASE_URL + "views/index.jsp")) {
            //跳转到首页
            UriRouter.getInstance().route(context, (String) TextUtils.concat(UriRouter.getInstance().getScheme(), "homePage"));
            return true;
        }
        return super.onInterceptUri(context, uri, fromLink);
    }

    @Override
    public boolean onUnhandledUri(Context context, String uri, boolean fromLink) {
        // The base class runs first for its side effects, and its return value is ignored.
        // Returning openUrl's result reports the URI as handled.
        super.onUnhandledUri(context, uri, fromLink);
        // 找不到的uri交给默认的处理方式
        return openUrl(context, uri);
    }

    private boolean isProductRequest(Context context, String uri, boolean fromLink) {
        if (uri.contains("/product/getProduct")) {
            return false;
        }
        return false;
    }

    private boolean openUrl(Context context, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        if (url.startsWith(AppConstants.BASE_URL) || url.contains(UriRouter.getInstance().getScheme())) {//是当前Uri跳转才跳转到原生
            // Inside BrowseActivity the route is skipped, and control falls through to start
            // another BrowseActivity directly.
            if (!(context instanceof BrowseActivity)) {
                Intent intent = new Intent();
                intent.putExtra("url", url);
                UriRouter.getInstance().routeWithIntent(context, (String) TextUtils.concat(UriRouter.getInstance().getScheme(), "webPage"), intent);
                return true;
            }

        }
        Intent i = new Intent(context, BrowseActivity.class);
        i.putExtra("url", url);
        context.startActivity(i);
        return true;
    }
}
