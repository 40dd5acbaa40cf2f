/*
 * Handles callbacks from the MiPush SDK's PushMessageReceiver. Messages and command results update
 * instance fields with the latest registration id, topic, alias, account and accept-time window.
 * When a notification is tapped, a url carried in its JSON content or its extras is opened through
 * UrlRouter. When a notification arrives, an in-package broadcast asks for an unread-count refresh
 * and the badge is set. After a registration result, regId is posted to the app handler with what
 * 0x802. TokenHandler handles that code: it stores the token and binds it to the user when the
 * dynamics push setting allows.
 */
package cn.lanlarex.www.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.lanlarex.businessbase.badge.BadgeManager;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.utils.SPUtils;

import com.brarevio.user.login.UserRepository;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小米推送
 */
public class XiaoMiMessageReceiver extends PushMessageReceiver {


    /**
     * These fields keep the last successful values reported by the SDK callbacks below.
     */
    private String regId;
    private long lastTimestamp = -1;
    private String topic;
    private String account;
    private String acceptStartTime;
    private String acceptEndTime;
    private String alias;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Log.v("XiaoMiMessageReceiver", "onReceivePassThroughMessage is called. " + miPushMessage.toString());

        // A non-empty topic takes precedence, so the alias is recorded only for messages that have
        // no topic.
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            topic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            alias = miPushMessage.getAlias();
        }

    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            topic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            alias = miPushMessage.getAlias();
        }

        try {
            // The content is expected to be a JSON object. optString returns an empty string when
            // there is no url key, so nothing is opened in that case.
            JSONObject object = new JSONObject(miPushMessage.getContent());
            String urlString = object.optString("url");

            if(!TextUtils.isEmpty(urlString)){
                UrlRouter.getInstance().openUri(context,urlString,5,true);
            }

        } catch (JSONException e) {
            // If the content is not valid JSON, the url is taken from the message extras instead.
            // With no url extra, openUri is still called, with an empty string.
            String urlString="";
            if (miPushMessage.getExtra().containsKey("url")) {
                urlString = miPushMessage.getExtra().get("url");
            }
            UrlRouter.getInstance().openUri(context,urlString,5,true);
            e.printStackTrace();
        }

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Log.v("XiaoMiMessageReceiver", "onNotificationMessageArrived is called. " + miPushMessage.toString());

        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            topic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            alias = miPushMessage.getAlias();
        }

        //添加的消息,启动广播，更新 未读数量

        Intent intent = new Intent();
        // Restricting the broadcast to this package means only this app's receivers get the
        // unread-count refresh.
        intent.setPackage(context.getPackageName());
        intent.setAction("UW_USER_NOTICE_UNREADCOUNT");
        context.sendBroadcast(intent);

        // Sets the badge to 1 on each arrival; it does not add to an earlier count.
        BadgeManager.getInstance().setUnreadCount(String.valueOf(1));

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Log.v("XiaoMiMessageReceiver", "onCommandResult is called. " + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Each argument is null when the list is null or too short. For example, a single-argument
        // result gives cmdArg1 = arguments.get(0) and cmdArg2 = null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // In each branch, only a result code of 0 updates the stored field; other codes leave
            // the previous value in place.
            if (miPushCommandMessage.getResultCode() == 0) {
                regId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0) {
                alias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0) {
                alias = cmdArg1;
            }
        } else if ("set-account".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0) {
                account = cmdArg1;
            }
        } else if ("unset-account".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0) {
                account = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0) {
                topic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            // 取消订阅的结果不保存
        } else if ("accept-time".equals(command)) {
            // For accept-time, the first argument is stored as the start and the second as the end
            // of the window.
            if (miPushCommandMessage.getResultCode() == 0) {
                acceptStartTime = cmdArg1;
                acceptEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Log.v("XiaoMiMessageReceiver", "onReceiveRegisterResult is called. " + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // If registration fails, regId keeps its previous value, which is null on a fresh
            // instance. The message below is sent anyway.
            if (miPushCommandMessage.getResultCode() == 0) {
                regId = cmdArg1;
                Log.d("Regist"," 注册id=  " + regId);
            }
        }

        // Message.obtain takes a message from the global pool. Code 0x802 is the one TokenHandler
        // looks for.
        Message message = Message.obtain();
        message.obj = regId;

        message.what = 0x802;
        // The message is handed to the app-wide handler, so the token is saved on that handler's
        // thread rather than in this callback.
        LanlaRexApp.getHandler().sendMessage(message);

    }


    //处理小米的token信息
    public static class TokenHandler extends Handler {

        /**
         * Used by handleMessage to reach SPUtils for reading and writing settings.
         */
        private Context context;


        public TokenHandler(Context context) {
            this.context = context;
        }


        @Override
        public void handleMessage(Message message) {
            // Reacts only to the 0x802 code sent from onReceiveRegisterResult; all other messages
            // are ignored.
            if (message.what ==0x802) {

                String xiaoMiToken = (String) message.obj;
                // The token is saved before the setting check, so it is kept even when binding is
                // skipped.
                SPUtils.put(context,"USER_INFO_XIAOMI_TOKEN","USER_INFO_XIAOMI_TOKEN",xiaoMiToken);


                // The flag defaults to true, so binding happens unless the user turned the setting
                // off. The cast assumes the stored value is a Boolean.
                boolean isNotice= (boolean) SPUtils.get(context, "USER_INFO", "USER_INFO_PUSH_DYNAMICS",true);
                if(isNotice){
                    UserRepository.getInstance().bindXiaomiToken();
                }

            }
        }
    }


}
