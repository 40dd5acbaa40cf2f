/*
 * Logs a seed user in through LoginApi with a fixed password and country code, then saves the
 * response through AccountUtils.
 */
package cn.lanlarex.www.testing;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;

import com.brarevio.user.beans.LoginRespVo;
import com.brarevio.user.login.AccountUtils;
import com.brarevio.user.login.LoginApi;

/** Signs a seed user in through the app's own password login (LoginPresenter's request and save). */
public final class SignIn {
    private SignIn() {
    }

    public static void as(final BaseActivity activity, final String mobile) throws Exception {
        activity.requestData(LoginApi.getInstance().login("86", mobile, "pass1234"), LoginRespVo.class,
                new ResponseCallback<LoginRespVo>() {
                    @Override
                    public void onResponse(LoginRespVo data) {
                        AccountUtils.saveLoginInfo(activity, data, mobile);
                    }
                });
        // The response arrives on a background thread, so this waits until isLoggedIn turns true,
        // or AppServer.await fails after ten seconds.
        AppServer.await(activity::isLoggedIn);
    }
}
