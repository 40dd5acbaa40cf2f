/*
 * Opens the web page named by the tag's url parameter. JumpUrlParser.handleUrl gets the url first,
 * and the jump falls back to WebActivity only when that returns false.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.www.manager.JumpUrlParser;
import cn.lanlarex.www.ui.utility.WebActivity;

import java.util.HashMap;

public class JumpTowebPage extends JumpLanlarexVo {
    /**
     * Holds the result of the last handleUrl call.
     */
    boolean excuted = false;
    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        HashMap<String, String> paramMap = JumpUrlParser.getInstance().parseParams(tag);
        tag = paramMap.get("url");
        // Login need comes from the inner url's own parameters: isNeedLogin=1 sets the flag, any
        // other value clears it, and absence keeps it.
        paramMap = JumpUrlParser.getInstance().parseParams(tag);
        if (paramMap!=null && paramMap.containsKey("isNeedLogin")) {
            setLogin(TextUtils.equals(paramMap.get("isNeedLogin"), "1"));
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("isPush", isPushJump);
        return intent;
    }

    @Override
    public boolean startActiviy(Context context, String tag, boolean isPushJump) {
        HashMap<String, String> paramMap = JumpUrlParser.getInstance().parseParams(tag);
        excuted = JumpUrlParser.getInstance().handleUrl(context, paramMap.get("url"), isPushJump);
        if(excuted) return true;
        return super.startActiviy(context, tag, isPushJump);

    }
}
