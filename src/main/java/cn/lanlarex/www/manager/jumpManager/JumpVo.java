/*
 * Base contract for a jump: jump builds the Intent for a tag and startActiviy launches it. Login,
 * replace and request-code settings steer the launch.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.manager.JumpUrlParser;

import java.util.HashMap;

public abstract class JumpVo {
    protected abstract Intent jump(Context context, String tag, boolean isPushJump) ;
    public static final String isEndJump="isEndJump";
    /**
     * JumpLanlarexVo declares its own fields with these names and overrides every accessor, so its
     * subclasses keep this state there.
     */
    private boolean isLogin = false;
    boolean isReplace = false;
    public boolean isReplace() {
        return isReplace;
    }

    public void setReplace(boolean replace) {
        isReplace = replace;
    }

    public abstract boolean startActiviy(final Context context, String tag, boolean isPushJump) ;

    /**
     * Copies the parsed tag parameters onto the intent through JumpUrlParser.putExtras; context
     * and tag are not read here.
     */
    public void initIntent(final Context context, String tag, Intent intent, HashMap<String, String> tagMap) {
       JumpUrlParser.getInstance().putExtras(tagMap,intent);
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    private Integer requestCode=null;

    public Integer getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }
}
