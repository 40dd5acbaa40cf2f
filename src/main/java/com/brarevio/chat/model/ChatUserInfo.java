package com.brarevio.chat.model;

/**
 * A user met in a chat, as the conversation pages show them: id, name and portrait address.
 */
public class ChatUserInfo {
    public String userId;
    public String name;
    public String portraitUrl;

    public ChatUserInfo(String userId, String name, String portraitUrl) {
        this.userId = userId;
        this.name = name;
        this.portraitUrl = portraitUrl;
    }
}
