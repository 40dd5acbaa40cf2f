/*
 * Static entry points for the privacy consent flow. showIfNotAgreed either starts the dialog chain
 * or calls back at once, and recordAgreement saves consent to preferences and to the AMap location
 * SDK.
 */
package cn.lanlarex.www.ui.privacy;

import android.content.Context;

import cn.lanlarex.www.utils.SPUtils;

import com.amap.api.location.AMapLocationClient;

public class PrivacyDialogs {

    public static void showPrivacyDialog(Context context, AgreeCallback callback) {
        new PrivacyPolicyDialog(context).setCallback(callback).show();
    }

    public static void showProtectDialog(Context context, AgreeCallback callback) {
        new PrivacyProtectDialog(context).setCallback(callback).show();
    }

    public static void showIfNotAgreed(Context context,AgreeCallback callback) {
        int version = (int) SPUtils.get(context, "USER_INFO", "privacy_agree_version", -1);
        // On first run nothing is stored, so the default -1 is below 1 and the policy dialog
        // opens. Once recordAgreement has stored 1, later calls invoke onAccess directly.
        if (version < 1) {
            showPrivacyDialog(context,callback);
        } else {
            callback.onAccess();
        }
    }

    public static void recordAgreement(Context context) {
        AMapLocationClient.updatePrivacyAgree(context, true);
        AMapLocationClient.updatePrivacyShow(context, true, true);
        SPUtils.put(context, "USER_INFO", "privacy_agree_version", 1);
    }
}
