/*
 * Runs the follow-up work for a newly changed user, using the given activity as the context
 * throughout. It hands the user's id and profile to the analytics singleton. It then issues two
 * requests: one for offline permissions for the mobile number saved in preferences, whose reply
 * goes to HomeManager, and one for the coupon tip flag, which is stored back into preferences.
 * Next it broadcasts a connect action inside the app's own package. Last, it attaches MedalApi to
 * the activity and notifies NoticeObservable with the value 1.
 */
package cn.lanlarex.www.base;

import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.notice.NoticeObservable;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.medal.MedalApi;
import cn.lanlarex.www.ui.model.BluetoothVo;
import cn.lanlarex.www.utils.AnalyticsManager;
import cn.lanlarex.www.utils.SpUtils;

import com.brarevio.chat.receiver.NoticeBroadCastReceiver;
import com.brarevio.user.data.UserChangeNotifier;

public class UserLoginHandler implements UserChangeNotifier.OnUserChangeListener {

    @Override
    public void onUserChanged(BaseActivity activity, UserVo userVo) {
        cacheUser(activity, userVo);
        loadBluetoothDevices(activity, userVo);
        loadCouponTips(activity, userVo);
        sendNoticeBroadcast(activity, userVo);
        MedalApi.getInstance().attach(activity);
        NoticeObservable.getInstance().notifyChanged(1);
    }

    /**
     * Writes only to AnalyticsManager, with the identity from the user id set before the full
     * profile; nothing is kept in this class.
     */
    private void cacheUser(BaseActivity activity, UserVo userVo) {
        AnalyticsManager.getInstance()
                .setUserIdentity(userVo.getId());
        AnalyticsManager.getInstance()
                .setUserProfile(userVo);
    }

    private void loadBluetoothDevices(BaseActivity activity, UserVo userVo) {
        // The number is read from the USER_INFO preferences, not from userVo, and falls back to an
        // empty string when none was saved.
        String mobile = (String) SpUtils.get(activity,
                "USER_INFO", "USER_INFO_MOBILE", "");
        // The reply is parsed as BluetoothVo and passed unchanged to HomeManager.saveBluetooth.
        activity.request(HomeManager.getInstance().getOfflinePermissions(mobile, 0, Integer.MAX_VALUE), BluetoothVo.class, false, new ResponseCallback<BluetoothVo>() {
            @Override
            public void onResponse(BluetoothVo bluetoothVo) {
                saveBluetooth(bluetoothVo);
            }

            private void saveBluetooth(BluetoothVo bluetoothVo) {
                HomeManager.getInstance().saveBluetooth(bluetoothVo);
            }

            // Returns true for any error and does nothing else, so a failed load leaves the
            // previously saved data as it was.
            @Override
            public boolean onErrorr(ErrorBean resultBean) {
                return true;
            }
        });
    }

    private void loadCouponTips(BaseActivity activity, UserVo userVo) {
        activity.request(UserManager.getInstance().showCouponTips(), String.class, false, new ResponseCallback<String>() {
            @Override
            public void onResponse(String couponTips) {
                saveCouponTips(couponTips);
            }

            private void saveCouponTips(String couponTips) {
                // The match is exact and case-sensitive: a reply of "1" stores true, while "0",
                // "true" or " 1" all store false.
                boolean status = couponTips.equals("1");
                SpUtils.put(activity,
                        "USER_INFO", "USER_INFO_COUPON_TIPS", status);
            }

            @Override
            public boolean onErrorr(ErrorBean resultBean) {
                return true;
            }
        });

    }

    private void sendNoticeBroadcast(BaseActivity activity, UserVo userVo) {
        Intent intent = new Intent();
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(activity.getPackageName());
        intent.setAction(NoticeBroadCastReceiver.connectAction);
        activity.sendBroadcast(intent);
    }


}
