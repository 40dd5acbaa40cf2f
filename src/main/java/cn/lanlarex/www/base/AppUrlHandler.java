/*
 * Decides how the router opens an address. Known paths open native screens, the web home page goes
 * to the app's home route, and anything else falls to the base interceptor. Addresses the router
 * still leaves unhandled get the market pop-up parameter when it applies, then go either to
 * another app through ACTION_VIEW or to UrlOpener with a registered prefix filter. The order of
 * checks matters, because the first match wins.
 */
package cn.lanlarex.www.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.www.base.filter.UrlFilter;
import cn.lanlarex.www.base.filter.UrlFilterRegistry;
import cn.lanlarex.www.base.link.UrlOpener;
import cn.lanlarex.www.ui.buy.activity.ShopDetailActivity;
import cn.lanlarex.www.utils.SpUtils;
import cn.lanlarex.www.utils.AppInfoUtils;

import com.brarevio.musicplayer.activity.SubjectActivity;
import com.brarevio.video.activity.VideoMainActivity;
import com.lanlarex.intercept.UriInterceptor;
import com.lanlarex.intercept.UriRouter;

public class AppUrlHandler extends UriInterceptor {
    @Override
    public boolean onInterceptUri(Context context, String uri, boolean isHttps) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        // Native pages are checked before the home-page match. Passing false here means screens
        // opened from this path always get SINGLE_TOP.
        if (openInternalPage(context, uri, false)) {
            return true;
        }
        if (uri.startsWith(AppConstants.BASE_URL + "views/index.jsp")) {
            UriRouter.getInstance().route(context, (String) TextUtils.concat(new CharSequence[]{UriRouter.getInstance().getScheme(), "homePage"}));
            return true;
        }
        return super.onInterceptUri(context, uri, isHttps);
    }

    @Override
    public boolean onUnhandledUri(Context context, String url, boolean isHttps) {
        return openInBrowser(context, appendMarketParams(context, url), isHttps);
    }

    private String appendMarketParams(Context activity, String url) {
        // The pop-up flag is added to the market index only on version code 64 and only once. The
        // stored flag blocks later calls, so "…/market/index" becomes "…/market/index?isPopUp=1"
        // the first time only.
        if (url != null && url.contains("market/index")) {
            int versionCode = AppInfoUtils.getVersionCode(activity);
            boolean showUxjAlert = ((Boolean) SpUtils.get(activity, "USER_INFO", "SHOW_UXJ_ALERT", Boolean.valueOf(false))).booleanValue();
            if (versionCode == 64 && !showUxjAlert) {
                url = url + (url.contains("?") ? "&" : "?") + "isPopUp=1";
                SpUtils.put(activity, "USER_INFO", "SHOW_UXJ_ALERT", Boolean.valueOf(true));
            }
        }
        return url;
    }

    private boolean openInternalPage(Context context, String url, boolean isHttps) {
        Intent intent = null;
        // Path fragments are tested in order and only the first match builds an intent.
        if (url.contains("/product/getProduct")) {
            intent = new Intent(context, ShopDetailActivity.class);
            intent.putExtra("url", url);
        } else if (url.contains("/companyVideo/getVideoDetail")) {
            intent = new Intent(context, VideoMainActivity.class);
            UriRouter.getInstance().putExtrasFrom(UriRouter.getInstance().parseQuery(url), intent);
        } else if (url.contains("/v2/classroom/courseDetail/")) {
            int indexStart = url.indexOf("/v2/classroom/courseDetail/");
            // The id is the text after the path up to any '?', so "…/courseDetail/42?x=1" gives
            // "42".
            String idStr = url.substring("/v2/classroom/courseDetail/".length() + indexStart);
            idStr = idStr.substring(0, idStr.contains("?") ? idStr.indexOf("?") : idStr.length());
            intent = new Intent(context, SubjectActivity.class);
            intent.putExtra("id", idStr);
        }
        if (intent == null) {
            return false;
        }
        // With isHttps the screen starts in a new task and clears anything above it. Otherwise an
        // existing copy on top is reused.
        intent.setFlags(isHttps ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP : Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String type = UriRouter.getInstance().parseQuery(url).get("navigationType");
        context.startActivity(intent);
        // A navigationType of "replace" finishes the calling screen after the new one starts, but
        // only when the context is a BaseActivity.
        if (TextUtils.equals("replace", type) && (context instanceof BaseActivity)) {
            ((BaseActivity) context).finish();
        }
        return true;
    }

    private boolean openInBrowser(Context context, String url, boolean isHttps) {
        boolean isCustomURLProtocol = true;
        // Only schemes other than http, https and ftp count as custom. Addresses without "://" are
        // treated as web addresses.
        if (!url.contains("://") || url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://")) {
            isCustomURLProtocol = false;
        }
        if (isCustomURLProtocol) {
            Intent action = new Intent();
            action.setAction("android.intent.action.VIEW");
            action.setData(Uri.parse(url));
            try {
                context.startActivity(action);
            } catch (ActivityNotFoundException e) {
                // Returns false when no installed app handles the custom scheme, instead of
                // letting the exception escape.
                return false;
            }
            return true;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        // A new prefix filter is built and registered with UrlOpener on every call before the
        // address is opened.
        UrlFilter urlFilter = new UrlFilter();
        urlFilter.addPrefix("//m.company.example/");
        urlFilter.addPrefix("https://passport.company.example/");
        urlFilter.addPrefix(UriRouter.getInstance().getScheme());
        urlFilter.addPrefix(AppConstants.BASE_URL);
        urlFilter.addPrefix("http://openweb.partner.example");
        UrlFilterRegistry.register(urlFilter, UrlOpener.class);
        return new UrlOpener(context, isHttps).open(url);
    }
}
