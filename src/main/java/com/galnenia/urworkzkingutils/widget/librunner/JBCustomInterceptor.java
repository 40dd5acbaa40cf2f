/*
 * Customises how the shared UrlRouter opens URLs. customInterceptor sends the base URL's index
 * page to the in-app homePage route and hands everything else to the parent; afterInterceptor runs
 * the parent's step and then opens the URL as a web page itself, always returning true.
 */
package com.galnenia.urworkzkingutils.widget.librunner;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlInterceptor;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.webview.BrowseActivity;

public class JBCustomInterceptor extends UrlInterceptor {

    @Override
    public boolean customInterceptor(Context context, String url, boolean isLogin) {
        if (httpToApp(context, url, false)) {
            return true;
        }
        // 首页
        if (url.startsWith(UrlConstants.baseUrl + "views/index.jsp")) {
            // The route is the router scheme followed by homePage, opened instead of loading the
            // index page as a web page.
            UrlRouter.getInstance().openUri(context, (String) TextUtils.concat(UrlRouter.getInstance().getScheme(), "homePage"));
            return true;
        } else {
            return super.customInterceptor(context, url, isLogin);
        }

    }

    @Override
    public boolean afterInterceptor(Context context, String url, boolean isLogin) {
        super.afterInterceptor(context, url, isLogin);
        return selectBrowse(context, url);
    }

    private boolean httpToApp(Context context, String url, boolean isLogin) {
        url.contains("/product/getProduct");
        return false;
    }

    private boolean selectBrowse(Context context, String url) {

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        // From inside BrowseActivity a new BrowseActivity is started directly; elsewhere the
        // scheme plus webPage route is opened with the url extra.
        if (url.startsWith(UrlConstants.baseUrl) || url.contains(UrlRouter.getInstance().getScheme())) {
            if (context instanceof BrowseActivity) {
                Intent intent = new Intent(context, BrowseActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("url", url);
                UrlRouter.getInstance().openUri(context, UrlRouter.getInstance().getScheme() + "webPage", intent);
            }
        } else {
            // Every other URL opens in BrowseActivity.
            Intent intent = new Intent(context, BrowseActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);

        }
        return true;
    }
}
