/*
 * Shows at most one loading dialog per Activity and tracks it in a static map keyed by the
 * Activity's hashCode string. A dialog closes through dismiss, cancel, the back key, dismissAll or
 * a 10-second timer. The message overloads of showLoading build a spinner view and hand it to
 * showWaiting, which shows it on the parent Activity when one exists, records it and arms the
 * timer. The timer message carries the interned key so dismiss can withdraw exactly that message;
 * when the timer fires, it sets isTimeOut and closes the dialog.
 */
package com.galnenia.urworkzkingutils.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.lanlarex.www.utils.DensityUtil;

import com.galnenia.urworkzkingutils.R;
import com.galnenia.urworkzkingutils.widget.layout.NBLayout;

import java.util.HashMap;
import java.util.Iterator;

public class ProgressDialogNewUtil {
    private final static HashMap<String, Dialog> map = new HashMap<>();
    private static final String TAG = "ProgressDialogNewUtil";
    /**
     * Milliseconds before a dialog shown through showWaiting is closed automatically.
     */
    private static final int TIME_OUT = 10 * 1000;
    /**
     * One flag shared by all dialogs; startTimer clears it, and an expiring timer sets it.
     */
    private static boolean isTimeOut;

    private static Handler closeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The key is re-checked under the class lock, so a dialog that is already gone is not
            // dismissed a second time.
            String uid = (String) msg.obj;
            synchronized (ProgressDialogNewUtil.class) {
            if (uid != null && map.containsKey(uid)) {
                isTimeOut = true;
                dismiss(uid);
            }
            }
        }
    };

    public static synchronized void showLoading(Activity context, String message) {
        showLoading(context, message, (DialogInterface.OnDismissListener)null);
    }

    public static synchronized void showLoading(Activity context, String message, DialogInterface.OnDismissListener onDismissListener) {
        if (context == null || context.isFinishing())
            return;

        View view = LayoutInflater.from(context).inflate(R.layout.load_wait_dialog, null);
        NBLayout nbLayout = view.findViewById(R.id.urlayout);
        TextView textTV = view.findViewById(R.id.text);
        textTV.setText(TextUtils.isEmpty(message) ? context.getResources().getString(R.string.loading) : message);
        nbLayout.setMaxSize(DensityUtil.dip2px(context, 40));
        nbLayout.showImmediately();
        showWaiting(context, view, false, onDismissListener);
    }

    /**
     * Shows no text and starts no timer, so only dismiss, cancel or dismissAll close this dialog.
     * The back key cancels it, which runs onCancelListener.
     */
    public static synchronized void showLoading(final Activity context, final DialogInterface.OnCancelListener onCancelListener) {
        if (context == null || context.isFinishing())
            return;

        View view = LayoutInflater.from(context).inflate(R.layout.load_wait_dialog, null);
        NBLayout nbLayout = view.findViewById(R.id.urlayout);
        nbLayout.setMaxSize(DensityUtil.dip2px(context, 40));
        nbLayout.showImmediately();

        // An existing dialog for this Activity is kept, and the view just built is discarded.
        if (isActivity(context)) {
            return;
        }

        Activity safeContext = getSafeContext(context);
        if (safeContext == null)
            return;

        Dialog dialog = new Dialog(safeContext, R.style.DialogLoading);
        dialog.getWindow().setWindowAnimations(R.style.DialogLoadingAnimation);
        dialog.setContentView(view);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    cancel(context);
                }
                return false;
            }
        });
        dialog.setOnCancelListener(onCancelListener);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        map.put(getUid(context), dialog);
    }

    public static synchronized boolean isActivity(Activity context) {
        return map.containsKey(getUid(context));
    }

    /**
     * isTouch only sets cancelable; a first back press dismisses the dialog either way, because
     * the key listener returns false.
     */
    public static synchronized void showWaiting(Activity context, View view, boolean isTouch, DialogInterface.OnDismissListener onDismissListener) {
        if (isActivity(context)) {
            return;
        }

        // 有父 Activity 时在父 Activity 里显示
        Activity safeContext = getSafeContext(context);
        if (safeContext == null)
            return;

        Dialog dialog = new Dialog(safeContext, R.style.DialogLoading);
        dialog.getWindow().setWindowAnimations(R.style.DialogLoadingAnimation);
        dialog.setContentView(view);
        dialog.setCancelable(isTouch);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss(context);
                }
                return false;
            }
        });
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        // Keyed by the given Activity, not safeContext, so callers dismiss using the same child
        // Activity they passed in.
        map.put(getUid(context), dialog);
        startTimer(context);
    }

    public static synchronized void dismiss(Activity context) {
        dismiss(getUid(context));
    }

    private static synchronized void dismiss(String uid) {
        Dialog dialog = map.remove(uid);
        // Handler.removeMessages matches obj by identity, which is why both this call and
        // startTimer use intern() to get the same String instance.
        closeHandler.removeMessages(0, uid.intern());
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Cancelling fires the dialog's cancel listener, unlike dismiss.
     */
    private static synchronized void cancel(Activity context) {
        Dialog dialog = map.remove(getUid(context));
        if (dialog != null) {
            try {
                dialog.cancel();
            } catch (Exception e) {
            }
        }
    }

    public static synchronized void dismissAll() {
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            Dialog dialog = (Dialog) it.next();
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        }
        map.clear();
        // Drops every pending timeout along with the dialogs.
        closeHandler.removeCallbacksAndMessages(null);
    }

    private static String getUid(Activity context) {
        // A null Activity yields the empty-string key.
        String uid = "";
        uid += (context != null ? "" + context.hashCode() : "");
        return uid;
    }

    private static String getUid(Fragment fragment) {
        String uid = "";
        // Uses the class name, so every instance of one Fragment class shares a key.
        uid += (fragment != null ? "" + fragment.getClass().getName() : "");
        return uid;
    }

    /**
     * Returns the parent when the Activity is embedded, and otherwise the Activity itself, which
     * may be null.
     */
    public static Activity getSafeContext(Activity context) {
        if (context != null && context.getParent() != null) {
            return context.getParent();
        } else {
            return context;
        }
    }

    public static Activity getSafeContext(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null && activity.getParent() != null) {
            return activity.getParent();
        } else {
            return activity;
        }
    }

    private static void startTimer(Activity context) {
        isTimeOut = false;
        Message message = closeHandler.obtainMessage();
        message.obj = getUid(context).intern();
        // Posted with what 0, matching the what that dismiss removes.
        closeHandler.sendMessageDelayed(message, TIME_OUT);
    }

    private static void startTimer(Fragment context) {
        Message message = closeHandler.obtainMessage();
        message.obj = getUid(context);
        closeHandler.sendMessageDelayed(message, TIME_OUT);
    }

    public static boolean isTimeOut() {
        return isTimeOut;
    }
}
