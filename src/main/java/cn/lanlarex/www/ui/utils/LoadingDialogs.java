/*
 * Keeps at most one loading dialog per activity in a static map, keyed by a string of the
 * activity's hashCode, and shows it on the activity's parent when there is one. showLoading and
 * showLoadingWithDismissListener go through showDialogView, which registers the dialog and posts a
 * 20-second timeout message to dismissHandler. showCancelableLoading builds its dialog inline and
 * posts no timeout. Dismissal through dismissLoading, the timeout, the back key, cancelLoading or
 * dismissAll takes the map entry out, and the methods that touch the map are synchronized on the
 * class.
 */
package cn.lanlarex.www.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.www.R;
import com.galnenia.urworkzkingutils.widget.layout.NBLayout;
import cn.lanlarex.www.utils.DensityUtils;

import com.growingio.android.sdk.agent.VdsAgent;

import java.util.HashMap;

public class LoadingDialogs {
    private static final String TAG = "b";

    /**
     * An entry exists from show until dismissal, so isLoadingShowing reports the registry here,
     * not whether the window is still visible.
     */
    private static final HashMap<String, Dialog> dialogsByKey = new HashMap<String, Dialog>();

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that first
     * loads this class. Timeout messages carry what 0 and the activity key in obj.
     */
    private static Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            String key = (String) message.obj;
            if (key != null) {
                dismissByKey(key);
            }
        }
    };

    public synchronized static void showLoading(Activity activity) {
        showLoadingWithDismissListener(activity, null);
    }

    public synchronized static void showLoadingWithDismissListener(
            Activity activity, DialogInterface.OnDismissListener onDismissListener) {
        if (activity != null && !activity.isFinishing()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.load_wait_dialog, null);
            NBLayout nbLayout = (NBLayout) view.findViewById(R.id.urlayout);
            // The progress layout is capped at 40 dp, converted to pixels for this screen.
            nbLayout.setMaxSize(DensityUtils.dip2px(activity,40));
            nbLayout.showImmediately();
            // The view is inflated before the already-showing check inside showDialogView. A
            // second call for the same activity therefore builds a view and then drops it, without
            // showing it or registering the listener.
            showDialogView(activity, view, false, onDismissListener);
        }
    }

    public synchronized static void showCancelableLoading(Activity activity, DialogInterface.OnCancelListener onCancelListener) {
        if (activity != null && !activity.isFinishing()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.load_wait_dialog, null);
            NBLayout nbLayout = (NBLayout) view.findViewById(R.id.urlayout);
            nbLayout.setMaxSize(DensityUtils.dip2px(activity,40));
            nbLayout.showImmediately();
            if (!isLoadingShowing(activity)) {
                Activity rootActivity = getRootActivity(activity);
                if (rootActivity != null) {
                    Dialog dialog = new Dialog(rootActivity, R.style.dialog2);
                    dialog.getWindow().setWindowAnimations(R.style.shareDialogTrans);
                    dialog.setContentView(view);
                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode,
                                             KeyEvent event) {
                            // A back press without repeat cancels through cancelLoading so the
                            // caller's OnCancelListener runs; returning false still lets the
                            // dialog's own back handling proceed.
                            if (keyCode == KeyEvent.KEYCODE_BACK
                                    && event.getRepeatCount() == 0) {
                                cancelLoading(activity);
                            }
                            return false;
                        }
                    });
                    dialog.setOnCancelListener(onCancelListener);
                    dialog.show();
                    if (VdsAgent.isRightClass("android/app/Dialog", "show", "()V", "android/app/Dialog")) {
                        VdsAgent.showDialog(dialog);
                    }
                    dialog.setCanceledOnTouchOutside(false);
                    dialogsByKey.put(keyOf(activity), dialog);
                }
            }
        }
    }

    public synchronized static boolean isLoadingShowing(Activity activity) {
        return dialogsByKey.containsKey(keyOf(activity));
    }
    public synchronized static void showDialogView(Activity activity, View view, boolean cancelable,
                                                   DialogInterface.OnDismissListener onDismissListener) {
        // If a dialog is already registered for this activity, the call does nothing, and
        // onDismissListener is not attached.
        if (!isLoadingShowing(activity)) {
            // The dialog is attached to the parent activity but keyed by the given one, so
            // dismissal must be requested with the same activity that was passed here.
            Activity rootActivity = getRootActivity(activity);
            if (rootActivity != null) {
                Dialog dialog = new Dialog(rootActivity, R.style.dialog2);
                dialog.getWindow().setWindowAnimations(R.style.shareDialogTrans);
                dialog.setContentView(view);
                dialog.setCancelable(cancelable);
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK
                                && event.getRepeatCount() == 0) {
                            dismissLoading(activity);
                        }
                        return false;
                    }
                });
                dialog.setOnDismissListener(onDismissListener);
                dialog.show();
                if (VdsAgent.isRightClass("android/app/Dialog", "show", "()V", "android/app/Dialog")) {
                    VdsAgent.showDialog(dialog);
                }
                dialog.setCanceledOnTouchOutside(false);
                dialogsByKey.put(keyOf(activity), dialog);
                // Auto-dismiss after 20 × 1000 = 20000 ms. The pending message is keyed by
                // activity and is removed when that activity's dialog is dismissed.
                scheduleTimeout(activity);
            }
        }
    }

    public synchronized static void dismissLoading(Activity activity) {
        dismissByKey(keyOf(activity));
    }

    private synchronized static void dismissByKey(String key) {
        // The pending timeout is removed first; otherwise an old 20 s message would later dismiss
        // a new dialog shown for the same activity. removeMessages matches obj by reference, which
        // works because keyOf returns interned strings.
        dismissHandler.removeMessages(0, key);
        Dialog dialog = dialogsByKey.remove(key);
        if (dialog != null) {
            // Exceptions from dismiss are swallowed; the entry is already out of the map either
            // way.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    private synchronized static void cancelLoading(Activity activity) {
        // cancel() is used rather than dismiss() so the OnCancelListener fires.
        Dialog dialog = dialogsByKey.remove(keyOf(activity));
        if (dialog != null) {
            try {
                dialog.cancel();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Timeouts that are still pending are removed as well.
     */
    public synchronized static void dismissAll() {
        dismissHandler.removeCallbacksAndMessages(null);
        for (Dialog dialog : dialogsByKey.values()) {
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        // The map is cleared after the loop, because removing entries while iterating values()
        // would throw ConcurrentModificationException.
        dialogsByKey.clear();
    }

    private static String keyOf(Activity activity) {
        // Interning makes equal keys the same object, which removeMessages relies on. For example,
        // hashCode 12345 gives the key "12345". A null activity gets one fixed key shared by all
        // null calls.
        return ("" + (activity != null ? "" + activity.hashCode() : "")).intern();
    }

    public static Activity getRootActivity(Activity activity) {
        // find the root activity when it's a group,
        // in this case show dialog on the root activity
        if (activity != null && activity.getParent() != null) {
            return activity.getParent();
        } else {
            return activity;
        }
    }

    /**
     * Make sure we dismiss the dialog after some time
     **/
    private static void scheduleTimeout(final Activity activity) {
        // obtainMessage leaves what at 0, the value dismissByKey removes by. This method is not
        // synchronized itself; its only caller, showDialogView, holds the class lock.
        Message message = dismissHandler.obtainMessage();
        message.obj = keyOf(activity);
        dismissHandler.sendMessageDelayed(message, 20 * DateUtils.SECOND_IN_MILLIS);
    }

}
