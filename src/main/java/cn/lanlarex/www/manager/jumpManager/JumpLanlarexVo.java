/*
 * Launches the target of a jump tag. A subclass's jump builds the Intent, the tag's parameters are
 * copied onto it as extras, and startActiviy then decides whether and how to start it. An
 * isEndJump extra means jump already did the work. A navigationType of replace makes the caller
 * finish. Push jumps start in a new task, and a set login flag sends a BaseActivity caller through
 * its login check first. Subclasses set the login and request-code state from jump, and
 * startActiviy reads it afterwards.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.www.manager.JumpUrlParser;

import java.util.HashMap;

public abstract class JumpLanlarexVo extends JumpVo {
    /**
     * Same key the subclasses put on their returned intents to mark a jump that needs no launch.
     */
    private static final String isEndJump="isEndJump";
    private boolean isLogin = false;
    boolean isReplace = false;
    @Override
    public boolean isReplace() {
        return isReplace;
    }

    @Override
    public void setReplace(boolean replace) {
        isReplace = replace;
    }

    @Override
    public boolean startActiviy(final Context context, String tag, boolean isPushJump) {
        Intent intent = jump(context, tag, isPushJump);
        HashMap<String, String> tagMap = JumpUrlParser.getInstance().parseParams(tag);
        initIntent(context, tag, intent, tagMap);

        if (intent == null) {
            return false;
        }
        // The jump already did its work; nothing to start
        if(intent.hasExtra(isEndJump)){
            return true;
        }
        if(tagMap!=null && tagMap.containsKey("navigationType")){
            // Any other navigationType value resets isReplace to false; without the key, the value
            // from setReplace or an earlier call stands.
            isReplace = TextUtils.equals(tagMap.get("navigationType"),"replace");
            intent.putExtra("redirect",isReplace);
        }
        if (isPushJump) {
            // setFlags replaces any flags jump already set, so a CLEAR_TOP or SINGLE_TOP from a
            // subclass becomes CLEAR_TOP plus NEW_TASK here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if(isLogin()){
            if(context instanceof BaseActivity){
               startNewBaseActivity(context,intent);
            }else {
                // On this path the request code and the replace flag are not applied; the intent
                // starts plainly.
                context.startActivity(intent);
            }
        }else {
            if(context instanceof Activity){
                if(requestCode==null){
                    context.startActivity(intent);
                }else {
                    ((Activity)context).startActivityForResult(intent,requestCode);
                }
                if(isReplace){
                    ((Activity)context).finish();
                }
            }else {
                context.startActivity(intent);
            }

        }
        return true;
    }

    /**
     * Defers the launch until BaseActivity.checkLogin calls the listener, then applies the same
     * request-code and replace rules as the direct Activity path.
     */
    private void startNewBaseActivity(final Context context, final Intent finalIntent) {
        ((BaseActivity)context).checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                if(requestCode==null){
                    context.startActivity(finalIntent);
                }else {
                    ((BaseActivity)context).startActivityForResult(finalIntent,requestCode);
                }
                if(isReplace){
                    ((BaseActivity)context).finish();
                }
            }
        });
    }

    @Override
    public boolean isLogin() {
        return isLogin;
    }

    @Override
    public void setLogin(boolean login) {
        isLogin = login;
    }

    private Integer requestCode=null;

    @Override
    public Integer getRequestCode() {
        return requestCode;
    }

    @Override
    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    protected abstract Intent jump(Context context, String tag, boolean isPushJump);
}
