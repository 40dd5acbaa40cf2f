/*
 * Base for URL-driven jumpers: a subclass builds an Intent from the URL in jump, and startActiviy
 * then merges query parameters, applies navigation and push flags, and launches it. Three mutable
 * fields steer the launch: isReplace, isLogin and requestCode. Subclasses may set the latter two
 * inside jump, since jump runs before they are read. A returned Intent carrying the isEndJump
 * extra means jump already did the work, so nothing is launched. The fields are not reset between
 * calls, so a reused jumper keeps values set by an earlier URL.
 */
package cn.lanlarex.www.jumpBeans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.jump.AbstractJumper;

import java.util.HashMap;

/**
 * LanlarexApp 跳转抽象类
 */
public abstract class JumpLanlarexVo extends AbstractJumper {
    /**
     * Extra key a subclass puts on its returned Intent to say jump already handled the request;
     * only its presence is checked, never its value.
     */
    private static final String isEndJump = "isEndJump";

    @Override
    public boolean isReplace() {
        return isReplace;
    }

    @Override
    public void setReplace(boolean replace) {
        isReplace = replace;
    }

    /**
     * Set from the navigationType query parameter in startActiviy; when true, the calling activity
     * is finished after the new one is started.
     */
    boolean isReplace = false;

    /**
     * 组装跳转的Bean
     *
     * @param context
     * @param url     跳转链接
     * @param isPush  是否来至于Push
     * @return 跳转的Intent
     */
    @Override
    protected abstract Intent jump(Context context, String url, boolean isPush);

    @Override
    public boolean startActiviy(Context context, String url, boolean isPush) {
        // jump runs first so that subclasses can call setLogin or setRequestCode before those
        // values are read below; a null result makes this method return false.
        Intent i = jump(context, url, isPush);
        // Parameters from the current intent's url extra are merged over those of the given URL,
        // so the current intent's value wins on a duplicate key. Example: the given URL has
        // navigationType=push and the intent's url has navigationType=replace, which gives
        // replace.
        HashMap<String, String> params = UrlRouter.getInstance().parseQuery(url);
        if (getIntent() != null && getIntent().hasExtra("url")) {
            params.putAll(UrlRouter.getInstance().parseQuery(getIntent().getStringExtra("url")));
        }
        // initIntent receives the merged parameters and runs before the null check, so it is also
        // called when jump returned null.
        initIntent(context, url, i, params);
        if (i != null) {
            if (i.hasExtra(isEndJump)) {
                return true;
            }
            if (params != null) {
                if (params.containsKey("navigationType")) {
                    // Only the exact value replace sets isReplace; any other value present clears
                    // it and writes redirect=false.
                    isReplace = TextUtils.equals(params.get("navigationType"), "replace");
                    i.putExtra("redirect", isReplace);
                }
            }
            // Pushed jumps get new-task plus clear-top, overwriting any flags jump set.
            if (isPush) {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // With login required and a BaseActivity caller, the launch waits until checkLogin
            // reports back.
            if (isLogin() && context instanceof BaseActivity) {
                startBaseActivity(context, i);
            } else if (context instanceof Activity) {
                // A null requestCode starts the activity without a result; otherwise the caller
                // gets the result under that code.
                if (requestCode == null) {
                    context.startActivity(i);
                } else {
                    ((Activity) context).startActivityForResult(i, requestCode);
                }
                if (isReplace) {
                    ((Activity) context).finish();
                }
            } else {
                // A non-activity context needs the new-task flag to start an activity; any flags
                // from jump are overwritten here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }
            return true;
        }
        return false;
    }

    /**
     * Repeats the start-and-maybe-finish steps of the activity branch inside the login callback,
     * so requestCode and isReplace are read when the callback fires, not when checkLogin is
     * called.
     */
    private void startBaseActivity(final Context context, final Intent finalIntent) {
        ((BaseActivity) context).checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                if (requestCode == null) {
                    context.startActivity(finalIntent);
                } else {
                    ((BaseActivity) context).startActivityForResult(finalIntent, requestCode);
                }
                if (isReplace){
                    ((BaseActivity)context).finish();
                }
            }
        });
    }

    private boolean isLogin = false;

    @Override
    public boolean isLogin() {
        return isLogin;
    }

    @Override
    public void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * Null means start without a result; the system settings jumper sets it to 1.
     */
    private Integer requestCode = null;

    @Override
    public Integer getRequestCode() {
        return requestCode;
    }

    @Override
    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }
}
