package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.ui.utility.WebActivity;

import java.util.HashMap;

public class JumpTowebPage extends JumpLanlarexVo {
    boolean excuted = false;
    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        HashMap<String, String> paramMap = UrlRouter.getInstance().parseQuery(tag);
        tag = paramMap.get("url");
        paramMap = UrlRouter.getInstance().parseQuery(tag);
        if (paramMap!=null && paramMap.containsKey("isNeedLogin")) {
            setLogin(TextUtils.equals(paramMap.get("isNeedLogin"), "1"));
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("isPush", isPushJump);
        return intent;
    }

    @Override
    public boolean startActiviy(Context context, String tag, boolean isPushJump) {
        HashMap<String, String> paramMap = UrlRouter.getInstance().parseQuery(tag);
        excuted = UrlRouter.getInstance().jumpToTarget(context, paramMap.get("url"), isPushJump, null, 0);
        if(excuted) return true;
        return super.startActiviy(context, tag, isPushJump);

    }
}
