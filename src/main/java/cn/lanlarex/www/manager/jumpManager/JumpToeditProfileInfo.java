/*
 * Maps this jump to an intent for UserInfoActivity, with no extras and no use of url or isLaunch.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.personal.activity.UserInfoActivity;

public class JumpToeditProfileInfo extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        return new Intent(context, UserInfoActivity.class);
    }
}
