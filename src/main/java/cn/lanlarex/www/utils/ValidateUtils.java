package cn.lanlarex.www.utils;

import android.text.TextUtils;

import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

/**
 * Input checks of the first-generation forms. A phone number is a mainland mobile number (11
 * digits starting with 1); a password has 6 to 18 characters and no space or line break, as in the
 * login module.
 */
public class ValidateUtils {

    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1\\d{10}$");
    }

    public static boolean isPhoneNumber(String phone) {
        return isPhone(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isPhone(phone);
    }

    public static boolean isEmail(String email) {
        return StringHandleZutil.isEmail(email);
    }

    public static boolean isValidEmail(String email) {
        return isEmail(email);
    }

    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && !password.contains(" ") && !password.contains("\n")
                && password.length() >= 6 && password.length() <= 18;
    }
}
