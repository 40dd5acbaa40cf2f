package com.lanlarex.intercept;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import cn.lanlarex.www.utils.StringUtils;
import cn.lanlarex.www.utils.LogUtil2;

import com.google.i18n.phonenumbers.PhoneNumberMatch;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.lanlarex.intercept.jump.JumpBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class UriRouter {

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built object.
     */
    private static volatile UriRouter instance;

    /**
     * When this is null, routeUri skips both interceptor hooks.
     */
    private UriInterceptor interceptor;
    private String tag = UriRouter.class.getSimpleName();

    private String scheme = "lanlarex";
    /**
     * The mere presence of this separator is what hasUnknownScheme treats as "has a scheme".
     */
    private final String separator = "://";

    private UriRouter() {
    }

    public static UriRouter getInstance() {
        if (null == instance) {
            synchronized (UriRouter.class) {
                if (null == instance) {
                    instance = new UriRouter();
                }
            }
        }
        return instance;
    }


    /**
     * config uri router interceptor
     *
     * @param interceptor
     * @return
     */
    public UriRouter setInterceptor(UriInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * 路由uri
     *
     * @param context
     * @param uri
     * @param requestCode
     * @param requestLogin 是否需要登录
     * @return true 已啟動, false 未啟動
     */
    public boolean routeUri(Context context, String uri, int requestCode, boolean requestLogin) {
        // The interceptor gets the URI first; if it returns true, nothing else runs and true is
        // reported. After that the order is fixed: app-scheme jump, then phone or mail, then
        // foreign scheme, then known schemes with no handler.
        if (interceptor == null || !interceptor.onInterceptUri(context, uri, requestLogin)) {
            if (dispatchJump(context, uri, requestLogin, null, requestCode)) {
            } else if (handleTelOrMail(context, uri, requestLogin, requestCode)) {
            } else if (hasUnknownScheme(uri)) {// unknown scheme
                startViewIntent(context, uri, requestCode);
            } else {// known scheme
                // Request code 0 is the only path that reports false without asking the
                // interceptor.
                if (isInterceptCode(uri, requestCode)) {
                    return false;
                } else if (interceptor != null) {// 外部未做处理
                    // The interceptor's answer becomes the routing result.
                    return interceptor.onUnhandledUri(context, uri, requestLogin);
                } else {// 外部未设置 interceptor
                    LogUtil2.a("interceptUri(true)", uri);
                }
            }
            // Every branch that reaches here reports true, including an ACTION_VIEW start whose
            // exception was swallowed.
            return true;
        } else {
            return true;
        }
    }

    public boolean routeActivityForResult(Activity act, String uri, int requestCode) {
        return routeUri(act, uri, requestCode, false);
    }

    public boolean routeActivity(Activity act, String uri) {
        // Request code 7 is neither 0 nor 2, so it avoids both the false cutoff and the forced
        // phone handling.
        return routeUri(act, uri, 7, false);
    }

    private boolean hasUnknownScheme(String uri) {
        return uri.contains(separator)
                && !(uri.startsWith("http://")
                || uri.startsWith("https://")
                || uri.startsWith(getScheme())
                || uri.startsWith("ftp://"));
    }

    /**
     * The request code is ignored, and a plain startActivity is used. Any failure, including no
     * app able to handle the URI, is swallowed.
     */
    private void startViewIntent(Context context, String uri, int requestCode) {

        try {
            Uri url = Uri.parse(uri);
            Intent in = new Intent(Intent.ACTION_VIEW, url);
            context.startActivity(in);
        } catch (Exception ex) {
            // 无法打开时忽略
        }
    }

    private boolean isInterceptCode(String uri, int requestCode) {
        boolean isIntercept = false;
        if (requestCode == 0) {
            LogUtil2.a("interceptUri(false) " + requestCode, uri);
            isIntercept = true;
        }
        return isIntercept;
    }

    /**
     * This and the following helpers skip the interceptor and the tel, mail and foreign-scheme
     * steps, going straight to dispatchJump.
     */
    public boolean routeWithIntent(Context context, String uri, Intent intent) {
        return dispatchJump(context, uri, false, intent, -1);
    }

    public boolean route(Context context, String uri) {
        return dispatchJump(context, uri, false, null, -1);
    }

    public boolean routeSchemeWithIntent(Context context, String scheme, Intent intent) {
        return dispatchJump(context, TextUtils.concat(this.scheme, ":", "//", scheme).toString(), false, intent, -1);
    }

    public boolean routeSchemeForResult(Context context, String scheme, Intent intent, int requestCode) {
        return dispatchJump(context, TextUtils.concat(this.scheme, ":", "//", scheme).toString(), false, intent, requestCode);
    }

    public boolean routeScheme(Context context, String scheme) {
        return dispatchJump(context, TextUtils.concat(this.scheme, ":", "//", scheme).toString(), false, null, -1);
    }


    /**
     * Returns false for empty or non-app URIs. Otherwise it returns the JumpBean's own result, or
     * false after fallbackStart when the class cannot be loaded or built.
     */
    public boolean dispatchJump(final Context context, String uri, boolean isLogin, Intent intent, int requestCode) {

        if (TextUtils.isEmpty(uri)) return false;

        if (!uri.startsWith(getScheme())) return false;

        int length = uri.length();
        // The path ends at the first "?" or at the end of the string.
        length = uri.indexOf("?") != -1 && uri.indexOf("?") < uri.length() ? uri.indexOf("?") : length;
        String className = uri.substring(getScheme().length(), length);
        className = className.replace("/", "_");

        String packageName = context.getApplicationContext().getPackageName();
        String devTag = ".dev";
        // A trailing ".dev" is removed so that this build variant resolves the same jump classes
        // as the base package.
        packageName = packageName.endsWith(devTag) ? packageName.substring(0, packageName.length() - devTag.length()) : packageName;
        className = (String) TextUtils.concat(packageName, ".jumpBeans", ".JumpTo", className);
        try {
            final Class<?> clazz = Class.forName(className);
            // newInstance needs an accessible no-argument constructor; otherwise one of the caught
            // exceptions sends the call to fallbackStart.
            JumpBean jumpBean = (JumpBean) clazz.newInstance();

            // These values must be set before startActiviy so that the bean can read them while
            // starting.
            jumpBean.setRequestCode(requestCode);
            jumpBean.setIntent(intent);

            return jumpBean.startActiviy(context, uri, isLogin);

        } catch (ClassNotFoundException e) {
            fallbackStart(context, uri, intent, requestCode);
            e.printStackTrace();
        } catch (InstantiationException e) {
            fallbackStart(context, uri, intent, requestCode);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            fallbackStart(context, uri, intent, requestCode);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A launch happens only when the caller supplied an Intent with an explicit component. From an
     * Activity it uses startActivityForResult with the given code, which can be -1. Otherwise it
     * only logs, and shows a toast when LogUtil2.a() returns true.
     */
    private void fallbackStart(Context context, String uri, Intent intent, int requestCode) {

        if (intent != null && intent.getComponent() != null) {
            if (context instanceof Activity)
                ((Activity) context).startActivityForResult(intent, requestCode);
            else context.startActivity(intent);
        } else {
            LogUtil2.a("还未实现 " + uri + " 跳转");
            if (LogUtil2.a()) {
                Toast.makeText(context, "还未实现 " + uri + " 跳转", Toast.LENGTH_LONG).show();
            }
        }
    }

    public HashMap<String, String> parseQuery(String url) {
        return parseQueryMapped(url, null, null);
    }

    /**
     * Returns an empty map for null, empty or query-less URLs. A non-empty value is replaced by
     * mappedValue at the same index when the decoded value is found in key and both arrays have
     * the same length. The key array matches values, not parameter names: with key {"1"} and
     * mappedValue {"yes"}, "?on=1" gives on="yes".
     */
    public HashMap<String, String> parseQueryMapped(String url, String[] key, String[] mappedValue) {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(url)) return map;

        String query = null;
        if (url.indexOf("?") != -1 && url.indexOf("?") < url.length()) {
            query = url.substring(url.indexOf("?") + 1);
        } else return map;

        String[] params = TextUtils.isEmpty(query) ? null : query.split("&");
        if (params == null) return map;
        if (params.length == 0) return map;

        for (int i = 0; i < params.length; i++) {
            // The split limit of 2 keeps later "=" characters, so "u=a=b" gives key "u" and value
            // "a=b". Pairs with no value, such as "name=", are skipped.
            String[] keyValue = params[i].split("=", 2);
            if (keyValue == null) continue;
            if (keyValue.length <= 1 || keyValue[1].isEmpty()) continue;
            try {
                // URLDecoder throws on a bare "%", so it is rewritten to "%25", which decodes to
                // "%".
                String value = keyValue[1].equals("%") ? "%25" : keyValue[1];
                value = URLDecoder.decode(value, "UTF-8");
                value = StringUtils.inArrays(key, value) && (key != null) && (mappedValue != null) && key.length == mappedValue.length ? mappedValue[StringUtils.arraysIndexOf(key, value)] : value;
                // When a key repeats, the later pair overwrites the earlier one.
                map.put(keyValue[0], value);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Every entry is added as a String extra. A null map does nothing.
     */
    public void putExtrasFrom(HashMap<String, String> params, Intent jump) {
        if (params == null) return;

        Iterator<String> keyIterator = params.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            jump.putExtra(key, params.get(key));
        }
    }

    private boolean handleTelOrMail(final Context context, String uri, boolean isLogin, int requestCode) {
        boolean urlHandled;
        // Request code 2 forces phone handling whatever the URI says. The first number found in
        // the whole URI, using the default locale's country and POSSIBLE leniency, becomes the
        // "tel:" target. If none is found, the URI is kept as it was.
        if (requestCode == 2 || uri.startsWith("tel:")) {
            PhoneNumberMatch match;
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Iterable<PhoneNumberMatch> phoneNumberMatches = phoneUtil.findNumbers(uri, Locale.getDefault().getCountry(), PhoneNumberUtil.Leniency.POSSIBLE, Long.MAX_VALUE
            );
            if (phoneNumberMatches != null && phoneNumberMatches.iterator().hasNext()) {
                match = phoneNumberMatches.iterator().next();
                uri = TextUtils.concat("tel:", match.rawString()).toString();
            }

            final String telUri = uri;
            PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback() {
                @Override
                public void onRequestResult(int requestCode, String[] permissions, int[] grantResults) {
                    // The index is the callback's request code, which is 0 on PermissionHelper's
                    // immediate path and in its system request.
                    if (grantResults[requestCode] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(telUri));
                        context.startActivity(intent);
                    }
                }
            };
            // For a non-Activity context no permission is requested and no call is placed, yet the
            // method still reports the URI as handled.
            if (context instanceof Activity)
                PermissionHelper.getInstance().requestPermissions((Activity) context, new String[]{android.Manifest.permission.CALL_PHONE}, permissionCallback);

            urlHandled = true;
        } else if (uri.startsWith("mailto:")) {
            // ACTION_SENDTO with the mailto data limits the choice to mail apps. A missing handler
            // is caught, and the URI still counts as handled.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(uri));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            urlHandled = true;
        } else {
            urlHandled = false;
        }
        return urlHandled;
    }


    public String getScheme() {
        return TextUtils.concat(scheme, ":", "//").toString();
    }
}
