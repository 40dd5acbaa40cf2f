/*
 * Opens the fans list without setting the login flag, so the screen starts directly, with the
 * tag's parameters as extras.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.personal.activity.FansListActivity;

public class JumpTouserFansList extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        return new Intent(context, FansListActivity.class);
    }
}
