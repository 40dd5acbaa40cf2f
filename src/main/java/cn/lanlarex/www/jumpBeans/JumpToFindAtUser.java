/*
 * Builds an explicit intent for FindAtUserListActivity; the url and isPush are not read and no
 * extras are added.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.feed.activity.FindAtUserListActivity;

public class JumpToFindAtUser extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        return new Intent(context, FindAtUserListActivity.class);
    }
}
