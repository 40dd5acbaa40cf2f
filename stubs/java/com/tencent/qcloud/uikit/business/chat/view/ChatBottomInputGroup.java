// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

/** The input bar under a chat; composed messages go to the message handler. */
public class ChatBottomInputGroup extends LinearLayout {

    private MessageHandler msgHandler;

    public ChatBottomInputGroup(Context context) {
        super(context);
    }

    public ChatBottomInputGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMsgHandler(MessageHandler handler) {
        this.msgHandler = handler;
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo messageInfo);
    }
}
