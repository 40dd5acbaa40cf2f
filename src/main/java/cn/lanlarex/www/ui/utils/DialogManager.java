/*
 * Tracks dialogs per Activity in a static map keyed by the Activity's hash code as a string, and
 * closes them one at a time or all at once. Every method that touches the map is synchronized on
 * the class, and errors from dismiss are swallowed.
 */
package cn.lanlarex.www.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

/**
 * 对话框管理器：按 Activity 维度管理 Dialog 的关闭。
 * <p>
 * 所有 Dialog 操作均在 catch 中吞掉异常，避免 View/Window 已释放导致崩溃。
 */
public class DialogManager {

    private static final String TAG = "c";

    /**
     * 以 Activity.hashCode() 作为 key，持有当前仍在展示的 Dialog。
     */
    private static final HashMap<String, Dialog> dialogs;

    /**
     * With no Looper argument it binds to the thread that loads the class. obj must be a String
     * key or the cast throws, and a null obj is ignored.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String key = (String) msg.obj;
            if (key != null) {
                dismissByKey(key);
            }
        }
    };

    static {
        dialogs = new HashMap<>();
    }

    // 空实现
    public static synchronized void show(Activity activity) {

    }

    // 空实现
    public static synchronized void showCancelable(Activity activity, DialogInterface.OnCancelListener listener) {

    }

    public static synchronized void dismissDialog(Activity activity) {
        dismissByKey(keyOf(activity));
    }

    private static synchronized void dismissByKey(String key) {
        // Removing before dismissing means a second call for the same key finds nothing.
        Dialog d = dialogs.remove(key);
        if (d != null) {// 已被移除则忽略，避免重复 dismiss
            try {
                d.dismiss();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 全量关闭并清空管理器。
     */
    public static synchronized void dismissAll() {
        for (Dialog d : dialogs.values()) {
            if (d != null) {
                try {
                    d.dismiss();
                } catch (Exception e) {

                }
            }
        }
        // Clearing after the loop avoids changing the map while iterating its values, which would
        // throw ConcurrentModificationException.
        dialogs.clear();
    }

    /**
     * 以 Activity.hashCode() 为 key，避免跨 Activity 误关闭；
     * activity 为 null 时返回空串。
     */
    private static String keyOf(Activity activity) {
        String key = "";
        key += activity != null ? "" + activity.hashCode() : "";
        return key;
    }
}
