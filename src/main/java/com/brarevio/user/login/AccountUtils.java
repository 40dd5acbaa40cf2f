/*
 * Helpers shared by the login screens: input checks for mobile numbers, SMS codes and passwords,
 * number masking, back handling, and the steps run after a login. saveLoginInfo stores the
 * server's user id, completion flag and token, then calls saveLoginState. saveLoginState records
 * the mobile and logged-in flag, merges carts in CartStore and requests the user profile. The
 * profile response saves the user, announces the login and, if the push preference allows, binds
 * the push token.
 */
package com.brarevio.user.login;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.session.CartStore;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.ResourceIds.StringRes;
import com.brarevio.user.beans.LoginRespVo;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

public class AccountUtils {

    /**
     * For country code "86" a number must be exactly 11 characters and start with 1, so
     * "13812345678" passes. For any other code only the length is checked: 7 to 11 characters
     * inclusive.
     */
    public static boolean isValidMobile(String countryCode, String mobile) {
        if (TextUtils.isEmpty(mobile)) return false;
        if (TextUtils.equals("86", countryCode)) {
            return mobile.length() == 11 && mobile.startsWith("1");
        }
        return mobile.length() <= 11 && mobile.length() >= 7;
    }

    /**
     * Only the length is checked: exactly four characters, whether digits or not.
     */
    public static boolean isValidCode(String code) {
        return !TextUtils.isEmpty(code) && code.length() == 4;
    }

    /**
     * Accepts 6 to 18 characters with no space or newline, so "abc 1234" fails because of the
     * space.
     */
    public static boolean isValidPassword(String password) {
        if (TextUtils.isEmpty(password)) return false;
        return !password.contains("\n")
            && !password.contains(" ")
            && password.length() <= 18
            && password.length() >= 6;
    }

    // Keeps the first three digits and hides the middle ones with asterisks
    public static String maskMobile(String mobile) {
        // Empty input gives null, and numbers shorter than 7 come back unchanged. The tail starts
        // at the masked prefix's length. For 11 digits, "13812345678" becomes "138" plus "****" (7
        // characters) plus "5678". For 7 digits, "1234567" becomes "123***7".
        if (TextUtils.isEmpty(mobile)) return null;
        if (mobile.length() < 7) return mobile;
        StringBuffer sb = new StringBuffer();
        sb.append(mobile.substring(0, 3));
        sb.append(mobile.length() == 7 ? "***" : "****");
        sb.append(mobile.substring(sb.length()));
        return sb.toString();
    }

    public static void handleBack(BaseActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // If a fragment such as the verify screen is stacked, Back pops it first; the activity
        // finishes only when the stack is empty.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        } else {
            activity.finish();
        }
    }

    public static void saveLoginState(final BaseActivity activity, String mobile) {
        SPUtils.put(activity, "USER_INFO", "USER_INFO_MOBILE", mobile);
        SPUtils.put(activity, "USER_INFO", "USER_INFO_ISLOGIN", true);
        String tempCart = CartStore.getInstance().getTemp("cart");
        String remoteCart = CartStore.getInstance().get("cart");
        String cartSelectStr = CartStore.getInstance().getTemp("cartSelect");

        // The cart from CartStore's temporary slot is merged with the stored one and written back
        // under "cart". The temporary selection is copied to both "cartSelect" and "cartHttp".
        String mergedCart = CartStore.getInstance().merge(tempCart,remoteCart);
        CartStore.getInstance().put("cart", mergedCart);
        CartStore.getInstance().put("cartSelect", cartSelectStr);
        CartStore.getInstance().put("cartHttp", cartSelectStr);
        CartStore.getInstance().remove("cart");
        CartStore.getInstance().remove("cartSelect");
        fetchUserInfo(activity);
    }

    public static void saveLoginInfo(final BaseActivity activity, LoginRespVo respVo, String mobile) {
        // The id, completion flag and token are written before saveLoginState starts the user-info
        // request.
        SPUtils.put(activity, "USER_INFO", "USER_INFO_UID", respVo.getUserId());
        SPUtils.put(activity, "USER_INFO", "USER_INFO_COMPLETE", respVo.getComplete());
        SPUtils.put(activity, "USER_INFO", "USER_INFO_TOKEN", respVo.getToken());
        saveLoginState(activity, mobile);
    }

    private static void fetchUserInfo(final BaseActivity activity) {
        // The response is parsed as UserVo. It is then saved, broadcast through UserChangeNotifier
        // and followed by the push subscription check, in that order.
        activity.requestData(
            UserRepository.getInstance().getUserInfo(),
            UserVo.class,
            new ResponseCallback() {
                @Override
                public void onResponse(Object o) {
                    onUserLoaded((UserVo) o);
                }

                public void onUserLoaded(UserVo userVo) {
                    UserRepository.saveUser(activity, userVo);
                    UserChangeNotifier.getInstance().notifyLogin(activity, userVo);
                    subscribePushDynamics(activity);
                }
            });

    }

    private static void subscribePushDynamics(BaseActivity activity) {
        // The push preference defaults to true, so a user who never set it is still subscribed.
        boolean subscribe = (Boolean) SPUtils.get(activity, "USER_INFO", "USER_INFO_PUSH_DYNAMICS", true);
        if (subscribe) {
            UserRepository.getInstance().bindXiaomiToken();
        }
    }

    /**
     * This uses different limits from isValidPassword: 8 to 20 characters plus the checkPwd rule.
     * It shows a toast naming the first rule broken. A null password throws on length().
     */
    public static boolean checkPassword(Context context, String password) {
        if (password.length() < 8) {
            ToastUtil.show(context, StringRes.text_pwd_too_short);
            return false;
        } else if (password.length() > 20) {
            ToastUtil.show(context, StringRes.text_pwd_too_long);
            return false;
        } else if (!StringHandleZutil.checkPwd(password)) {
            ToastUtil.show(context, StringRes.text_pwd_rule_remind);
            return false;
        }
        return true;
    }
}
