/*
 * Opens WorkstageMapActivity after calling setLogin(false), so login is explicitly set off for
 * this route.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.map.WorkstageMapActivity;

public class JumpTocommunityMap extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        setLogin(false);
        return new Intent(context, WorkstageMapActivity.class);
    }

}
