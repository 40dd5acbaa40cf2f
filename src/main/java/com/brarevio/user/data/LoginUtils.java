/*
 * Static helpers used around login: checks for mobile, SMS code and password input, a mobile
 * masker, back navigation and the post-login sequence. saveLoginInfo stores ids and the token,
 * then saveLoginState marks the user logged in, merges the temporary cart into the stored one and
 * requests the user center. When that request answers, the user is saved, listeners are notified
 * and push binding may run.
 */
package com.brarevio.user.data;

import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.session.CartStore;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.SpUtils;

import com.brarevio.user.beans.LoginRespVo;

public class LoginUtils {
    public static boolean isValidMobile(String nationalCode, String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        boolean result = false;
        // Country code "86" needs exactly 11 characters starting with "1"; any other code accepts
        // 7 to 11 characters, so 6 fails and 7 passes. Characters are not checked to be digits.
        if (TextUtils.equals("86", nationalCode)) {
            if (mobile.length() == 11 && mobile.startsWith("1")) {
                result = true;
            }
            return result;
        } else if (mobile.length() <= 11 && mobile.length() >= 7) {
            return true;
        } else {
            return result;
        }
    }

    public static boolean isValidCode(String smsCode) {
        // Exactly 4 characters; null or empty fails.
        return !TextUtils.isEmpty(smsCode) && smsCode.length() == 4;
    }

    public static boolean isValidPassword(String password) {
        // Accepts 6 to 18 characters with no space or newline; other whitespace such as tabs is
        // not rejected.
        return (TextUtils.isEmpty(password) || password.contains("\n") || password.contains(" ") || password.length() > 18 || password.length() < 6) ? false : true;
    }

    public static String maskMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return null;
        }
        if (mobile.length() < 7) {
            return mobile;
        }
        StringBuffer maskMobile = new StringBuffer();
        maskMobile.append(mobile.substring(0, 3));
        // Keeps the first 3 characters, masks, then appends the rest starting at the masked
        // length: 7 chars "1234567" gives "123***7", and 11 chars "12345678901" gives
        // "123****8901".
        maskMobile.append(mobile.length() == 7 ? "***" : "****");
        maskMobile.append(mobile.substring(maskMobile.length()));
        return maskMobile.toString();
    }

    public static void goBack(BaseActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Pops a fragment while any is on the back stack; only an empty stack closes the activity.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
        } else {
            activity.finish();
        }
    }

    public static void saveLoginState(BaseActivity activity, String mobile) {
        SpUtils.put(activity, "USER_INFO", "USER_INFO_MOBILE", mobile);
        SpUtils.put(activity, "USER_INFO", "USER_INFO_ISLOGIN", Boolean.valueOf(true));
        String loginCart = CartStore.getInstance().get("cart");
        String unloginCart = CartStore.getInstance().getTemp("cart");
        String cartSelect = CartStore.getInstance().get("cartSelect");
        String cart = CartStore.getInstance().merge(loginCart, unloginCart);
        CartStore.getInstance().put("cart", cart);
        CartStore.getInstance().put("cartSelect", cartSelect);
        CartStore.getInstance().put("cartHttp", cartSelect);
        CartStore.getInstance().remove("cart");
        CartStore.getInstance().remove("cartSelect");
        fetchUserInfo(activity);
    }

    public static void saveLoginInfo(BaseActivity activity, LoginRespVo loginRespVo, String mobile) {
        SpUtils.put(activity, "USER_INFO", "USER_INFO_UID", Integer.valueOf(loginRespVo.getUserId()));
        SpUtils.put(activity, "USER_INFO", "USER_INFO_COMPLETE", Integer.valueOf(loginRespVo.getComplete()));
        SpUtils.put(activity, "USER_INFO", "USER_INFO_TOKEN", loginRespVo.getToken());
        // The token and ids are written before saveLoginState starts the user-center request.
        saveLoginState(activity, mobile);
    }

    private static void fetchUserInfo(final BaseActivity activity) {
        activity.request(UserManager.getInstance().fetchUserCenter(), UserVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object obj) {
                handleUser((UserVo) obj);
            }

            public void handleUser(UserVo user) {
                UserManager.saveUser(activity, user);
                UserChangeNotifier.getInstance().notifyUserChanged(activity, user);
                bindPushIfEnabled(activity);
            }
        });
    }

    private static void bindPushIfEnabled(BaseActivity activity) {
        // A missing setting defaults to true, so binding runs unless the stored value is false.
        if (((Boolean) SpUtils.get(activity, "USER_INFO", "USER_INFO_PUSH_DYNAMICS", Boolean.valueOf(true))).booleanValue()) {
            UserManager.getInstance().bindXiaomiPush();
        }
    }
}
