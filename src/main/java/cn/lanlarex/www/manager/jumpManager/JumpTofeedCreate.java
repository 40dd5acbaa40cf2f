package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.group.activity.GroupCreateNewsActivity;

/**
 * Opens GroupCreateNewsActivity after setLogin(true); url and isLaunch are unused.
 */
public class JumpTofeedCreate extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        setLogin(true);
        return new Intent(context, GroupCreateNewsActivity.class);
    }
}
