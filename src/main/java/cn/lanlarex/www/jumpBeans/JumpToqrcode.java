/*
 * Sets the login flag and returns a ScanActivity intent with SINGLE_TOP, so a scanner already on
 * top of the stack is reused rather than duplicated.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.qrcode.ScanActivity;

/**
 * 打开扫码界面
 */

public class JumpToqrcode extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        Intent intent = new Intent(context, ScanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}
