/*
 * Answers the chat kit's lookups of a user's name and portrait from the users that ChatManager
 * keeps. On a miss it returns null at once and starts a profile fetch, whose result is saved in
 * ChatManager and pushed into the kit's cache, so the next lookup for that id is answered from
 * ChatManager.
 */
package com.brarevio.chat.provider;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.HttpRequestManager;

import com.brarevio.chat.ChatManager;
import com.brarevio.chat.model.ChatUserInfo;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Supplies the chat pages with user names and portraits: a user kept by ChatManager is answered at
 * once; otherwise the profile is fetched, kept, and handed to the chat kit's cache when it arrives.
 */
public class ChatUserInfoProvider implements RongIM.UserInfoProvider {

    private static ChatUserInfoProvider instance;

    private final Context context;

    private ChatUserInfoProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ChatUserInfoProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ChatUserInfoProvider(context);
        }
        return instance;
    }

    @Override
    public UserInfo getUserInfo(final String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        // getAll returns a copy, so this loop is not disturbed when a fetch callback saves a user
        // at the same time.
        for (ChatUserInfo user : ChatManager.getInstance(context).getAll()) {
            if (user.userId.equals(userId)) {
                return toUserInfo(user);
            }
        }
        new HttpRequestManager(context).request(ChatManager.getInstance(context).getUserInfo(userId), UserVo.class,
                new HttpRequestManager.HttpCallbackAdapter<UserVo>() {
                    @Override
                    public void onSuccess(UserVo userVo) {
                        if (userVo == null) {
                            return;
                        }
                        // The id that was asked for is kept, not one read from the profile, so the
                        // saved entry matches later lookups.
                        ChatUserInfo user = new ChatUserInfo(userId, userVo.getRealname(), userVo.getHeadImageUrl());
                        ChatManager.getInstance(context).save(user);
                        RongIM.getInstance().refreshUserInfoCache(toUserInfo(user));
                    }
                });
        return null;
    }

    private static UserInfo toUserInfo(ChatUserInfo user) {
        // A null portrait address is replaced before parsing, so Uri.parse is never given null.
        return new UserInfo(user.userId, user.name, Uri.parse(user.portraitUrl == null ? "" : user.portraitUrl));
    }
}
