/*
 * Runs the follow-up work after a user logs in or changes. It starts two background requests, one
 * for the Bluetooth permission data and one for the coupon-tip flag, and saves each response where
 * it arrives. It then logs into IM with the user's id and token, attaches MedalApi to the activity
 * and sets the app state to 1. Both request error callbacks return true and do nothing else.
 */
package cn.lanlarex.www.base;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.medal.MedalApi;
import cn.lanlarex.www.ui.model.BluetoothVo;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.businessbase.state.AppStateManager;

import com.brarevio.chatt.im.IMManager;
import com.brarevio.user.login.UserChangeNotifier;

public class LoginSuccessHandler implements UserChangeNotifier.UserChangeListener {
    @Override
    public void onUserChanged(BaseActivity activity, UserVo userVo) {
        loadBluetoothData(activity, userVo);
        loadCouponTips(activity, userVo);
        loginIm(activity, userVo);
        MedalApi.getInstance().attach(activity);
        // State 1 here; logout in BaseActivityDelegate sets it to 2.
        AppStateManager.getInstance().setState(1);
    }


    private void loadBluetoothData(final BaseActivity activity, UserVo userVo) {
        // The mobile number comes from preferences and defaults to an empty string when none is
        // stored.
        String mobile = (String) SPUtils.get(activity, "USER_INFO", "USER_INFO_MOBILE", "");
        // Passes 0 and Integer.MAX_VALUE as the last two arguments; the response is parsed as
        // BluetoothVo and handed to HomeManager for saving.
        activity.requestData(HomeManager.getInstance().getOfflinePermissions(mobile, 0, Integer.MAX_VALUE), BluetoothVo.class, false, new ResponseCallback() {
            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                return true;
            }

            @Override
            public void onResponse(Object response) {
                handleBluetooth((BluetoothVo) response);
            }

            public void handleBluetooth(BluetoothVo bluetoothVo) {
                HomeManager.getInstance().saveBluetooth(bluetoothVo);
            }
        });
    }

    private void loadCouponTips(final BaseActivity activity, UserVo userVo) {
        activity.requestData(UserManager.getInstance().showCouponTips(), String.class, false, new ResponseCallback() {
            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                return true;
            }

            @Override
            public void onResponse(Object response) {
                handleCouponTips((String) response);
            }

            public void handleCouponTips(String str) {
                // Stores true only for the exact string "1"; values such as "0" or "true" store
                // false.
                SPUtils.put(activity, "USER_INFO", "USER_INFO_COUPON_TIPS", str.equals("1"));
            }
        });
    }

    private void loginIm(BaseActivity activity, UserVo userVo) {
        // The numeric user id is turned into a string and used as the IM user id, together with
        // the token from UserVo.
        IMManager.getInstance().login(String.valueOf(userVo.getId()), userVo.getTencentIMToken());
    }

}
