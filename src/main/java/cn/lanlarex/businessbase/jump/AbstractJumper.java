/*
 * Base for routing jumps. It holds the login flag, replace flag, optional request code and
 * template Intent that a subclass uses when building and starting the target screen. initIntent
 * merges the template's extras into the new intent, then adds the URL parameters through
 * UrlRouter.
 */
package cn.lanlarex.businessbase.jump;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.router.UrlRouter;

import java.util.HashMap;

public abstract class AbstractJumper {

    private boolean isLogin = false;
    /**
     * Constant key string named like the isEndJump argument of jump and startActiviy.
     */
    public static final String isEndJump = "isEndJump";
    boolean isReplace = false;
    private Intent intent;
    /**
     * Null means no request code was set.
     */
    private Integer requestCode = null;

    public boolean isReplace() {
        return isReplace;
    }

    public void setReplace(boolean replace) {
        isReplace = replace;
    }

    protected abstract Intent jump(Context context, String path, boolean isEndJump);

    public abstract boolean startActiviy(Context context, String path, boolean isEndJump);

    public void initIntent(Context context, String jumpUrl, Intent intent, HashMap<String, String> params) {

        // Template extras are copied first and URL params afterwards, so a param with the same key
        // replaces the template's value.
        if (intent != null && this.intent != null) {
            intent.putExtras(this.intent);
        }

        UrlRouter.getInstance().putParamsToIntent(params, intent);
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
