/*
 * Opens the long-rent desk order confirmation screen with the login flag set, so a BaseActivity
 * caller checks login before launching.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.buy.activity.LongRentDeskOrderConfirmActivity;

public class JumpTolongRentDeskConfirmOrder extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        setLogin(true);
        return new Intent(context, LongRentDeskOrderConfirmActivity.class);
    }
}
