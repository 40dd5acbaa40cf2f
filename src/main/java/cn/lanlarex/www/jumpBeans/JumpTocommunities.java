/*
 * Opens CommunityListActivity with a plain explicit intent; the url and isPush are not read.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.map.activity.CommunityListActivity;

public class JumpTocommunities extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        return new Intent(context, CommunityListActivity.class);
    }

}
