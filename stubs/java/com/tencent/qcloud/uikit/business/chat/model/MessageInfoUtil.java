// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.chat.model;

import android.net.Uri;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public final class MessageInfoUtil {

    private MessageInfoUtil() {
    }

    /** Converts an IM message: sender, type from its first element, text of its text elements. */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage message, boolean isGroup) {
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.fromUser = message.getSender();
        info.self = message.isSelf();
        info.group = isGroup;
        info.msgTime = message.timestamp() * 1000;
        TIMElem first = message.getElement(0);
        info.msgType = typeOf(first.getType());
        if (info.msgType == MessageInfo.MSG_TYPE_TEXT) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMElem elem = message.getElement(i);
                if (elem instanceof TIMTextElem) {
                    text.append(((TIMTextElem) elem).getText());
                }
            }
            info.extra = text.toString();
        } else {
            info.extra = "[" + first.getType() + "]";
        }
        return info;
    }

    /** A text message, sent by the current user. */
    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.msgType = MessageInfo.MSG_TYPE_TEXT;
        info.self = true;
        info.msgTime = System.currentTimeMillis();
        info.extra = text;
        return info;
    }

    /** An image message for the picture at the uri, sent by the current user. */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed, boolean isGroup) {
        MessageInfo info = new MessageInfo();
        info.msgType = MessageInfo.MSG_TYPE_IMAGE;
        info.dataUri = uri;
        info.self = true;
        info.group = isGroup;
        info.msgTime = System.currentTimeMillis();
        info.extra = "[image]";
        return info;
    }

    private static int typeOf(TIMElemType type) {
        if (type == null) {
            return MessageInfo.MSG_TYPE_CUSTOM;
        }
        switch (type) {
            case Text:
                return MessageInfo.MSG_TYPE_TEXT;
            case Image:
                return MessageInfo.MSG_TYPE_IMAGE;
            case Sound:
                return MessageInfo.MSG_TYPE_AUDIO;
            case Video:
                return MessageInfo.MSG_TYPE_VIDEO;
            case File:
                return MessageInfo.MSG_TYPE_FILE;
            case Location:
                return MessageInfo.MSG_TYPE_LOCATION;
            case Face:
                return MessageInfo.MSG_TYPE_CUSTOM_FACE;
            case GroupTips:
                return MessageInfo.MSG_TYPE_TIPS;
            default:
                return MessageInfo.MSG_TYPE_CUSTOM;
        }
    }
}
