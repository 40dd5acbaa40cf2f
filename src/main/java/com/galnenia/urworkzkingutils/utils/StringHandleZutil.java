package com.galnenia.urworkzkingutils.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.lanlarex.businessbase.network.UrlConstants;

/**
 * String helpers: URL rewriting for share links and scanned codes, parameter edits, and the input
 * checks of the login, invoice, visitor and real-name forms.
 */
public class StringHandleZutil {

    /**
     * Text followed by a number, e.g. ("opened", 0) gives "opened0".
     */
    public static String concat(String text, int num) {
        return text + num;
    }

    /**
     * A price with its currency sign in front, e.g. ("¥", "12.00") gives "¥12.00".
     */
    public static String priceAppend(Context context, String sign, String price) {
        return (sign == null ? "" : sign) + (price == null ? "" : price);
    }

    /**
     * Points a link of one of the app's own domains (host ending in the web domain suffix
     * UrlConstants.webBaseUrl) at the host of the current environment (UrlConstants.baseUrl).
     * Other text, e.g. a "$$$MJ" door code, comes back unchanged.
     */
    public static String repleaceDomain(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(UrlConstants.baseUrl)
                || TextUtils.isEmpty(UrlConstants.webBaseUrl)) {
            return url;
        }
        String trimmed = url.trim();
        Uri uri = Uri.parse(trimmed);
        Uri base = Uri.parse(UrlConstants.baseUrl);
        String host = uri.getHost();
        if (host == null || base.getHost() == null || !host.endsWith(UrlConstants.webBaseUrl)) {
            return url;
        }
        return uri.buildUpon().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority()).build().toString();
    }

    /**
     * Same rewrite as repleaceDomain, used for the links that are shared out of the app.
     */
    public static String repleaceShareDomain(String url) {
        return repleaceDomain(url);
    }

    /**
     * Scheme and host of a link without its path, query or fragment, e.g.
     * "https://a.example/b?c=1" gives "https://a.example". Null gives "".
     */
    public static String excludeTail(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int start = url.indexOf("://");
        int from = start < 0 ? 0 : start + 3;
        int end = url.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int index = url.indexOf(c, from);
            if (index >= 0 && index < end) {
                end = index;
            }
        }
        return url.substring(0, end);
    }

    /**
     * Removes the "appSource" query parameter from a link.
     */
    public static String deleteUrlAppSource(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String result = url.replaceAll("([?&])appSource=[^&#]*&?", "$1");
        if (result.endsWith("?") || result.endsWith("&")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Replaces the value of the query parameter {@code name} in {@code url} with {@code value}.
     */
    public static String replaceAccessTokenReg(String url, String name, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return url;
        }
        return url.replaceAll("(" + Pattern.quote(name) + "=)[^&#]*", "$1" + Matcher.quoteReplacement(value == null ? "" : value));
    }

    /**
     * The Chinese characters of a text, joined, e.g. "a提示b" gives "提示".
     */
    public static String getChineseII(String text) {
        StringBuilder builder = new StringBuilder();
        if (text == null) {
            return "";
        }
        Matcher matcher = Pattern.compile("[\\u4e00-\\u9fa5]+").matcher(text);
        while (matcher.find()) {
            builder.append(matcher.group());
        }
        return builder.toString();
    }

    /**
     * The file extension of a path or URL without the dot ("" when there is none).
     */
    public static String parseSuffix(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        int slash = name.lastIndexOf('/');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return name.substring(dot + 1);
    }

    public static boolean imgIsGif(String path) {
        return "gif".equalsIgnoreCase(parseSuffix(path));
    }

    /**
     * Whether the text is an http(s) link (ConstantZutil.REGEX_URL).
     */
    public static boolean isUrl(String text) {
        return !TextUtils.isEmpty(text) && Pattern.matches(ConstantZutil.REGEX_URL, text.trim());
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email.trim());
    }

    /**
     * Password rule: letters and digits, at least one of each.
     */
    public static boolean checkPwd(String password) {
        return !TextUtils.isEmpty(password) && Pattern.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]+$", password);
    }

    /**
     * Mainland identity card number: 15 digits, or 17 digits and a digit or X.
     */
    public static boolean checkIdCardNum(Object idCard) {
        if (idCard == null) {
            return false;
        }
        return Pattern.matches("^(\\d{15}|\\d{17}[0-9Xx])$", idCard.toString().trim());
    }

    /**
     * Mobile number check for a country calling code: mainland numbers ("86") are 11 digits
     * starting with 1, other countries 5 to 15 digits.
     */
    public static boolean checkMobileStrWorld(Context context, String mobile, String countryCode) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        if (TextUtils.isEmpty(countryCode) || ConstantZutil.COUNTRY_CODE_CN.equals(countryCode)) {
            return Pattern.matches("^1\\d{10}$", mobile);
        }
        return Pattern.matches("^\\d{5,15}$", mobile);
    }

    /**
     * The digits of a text, e.g. "+86" gives "86".
     */
    public static String extractNumFromStr(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[^0-9]", "");
    }

    public static boolean strMatche(String text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }

    /**
     * The app's versionCode (0 if it cannot be read).
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
