package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.feed.activity.URequestActivity;

/**
 * 进入需求列表页
 */
public class JumpToenterpriseDemands extends JumpLanlarexVo {

    /**
     * Requires login before the demand list opens.
     */
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        setLogin(true);
        Intent intent = new Intent(context, URequestActivity.class);
        return intent;
    }
}
