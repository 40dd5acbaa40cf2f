/*
 * Handles a URL whose url query parameter wraps another target. startActiviy first offers that
 * inner URL to the router, and only if the router reports no jump does it fall back to opening
 * WebActivity through the base class. In that fallback, jump reads isNeedLogin from the inner URL,
 * and the value 1 makes the base class require login first.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.ui.utility.WebActivity;

import java.util.HashMap;

public class JumpTowebPage extends JumpLanlarexVo {
    /**
     * Holds whether the router handled the inner URL on the latest call.
     */
    boolean excuted = false;

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {

        HashMap<String, String> params = UrlRouter.getInstance().parseQuery(url);

        String url1 = params.get("url");
        // The inner URL's own query is parsed, so isNeedLogin must sit inside the wrapped URL, not
        // in the outer one.
        params = UrlRouter.getInstance().parseQuery(url1);
        if (params != null) {
            if (params.containsKey("isNeedLogin")) {
                // Any value other than 1 clears the login requirement; a missing key leaves the
                // earlier setting in place.
                setLogin(TextUtils.equals(params.get("isNeedLogin"), "1"));
            }
        }
        Intent i = new Intent(context, WebActivity.class);
        i.putExtra("isPush", isPush);
        return i;
    }

    @Override
    public boolean startActiviy(Context context, String url, boolean isPush) {
        HashMap<String, String> params = UrlRouter.getInstance().parseQuery(url);
        // The inner URL goes to the router first; when it returns true, the base class launch is
        // skipped entirely.
        excuted = UrlRouter.getInstance().jumpToTarget(context, params.get("url"), isPush, null, 0);
        if (excuted) {
            return true;
        }
        return super.startActiviy(context, url, isPush);
    }
}
