package com.brarevio.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.chat.receiver.NoticeBroadCastReceiver;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Connects the chat kit with the stored user's chat token. Without a stored user or token nothing
 * is connected; a token the server refuses sends the login broadcast, which fetches a new token
 * and connects again.
 */
public class RongConnector {

    private static final RongConnector INSTANCE = new RongConnector();

    private Context context;

    public static RongConnector getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void connect() {
        if (context == null) {
            return;
        }
        UserVo user = UserVo.get(context);
        if (user == null || TextUtils.isEmpty(user.getToken())) {
            return;
        }
        RongIM.connect(user.getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onTokenIncorrect() {
                Intent intent = new Intent(NoticeBroadCastReceiver.loginAction);
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        });
    }
}
