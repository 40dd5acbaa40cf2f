/*
 * Returns a plain MediaShareActivity intent, with no login flag, extras or flags, and makes no use
 * of the URL.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.utility.MediaShareActivity;

/**
 * 跳转极客视频
 */

public class JumpTomediaShare extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        return new Intent(context, MediaShareActivity.class);
    }
}
