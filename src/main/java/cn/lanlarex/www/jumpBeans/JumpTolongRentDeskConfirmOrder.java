/*
 * Returns an Intent for the long-rent desk order confirmation screen and sets the login flag to
 * true for this jump every time.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.buy.activity.LongRentDeskOrderConfirmActivity;

public class JumpTolongRentDeskConfirmOrder extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String currentUrl, boolean targetLogin) {
        setLogin(true);
        return new Intent(context,LongRentDeskOrderConfirmActivity.class);
    }
}
