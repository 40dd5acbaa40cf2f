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

    public void onReceive(Context context, Intent intent) {
        this.context = context;
        LogUtil2.log("onReceive action =", "" + intent.getAction());
        String action = intent.getAction();
        if (action.equalsIgnoreCase(connectAction)) {
            RongConnector.getInstance().setContext(context);
            RongConnector.getInstance().connect();
        }

        if (action.equalsIgnoreCase(loginAction)) {
            ChatService.getInstance().fetchToken(messageHandler);
        }
    }

    Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // only the message carrying the fetched token is handled
            if (msg.what != ChatService.MSG_TOKEN) {
                return;
            }
            String token = (String) msg.obj;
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
