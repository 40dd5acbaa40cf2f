/*
 * Routes a url that carries a nested url query parameter. startActiviy first asks UrlRouter to
 * jump straight to that nested url and falls back to the base flow only when jumpToTarget returns
 * false. In that fallback, jump opens MapWebActivity and takes isNeedLogin from the nested url's
 * own query.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.MapWebActivity;

import java.util.HashMap;

public class JumpToMapWeb extends JumpLanlarexVo {
    /**
     * Holds the result of the most recent jumpToTarget call.
     */
    boolean excuted = false;

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        String subUrl = UrlRouter.getInstance().parseQuery(url).get("url");
        HashMap<String, String> args = UrlRouter.getInstance().parseQuery(subUrl);
        if (args != null && args.containsKey("isNeedLogin")) {
            // Only the exact value "1" gives true; values such as "0" or "true" give false, and an
            // absent key leaves login unchanged.
            setLogin(TextUtils.equals(args.get("isNeedLogin"), "1"));
        }

        Intent intent = new Intent(context, MapWebActivity.class);
        intent.putExtra("isPush", isPush);
        return intent;
    }

    @Override
    public boolean startActiviy(Context context, String url, boolean isPush) {
        HashMap<String, String> args = UrlRouter.getInstance().parseQuery(url);
        excuted = UrlRouter.getInstance().jumpToTarget(context, args.get("url"), isPush, null, 0);
        if (excuted) {
            return true;
        }
        return super.startActiviy(context, url, isPush);
    }
}
