/*
 * Returns a plain Intent to FollowListActivity; the URL and push flag are ignored and all launch
 * handling is left to the base class.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.personal.activity.FollowListActivity;

public class JumpTouserFollowList extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        return new Intent(context, FollowListActivity.class);
    }
}
