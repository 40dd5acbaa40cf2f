/*
 * Opens PlaceOrderActivity with the login flag set, so a BaseActivity caller runs its login check
 * before the screen starts.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.personal.activity.PlaceOrderActivity;

public class JumpTomyBookings extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        setLogin(true);
        return new Intent(context, PlaceOrderActivity.class);
    }

}
