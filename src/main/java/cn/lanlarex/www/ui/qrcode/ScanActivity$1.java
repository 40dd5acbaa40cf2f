package cn.lanlarex.www.ui.qrcode;

import cn.lanlarex.businessbase.base.LoginResultListener;

/**
 * Passes the login-result callback on to ScanActivity.onLoginResult.
 */
class ScanActivity$1 implements LoginResultListener {
    final ScanActivity this$0;

    ScanActivity$1(ScanActivity scanactivity) {
        this$0 = scanactivity;
    }

    @Override
    public void loginResultListener() {
        this$0.initContent();
    }
}
