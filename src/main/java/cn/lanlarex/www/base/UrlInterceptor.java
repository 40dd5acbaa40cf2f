/*
 * Routes URLs for the app's router. customInterceptor opens a native screen for product and
 * video-detail links and sends the legacy index page to home. It passes everything else to the
 * base class. afterInterceptor adds a one-time popup flag to market URLs, then opens the URL.
 * Non-web schemes go to ACTION_VIEW, and web URLs go to UrlOpener after a whitelist filter is
 * registered.
 */
package cn.lanlarex.www.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.BaseUrlInterceptor;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.base.filter.UrlFilter;
import cn.lanlarex.www.base.filter.UrlFilterRegistry;
import cn.lanlarex.www.base.link.UrlOpener;
import cn.lanlarex.www.ui.buy.activity.ShopDetailActivity;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.SPUtils;

import com.brarevio.video.activity.VideoMainActivity;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

public class UrlInterceptor extends BaseUrlInterceptor {
    @Override
    public boolean customInterceptor(Context context, String url, boolean newTask) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Native screens get false for newTask, so they always open with SINGLE_TOP whatever the
        // caller passed.
        if (openNativeActivity(context, url, false)) {
            return true;
        }
        // Any URL that begins with baseUrl plus "views/index.jsp" opens the home route.
        if (url.startsWith(UrlConstants.baseUrl + "views/index.jsp")) {
            UrlRouter.getInstance().openUri(context, (String) TextUtils.concat(UrlRouter.getInstance().getScheme(), "homePage"));
            return true;
        }
        return super.customInterceptor(context, url, newTask);
    }

    @Override
    public boolean afterInterceptor(Context context, String url, boolean newTask) {
        return openUrl(context, addPopUpParamForMarket(context, url), newTask);
    }


    private String addPopUpParamForMarket(Context context, String url) {
        // This runs only when the version code is 64 and the flag is unset. "…/market/index" then
        // becomes "…/market/index?isPopUp=1", or "&isPopUp=1" if a query already exists. The flag
        // is stored as true right away, so this happens once.
        if (url != null && url.contains("market/index")) {
            int versionCode = AppUtils.getVersionCode(context);
            boolean showUxjAlert = (Boolean) SPUtils.get(context, "USER_INFO", "SHOW_UXJ_ALERT", false);
            if (versionCode == 64 && !showUxjAlert) {
                url += (url.contains("?") ? "&" : "?") + "isPopUp=1";
                SPUtils.put(context, "USER_INFO", "SHOW_UXJ_ALERT", true);
            }
        }
        return url;
    }

    private boolean openNativeActivity(Context context, String url, boolean newTask) {
        Intent intent = null;
        if (url.contains("/product/getProduct")) {
            intent = new Intent(context, ShopDetailActivity.class);
            try {
                intent.putExtra(
                        "spuId",
                        Integer.parseInt(Uri.parse(url).getQueryParameter("spuId")));
            } catch (NumberFormatException e) {
                intent = null;
            }
        }else if(url.contains("/companyVideo/getVideoDetail")){
            intent=new Intent(context, VideoMainActivity.class);
            // Every query parameter of the URL is copied into the video screen's intent.
            UrlRouter.getInstance().putParamsToIntent(UrlRouter.getInstance().parseQuery(url), intent);
        }
        if (intent != null) {
            // NEW_TASK with CLEAR_TOP for a new task, otherwise SINGLE_TOP; setFlags replaces any
            // earlier flags.
            if (newTask) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            else intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            String navigationType = UrlRouter.getInstance().parseQuery(url).get("navigationType");
            context.startActivity(intent);
            // navigationType=replace finishes the current screen after the launch, but only when
            // the context is a BaseActivity.
            if (TextUtils.equals("replace", navigationType) && context instanceof BaseActivity) {
                ((BaseActivity) context).finish();
            }
            return true;
        }
        return false;
    }

    private boolean openUrl(Context context, String url, boolean newTask) {
        url = StringHandleZutil.repleaceDomain(url);
        boolean startWithOtherScheme = url.contains("://") && !url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("ftp://");
        if (startWithOtherScheme) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app handles the URI, so false is returned and the URL is reported as not
                // opened.
                return false;
            }
            return true;
        } else {
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;
            // A new filter is built and registered on every call, before UrlOpener opens the URL.
            UrlFilter urlFilter = new UrlFilter();
            urlFilter.addPattern("workspace.example/");
            urlFilter.addPattern("sharedoffice.example/");
            //添加白名单
            urlFilter.addPattern("https://passport.workspace.example/");
            urlFilter.addPattern(UrlRouter.getInstance().getScheme());
            urlFilter.addPattern(UrlConstants.baseUrl);
            urlFilter.addPattern("http://openweb.partner.example");
            UrlFilterRegistry.register(urlFilter, UrlOpener.class);
            return new UrlOpener(context, newTask).open(url);
        }
    }

}
