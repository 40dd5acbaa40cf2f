package cn.lanlarex.www.sdk.qq;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Small UI helpers of the QQ sign-in.
 */
public class QqUtil {

    /**
     * A dialog with the message and title and one button that closes it; nothing is shown once the
     * activity is finishing.
     */
    public static void showDialog(Activity activity, String message, String title) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.ok, null)
                .create()
                .show();
    }
}
