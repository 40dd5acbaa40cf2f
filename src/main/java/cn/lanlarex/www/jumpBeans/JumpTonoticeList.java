/*
 * Sets the login flag and on every path returns a CLEAR_TOP NoticeCenterActivity intent. Under one
 * condition it first launches MainActivity itself.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.base.ActivityStack;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.notice.activity.NoticeCenterActivity;

/**
 * 通知列表
 */

public class JumpTonoticeList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        //来自H5且计数为0时, 先打开MainActivity, 再打开通知列表
        if (ActivityStack.getInstance().size() == 0 && isH5) {
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("ToMain", 3);
            mainIntent.putExtra("ToChild", 0);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // This MainActivity launch (ToMain 3, ToChild 0, SINGLE_TOP) is started directly here.
            // It therefore happens before the notice intent is even returned to the caller.
            context.startActivity(mainIntent);
        }
        //打开通知列表界面
        Intent intentNotice = new Intent(context, NoticeCenterActivity.class);
        intentNotice.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intentNotice;
    }
}
