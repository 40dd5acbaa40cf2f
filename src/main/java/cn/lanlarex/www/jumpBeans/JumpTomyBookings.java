/*
 * Sets the login flag and returns a plain PlaceOrderActivity intent, ignoring the URL and isH5.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.personal.activity.PlaceOrderActivity;

/**
 * 我的预定
 */

public class JumpTomyBookings extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        return new Intent(context, PlaceOrderActivity.class);
    }
}
