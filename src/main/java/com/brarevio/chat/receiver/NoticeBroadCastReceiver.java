package com.brarevio.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.LogUtil2;

import com.brarevio.chat.ChatService;
import com.brarevio.chat.RongConnector;

public class NoticeBroadCastReceiver extends BroadcastReceiver {

    public static String connectAction = "cn.lanlarex.www.receiver.request.action.BroadcastReceiver.connect";
    public static String connectActionFormat = "%s.receiver.request.action.BroadcastReceiver.connect";

    public static String loginAction = "cn.lanlarex.www.receiver.request.action.BroadcastReceiver.login";
    public static String loginActionFormat = "%s.receiver.request.action.BroadcastReceiver.login";

    private Context context;

    public void onReceive(Context paramContext, Intent paramIntent) {
        context = paramContext;
        LogUtil2.log("onReceive action =", "" + paramIntent.getAction());
        String action = paramIntent.getAction();
        if (action.equalsIgnoreCase(connectAction)) {
            RongConnector.getInstance().setContext(paramContext);
            RongConnector.getInstance().connect();
        }

        if (action.equalsIgnoreCase(loginAction)) {
            ChatService.getInstance().fetchToken(messageHandler);
        }
    }

    Handler messageHandler = new Handler() {
        public void handleMessage(Message paramMessage) {
            super.handleMessage(paramMessage);
            // only the message carrying the fetched token is handled
            if (paramMessage.what != 537) {
                return;
            }
            String token = (String) paramMessage.obj;
            UserVo userVo = UserVo.get(context);
            if (userVo != null) {
                userVo.setToken(token);
                UserVo.save(context, userVo);
            }
            if (context != null) {
                RongConnector.getInstance().setContext(context);
            }
            RongConnector.getInstance().connect();
        }
    };
}
