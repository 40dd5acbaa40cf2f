// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.chat.model;

import android.net.Uri;

/** One chat message as shown by the kit. */
public class MessageInfo {

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;
    public static final int MSG_TYPE_VIDEO = 64;
    public static final int MSG_TYPE_FILE = 80;
    public static final int MSG_TYPE_LOCATION = 96;
    public static final int MSG_TYPE_CUSTOM_FACE = 112;
    public static final int MSG_TYPE_CUSTOM = 128;
    /** Types from here on are tips (system notices) rather than user messages. */
    public static final int MSG_TYPE_TIPS = 256;

    String fromUser;
    Object extra;
    int msgType;
    boolean self;
    boolean group;
    Uri dataUri;
    long msgTime;

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    /** The display text of the message. */
    public Object getExtra() {
        return extra;
    }

    public int getMsgType() {
        return msgType;
    }
}
