/*
 * Calls the inherited setLogin(true) and maps this jump to an intent for ShortRentDeskActivity,
 * with no extras.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.buy.activity.ShortRentDeskActivity;

public class JumpTobookingStation extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        setLogin(true);
        return new Intent(context, ShortRentDeskActivity.class);
    }
}
