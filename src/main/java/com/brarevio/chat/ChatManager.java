package com.brarevio.chat;

import android.content.Context;

import cn.lanlarex.businessbase.userhome.UserHomeService;

import com.brarevio.chat.model.ChatUserInfo;

import java.util.ArrayList;

import rx.Observable;

/**
 * The chat module's state: the application context it runs with and the users met in chats so
 * far (kept for names and portraits); fetches a user's profile.
 */
public class ChatManager {

    private static ChatManager instance;

    private Context context;
    private final ArrayList<ChatUserInfo> users = new ArrayList<>();

    public static void init(Context context) {
        getInstance().context = context.getApplicationContext();
    }

    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public static ChatManager getInstance(Context context) {
        ChatManager manager = getInstance();
        if (manager.context == null) {
            manager.context = context.getApplicationContext();
        }
        return manager;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The profile of a user (user/uhome), to be parsed as a UserVo.
     */
    public Observable getUserInfo(String userId) {
        return UserHomeService.getInstance().fetchUserHome(userId);
    }

    /**
     * A copy of the users kept so far.
     */
    public synchronized ArrayList<ChatUserInfo> getAll() {
        return new ArrayList<>(users);
    }

    /**
     * Keeps the user, replacing an earlier entry with the same id.
     */
    public synchronized void save(ChatUserInfo user) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).userId.equals(user.userId)) {
                users.set(i, user);
                return;
            }
        }
        users.add(user);
    }
}
