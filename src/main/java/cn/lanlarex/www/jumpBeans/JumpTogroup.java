/*
 * Sets the login flag and picks the target by isH5. Jumps from H5 go to NoticeCenterActivity;
 * native jumps go to GroupMainActivity.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.notice.activity.NoticeCenterActivity;

import com.brarevio.community.group.activity.GroupMainActivity;

/**
 * 打开社群
 */

public class JumpTogroup extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        if (isH5) {
            Intent intent = new Intent(context, NoticeCenterActivity.class);
            return intent;
        } else {
            Intent intent = new Intent(context, GroupMainActivity.class);
            // CLEAR_TOP brings an existing GroupMainActivity in the task forward and drops the
            // activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return intent;
        }
    }
}
