/*
 * Relays share and auth results inside the app through broadcasts. The send methods post
 * in-package broadcasts with one of four result actions. One static receiver, set up by register,
 * turns those into calls on the static ActionListener. For the session action it instead forwards
 * QQ result data to Tencent with the matching listener. register must run before broadcasts can
 * arrive, and unregister takes the same context afterwards.
 */
package cn.lanlarex.www.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import cn.lanlarex.www.sdk.qq.QqAuth;
import cn.lanlarex.www.sdk.qq.QqShare;
import cn.lanlarex.www.sdk.qq.QqShare;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class BroadcastManager {
    private static BroadcastManager instance;
    /**
     * Static and shared by every caller; setCallback replaces it, and the receiver skips listener
     * calls while it is null.
     */
    private static ActionListener callback;

    private BroadcastManager() {
    }

    public static BroadcastManager getInstance() {
        if (instance == null) {
            instance = new BroadcastManager();
        }
        return instance;
    }

    /**
     * A single static receiver, so register and unregister always act on the same object.
     */
    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Actions are compared ignoring case. The session broadcast carries requestCode and
            // resultCode as int extras, and each defaults to 0 when absent.
            if (action.equalsIgnoreCase("cn.lanlarex.www.sdk.open.req.action.BroadcastReceiver.sessionListener")) {
                int requestCode = intent.getIntExtra("requestCode", 0); //认证授权请求际返回的请求码，首先要判断，这是哪个请求结果的回调
                int resultCode = intent.getIntExtra("resultCode", 0);
                IUiListener listener = null;
                // 10104 and 10103 take QqShare's listener and 11101 takes QqAuth's; any other
                // code, including the default 0, leaves listener null and nothing is forwarded.
                switch (requestCode) {
                    case 10104:
                        listener = QqShare.getInstance().getListener();
                        break;
                    case 11101:
                        listener = QqAuth.getInstance().listener;
                        break;
                    case 10103:
                        listener = QqShare.getInstance().getListener();
                        break;
                }
                //只处理以上三种请求码
                if (requestCode == 10104 || requestCode == 11101 || requestCode == 10103)
                    Tencent.onActivityResultData(requestCode, resultCode, intent, listener);
                // Returning here keeps a session broadcast from also reaching the listener
                // branches below.
                return;
            }
            // Complete, cancel and not-found each call their own listener method. Every other
            // action, including the registered exception action, falls to the final else and calls
            // onException.
            if (action.equalsIgnoreCase("cn.lanlarex.www.sdk.open.req.action.BroadcastReceiver.onCompleteListener")) {
                if (callback != null)
                    callback.onComplete();
            } else if (action.equalsIgnoreCase("cn.lanlarex.www.sdk.open.req.action.BroadcastReceiver.onCancelListener")) {
                if (callback != null)
                    callback.onCancel();
            } else if (action.equalsIgnoreCase("cn.lanlarex.www.sdk.open.req.action.BroadcastReceiver.onNotFoundListener")) {
                if (callback != null)
                    callback.onNotFound();
            } else {
                if (callback != null)
                    callback.onException();
            }
        }
    };

    public void register(Context context) {
        // The filter lists the session action and all four result actions that the send methods
        // use.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.lanlarex.www.sdk.open.req.action.BroadcastReceiver.sessionListener");
        filter.addAction("cn.lanlarex.www.sdk.open.req.action.BroadcastReceiver.onCompleteListener");
        filter.addAction("cn.lanlarex.www.sdk.open.req.action.BroadcastReceiver.onCancelListener");
        filter.addAction("cn.lanlarex.www.sdk.open.req.action.BroadcastReceiver.onExceptionListener");
        filter.addAction("cn.lanlarex.www.sdk.open.req.action.BroadcastReceiver.onNotFoundListener");
        // From API 33 (TIRAMISU) the receiver is registered as not exported, so broadcasts from
        // other apps cannot reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void sendComplete(Intent intent, Context context) {
        // A null intent is replaced by an empty one; an intent that is passed in keeps its extras
        // but has its package and action overwritten.
        if (intent == null)
            intent = new Intent();
        // setPackage keeps delivery inside this app. FLAG_RECEIVER_REGISTERED_ONLY skips
        // manifest-declared receivers, and FLAG_RECEIVER_REPLACE_PENDING lets this broadcast
        // replace a matching one still queued.
        intent.setPackage(context.getPackageName());
        intent.setAction("cn.lanlarex.www.sdk.open.req.action.BroadcastReceiver.onCompleteListener");
        intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY | Intent.FLAG_RECEIVER_REPLACE_PENDING);
        context.sendBroadcast(intent);
    }

    /**
     * Same delivery rules as sendComplete, with the not-found action; the WeChat and Weibo
     * handlers call it with a null intent.
     */
    public void sendNotFound(Intent intent, Context context) {
        if (intent == null)
            intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("cn.lanlarex.www.sdk.open.req.action.BroadcastReceiver.onNotFoundListener");
        intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY | Intent.FLAG_RECEIVER_REPLACE_PENDING);
        context.sendBroadcast(intent);
    }

    /**
     * Same delivery rules, with the exception action, which the receiver routes through its final
     * else to onException.
     */
    public void sendException(Intent intent, Context context) {
        if (intent == null)
            intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("cn.lanlarex.www.sdk.open.req.action.BroadcastReceiver.onExceptionListener");
        intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY | Intent.FLAG_RECEIVER_REPLACE_PENDING);
        context.sendBroadcast(intent);
    }

    /**
     * Same delivery rules, with the cancel action, mapped to onCancel.
     */
    public void sendCancel(Intent intent, Context context) {
        if (intent == null)
            intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("cn.lanlarex.www.sdk.open.req.action.BroadcastReceiver.onCancelListener");
        intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY | Intent.FLAG_RECEIVER_REPLACE_PENDING);
        context.sendBroadcast(intent);
    }

    public void unregister(Context context) {
        // unregisterReceiver throws when the receiver is not registered; the catch prints the
        // stack trace, so a repeated or early call does not throw.
        try {
            if (receiver != null)
                context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(ActionListener callback) {
        // Assigns the static field, so the new listener applies to every instance and to the
        // shared receiver at once.
        BroadcastManager.callback = callback;
    }

    public interface ActionListener {
        void onComplete();

        void onException();

        void onCancel();

        void onNotFound();
    }
}
