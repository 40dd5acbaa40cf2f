/*
 * Sends every request to UrlRouter by one of two paths. The open overloads without an Intent use
 * isRouteName to choose between openLanlarex and openUri. The overloads with an Intent first turn
 * a route name into a full link with toUri and then call jumpToTarget. The remaining opening
 * methods only forward to one of the four open overloads. Router and its subclass AppRouter each
 * keep their own lazily created instance.
 */
package com.lanlarex.router;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import cn.lanlarex.businessbase.router.UrlRouter;

/**
 * Opening pages by route name ("profile", "group?id=3") or by link, with the names the modules
 * use; everything goes through UrlRouter. A string without "://" (and not tel:/mailto:) is taken
 * as a route name and gets the app scheme.
 */
public class Router {

    /**
     * volatile lets the instance published by the double-checked lock in getInstance be seen by
     * other threads without locking on every call.
     */
    private static volatile Router instance;

    /**
     * Protected so AppRouter can extend it; AppRouter.getInstance returns a separate object from
     * this getInstance.
     */
    protected Router() {
    }

    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    /**
     * The app scheme with separator, "lanlarex://".
     */
    public String getScheme() {
        return UrlRouter.getInstance().getScheme();
    }

    public String getBaseUrl() {
        // Same value as getScheme; nothing is appended.
        return getScheme();
    }

    public HashMap<String, String> parseParams(String url) {
        return UrlRouter.getInstance().parseQuery(url);
    }

    /**
     * True if the string is an app link that was handed to its page.
     */
    public boolean handleUrl(Context context, String url) {
        // Passes no Intent and -1 as request code, the same -1 the one-argument open gives
        // openUri.
        return UrlRouter.getInstance().jumpToTarget(context, url, false, null, -1);
    }

    public boolean open(Context context, String routeOrUrl) {
        // "profile" goes to openLanlarex; a string containing "://", "tel:123", and null all go to
        // openUri.
        if (isRouteName(routeOrUrl)) {
            return UrlRouter.getInstance().openLanlarex(context, routeOrUrl);
        }
        return UrlRouter.getInstance().openUri(context, routeOrUrl, -1, false);
    }

    public boolean open(Context context, String routeOrUrl, int requestCode) {
        if (isRouteName(routeOrUrl)) {
            return UrlRouter.getInstance().openLanlarex(context, routeOrUrl, null, requestCode);
        }
        return UrlRouter.getInstance().openUri(context, routeOrUrl, requestCode, false);
    }

    public boolean open(Context context, String routeOrUrl, Intent intent) {
        return UrlRouter.getInstance().jumpToTarget(context, toUri(routeOrUrl), false, intent, -1);
    }

    public boolean open(Context context, String routeOrUrl, Intent intent, int requestCode) {
        return UrlRouter.getInstance().jumpToTarget(context, toUri(routeOrUrl), false, intent, requestCode);
    }

    public boolean openForResult(Context context, String routeOrUrl, Intent intent, int requestCode) {
        return open(context, routeOrUrl, intent, requestCode);
    }

    public boolean openForResult(Context context, String routeOrUrl, int requestCode) {
        return open(context, routeOrUrl, requestCode);
    }

    public boolean openUrl(Context context, String url) {
        return open(context, url);
    }

    public boolean openUrlForResult(Context context, String url, int requestCode) {
        return open(context, url, requestCode);
    }

    public boolean openWebPage(Context context, String url, int requestCode) {
        // Same as open with a request code, so a route name passed here still opens an app page.
        return open(context, url, requestCode);
    }

    public boolean jump(Context context, String route) {
        return open(context, route);
    }

    public boolean jump(Context context, String route, Intent intent) {
        return open(context, route, intent);
    }

    public boolean navigate(Context context, String route) {
        return open(context, route);
    }

    public boolean navigate(Context context, String route, Intent intent) {
        return open(context, route, intent);
    }

    public boolean route(Context context, String route, Intent intent) {
        return open(context, route, intent);
    }

    public boolean openRoute(Context context, String route) {
        return open(context, route);
    }

    public boolean openRouteWithIntent(Context context, String route, Intent intent) {
        return open(context, route, intent);
    }

    private boolean isRouteName(String value) {
        // Only these prefixes mark a link without "://": "tel:123" and "mailto:x" stay links.
        return value != null && !value.contains("://") && !value.startsWith("tel:") && !value.startsWith("mailto:");
    }

    private String toUri(String routeOrUrl) {
        // null stays null, since isRouteName rejects it.
        return isRouteName(routeOrUrl) ? getScheme() + routeOrUrl : routeOrUrl;
    }
}
