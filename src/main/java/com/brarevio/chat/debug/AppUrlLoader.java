/*
 * Handles URIs passed to the router interceptor, which AppPresenter.onSaveState installs. In
 * onInterceptUri, the home page JSP under the base URL is redirected to the router's homePage
 * route, and anything else goes to the superclass. URIs the router leaves unhandled are opened by
 * openUrl, and the superclass result is still returned.
 */
package com.brarevio.chat.debug;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.webview.BrowseActivity;

import com.lanlarex.intercept.UriInterceptor;
import com.lanlarex.intercept.UriRouter;

public class AppUrlLoader extends UriInterceptor {

    @Override
    public boolean onInterceptUri(Context context, String url, boolean isLogin) {
        if (isProductUrl(context, url, false)) {
            return true;
        } else if (url.startsWith(AppConstants.BASE_URL + "views/index.jsp")) {
            // The route is the router scheme plus homePage. Returning true reports the URI as
            // handled.
            UriRouter.getInstance()
                    .route(context, (String) TextUtils.concat(UriRouter.getInstance().getScheme(),
                            "homePage"));
            return true;
        } else {
            return super.onInterceptUri(context, url, isLogin);
        }
    }

    @Override
    public boolean onUnhandledUri(Context context, String url, boolean isLogin) {
        // The URL is opened before the superclass is consulted, so it opens whatever the
        // superclass returns.
        this.openUrl(context, url);
        return super.onUnhandledUri(context, url, isLogin);
    }

    private boolean isProductUrl(Context context, String url, boolean isLogin) {
        url.contains("/product/getProduct");
        return false;
    }

    private void openUrl(Context context, String url) {
        String tempUrl = url;
        if (!tempUrl.startsWith("http://") && !tempUrl.startsWith("https://")) {
            tempUrl = "http://" + tempUrl;
        }
        // A URL outside the base URL that does not contain the router scheme anywhere opens in
        // BrowseActivity. All others go through the router's webPage route with the URL as an
        // extra.
        if (!tempUrl.startsWith(AppConstants.BASE_URL) && !tempUrl.contains(
                UriRouter.getInstance().getScheme())) {
            Intent i = new Intent(context, BrowseActivity.class);
            i.putExtra("url", tempUrl);
            context.startActivity(i);
        } else {
            Intent intent = new Intent();
            intent.putExtra("url", tempUrl);
            UriRouter.getInstance().routeWithIntent(context,
                    UriRouter.getInstance().getScheme() + "webPage",
                    intent);
        }
    }

}
