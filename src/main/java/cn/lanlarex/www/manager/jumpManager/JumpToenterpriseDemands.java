package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.feed.activity.URequestActivity;

/**
 * Opens URequestActivity after setLogin(true); url and isLaunch are unused.
 */
public class JumpToenterpriseDemands extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        setLogin(true);
        return new Intent(context, URequestActivity.class);
    }
}
