/*
 * Opens the user detail web page instead of an activity. startActiviy passes an empty intent and
 * the parsed query to initIntent, takes a user id from the resulting extras, and routes to baseUrl
 * plus user/userDetail through UrlRouter.
 */
package cn.lanlarex.www.jumpBeans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;

import java.util.HashMap;

/**
 * 用户个人信息
 */

public class JumpToprofile extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        return new Intent();
    }

    @Override
    public boolean startActiviy(Context context, String url, boolean isH5) {
        Intent intent = jump(context, url, isH5);
        HashMap<String, String> paramterMap = UrlRouter.getInstance().parseQuery(url);
        initIntent(context, url, intent, paramterMap);
        if (null != intent) {
            int uid = getIdFromIntent(intent);
            int userId = UserVo.get(context).getId();
            // An id of 0, whether absent or given as 0, falls back to the signed-in user's id from
            // UserVo. For example, uid=25 opens user 25, while no id opens the current user.
            int realId = uid == 0 ? userId : uid;
            toH5HomePage(context, realId);
            return true;
        }
        return false;
    }

    private void toH5HomePage(Context context, int id) {
        //用户个人信息页
        String realUrl = UrlConstants.baseUrl + "user/userDetail?userId=" + id;
        // The context must be an Activity for this cast to succeed.
        UrlRouter.getInstance().openUri((Activity) context, realUrl);
    }

    /**
     * uid takes precedence over userId. The extra is turned into a string, so it may be stored as
     * any type, but a non-numeric value makes Integer.valueOf throw.
     */
    private int getIdFromIntent(Intent intent) {
        String idStr = null;
        if (intent.hasExtra("uid")) {
            idStr = String.valueOf(intent.getExtras().get("uid"));
        } else if (intent.hasExtra("userId")) {
            idStr = String.valueOf(intent.getExtras().get("userId"));
        } else {
            idStr = "0";
        }
        return Integer.valueOf(idStr);
    }
}
