package cn.lanlarex.www.manager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.router.UrlRouter;

import java.util.HashMap;

/**
 * Link handling of the older jumpers (cn.lanlarex.www.manager.jumpManager): query parsing, extras
 * and opening an app link, all done by the app's {@link UrlRouter}.
 */
public class JumpUrlParser {

    private static final JumpUrlParser INSTANCE = new JumpUrlParser();

    public static JumpUrlParser getInstance() {
        return INSTANCE;
    }

    /** The link's query parameters, decoded; never null. */
    public HashMap<String, String> parseParams(String url) {
        return UrlRouter.getInstance().parseQuery(url);
    }

    /** As parseParams, with a decoded value found in keys replaced by the value at the same index. */
    public HashMap<String, String> parseParamsWithKeys(String url, String[] keys, String[] values) {
        return UrlRouter.getInstance().parseQuery(url, keys, values);
    }

    /** Puts every parameter into the intent as a string extra. */
    public void putExtras(HashMap<String, String> params, Intent intent) {
        UrlRouter.getInstance().putParamsToIntent(params, intent);
    }

    /** True if the url is an app link that was handed to its page. */
    public boolean handleUrl(Context context, String url, boolean isPush) {
        return UrlRouter.getInstance().jumpToTarget(context, url, isPush, null, 0);
    }
}
