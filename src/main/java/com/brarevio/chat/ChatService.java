package com.brarevio.chat;

import android.os.Handler;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.HttpRequestManager;

import com.brarevio.user.data.UserManager;

/**
 * Fetches the signed-in user's chat token: the user center profile carries it. The token is posted
 * to the handler as a message with what 537 and the token as obj.
 */
public class ChatService {

    public static final int MSG_TOKEN = 537;

    private static final ChatService INSTANCE = new ChatService();

    public static ChatService getInstance() {
        return INSTANCE;
    }

    public void fetchToken(final Handler handler) {
        new HttpRequestManager(ChatManager.getInstance().getContext()).request(UserManager.getInstance().fetchUserCenter(),
                UserVo.class, new HttpRequestManager.HttpCallbackAdapter<UserVo>() {
                    @Override
                    public void onSuccess(UserVo userVo) {
                        if (userVo != null) {
                            handler.obtainMessage(MSG_TOKEN, userVo.getToken()).sendToTarget();
                        }
                    }
                });
    }
}
