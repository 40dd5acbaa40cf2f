/*
 * Login callback that reloads the scan activity's content by calling initContent once a login
 * result arrives.
 */
package cn.lanlarex.www.ui.qrcode;

import cn.lanlarex.businessbase.base.LoginResultListener;

class ScanActivity$1 implements LoginResultListener {
    final ScanActivity activity;

    ScanActivity$1(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loginResultListener() {
        activity.initContent();
    }
}
