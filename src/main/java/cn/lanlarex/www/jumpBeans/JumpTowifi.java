/*
 * Marks login as required on every call before returning an Intent to WifiAuthActivity, so a
 * BaseActivity caller launches it only through checkLogin.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.home.WifiAuthActivity;

public class JumpTowifi extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        setLogin(true);
        return new Intent(context, WifiAuthActivity.class);
    }
}
