/*
 * Base type for per-route targets that UriRouter.dispatchJump builds by reflection. Subclasses
 * supply startActiviy and jump. Before startActiviy runs, the router stores the caller's Intent
 * and request code here. initIntent then merges the caller's extras and the query parameters into
 * the outgoing Intent.
 */
package com.lanlarex.intercept.jump;

import android.content.Context;
import android.content.Intent;

import com.lanlarex.intercept.UriRouter;

import java.util.HashMap;

public abstract class JumpBean {

    public static final String isEndJump = "isEndJump";

    private boolean isLogin = false;
    private Intent intent;
    /**
     * The value stays null until the router sets it; the router passes -1 when no result is
     * wanted.
     */
    private Integer requestCode = null;
    boolean isReplace = false;

    public JumpBean() {
    }

    public boolean isReplace() {
        return isReplace;
    }

    public void setReplace(boolean replace) {
        isReplace = replace;
    }

    abstract public boolean startActiviy(Context context, String uri, boolean needLogin);

    /**
     * 初始化附带参数
     *
     * @param extra
     * @param intent
     */
    public void initIntent(Context context, String uri, Intent intent, HashMap<String, String> extra) {

        // The caller Intent's extras are copied first and the query parameters second, so a query
        // parameter with the same key wins.
        if (intent != null && this.intent != null) intent.putExtras(this.intent);
        UriRouter.getInstance().putExtrasFrom(extra, intent);
    }

    abstract protected Intent jump(Context context, String uri, boolean needLogin);

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }


    public Integer getRequestCode() {
        return requestCode;
    }

    /**
     * dispatchJump calls this with its own request code before startActiviy runs.
     */
    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Holds the caller's Intent, which may be null; initIntent copies its extras into the outgoing
     * Intent.
     */
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
