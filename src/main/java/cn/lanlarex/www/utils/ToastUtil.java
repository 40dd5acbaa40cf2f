/*
 * Shows short messages in a custom toast layout, reusing one static Toast whose removal is
 * scheduled on a static Handler. Every show cancels the pending hide, reuses or builds the toast,
 * swaps in a new view and re-arms the hide for one second later. Quick repeated calls therefore
 * replace the text instead of queuing toasts.
 */
package cn.lanlarex.www.utils;

import android.content.Context;
import android.os.Handler;
import com.google.android.material.snackbar.Snackbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class ToastUtil {
    private static Toast toast;
    private static Snackbar snackbar;
    /**
     * Handler() binds to the Looper of the thread that first loads this class, so that thread must
     * have one.
     */
    private static Handler handler = new Handler();
    private static Runnable hideToastTask = new Runnable() {
        @Override
        public void run() {
            // Cancelling and clearing the field makes the next show build a fresh Toast.
            if (toast == null) return;
            toast.cancel();
            toast = null;
        }
    };

    private static Runnable dismissSnackbarTask = new Runnable() {
        @Override
        public void run() {
            if (snackbar == null) return;
            snackbar.dismiss();
            snackbar = null;
        }
    };

    public static void showToast(final Context context, String content) {
        displayToast(context, content);
    }

    public static void showToast(Context context, int stringId) {
        showToast(context, context.getString(stringId));
    }

    public static void show(Context context, String content) {
        showToast(context, content);
    }

    public static void show(Context context, int stringId) {
        showToast(context, stringId);
    }

    // 用自定义布局显示 toast
    private static void displayToast(Context context, String content) {
        View customView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast, null);
        ((TextView) customView.findViewById(R.id.toast_message)).setText(content);
        handler.removeCallbacks(hideToastTask);
        // The Toast keeps the context of the call that created it until the hide task clears it.
        if (toast == null) {
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, 150);
        }
        handler.postDelayed(hideToastTask, 1000);
        toast.setView(customView);
        toast.show();
        // Also passes the toast to the GrowingIO VdsAgent when its class check succeeds.
        if (VdsAgent.isRightClass("android/widget/Toast", "show", "", "android/widget/Toast")) {
            VdsAgent.showToast(toast);
        }
    }
}
