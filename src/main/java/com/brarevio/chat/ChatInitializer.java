package com.brarevio.chat;

import android.content.Context;

import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.chat.provider.ChatUserInfoProvider;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Sets the chat kit up for the app: names and portraits come from ChatUserInfoProvider; an unread
 * count listener hears about private chats; a signed-in user is connected with their token.
 */
public class ChatInitializer {

    private static ChatInitializer instance;

    private final Context context;

    private ChatInitializer(Context context) {
        this.context = context.getApplicationContext();
        ChatManager.getInstance(this.context);
        RongIM.setUserInfoProvider(ChatUserInfoProvider.getInstance(this.context), true);
    }

    public static synchronized ChatInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new ChatInitializer(context);
        }
        return instance;
    }

    public void setUnreadCountListener(RongIM.OnReceiveUnreadCountChangedListener listener) {
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(listener, Conversation.ConversationType.PRIVATE);
    }

    /**
     * A user signed in: the chat kit is connected with their token.
     */
    public void onUserLogin(UserVo user) {
        if (user == null) {
            return;
        }
        RongConnector.getInstance().setContext(context);
        RongConnector.getInstance().connect();
    }
}
