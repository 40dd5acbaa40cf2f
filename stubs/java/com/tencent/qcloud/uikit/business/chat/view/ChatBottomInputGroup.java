// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;

/**
 * The input bar under a chat: a text editor and a send button; the send button hands the typed
 * text as a text message to the message handler and clears the editor.
 */
public class ChatBottomInputGroup extends LinearLayout {

    private MessageHandler msgHandler;
    private EditText msgEditor;

    public ChatBottomInputGroup(Context context) {
        super(context);
        init(context);
    }

    public ChatBottomInputGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        msgEditor = new EditText(context);
        Button sendTextButton = new Button(context);
        sendTextButton.setText("发送");
        sendTextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = msgEditor.getText().toString();
                if (text.length() == 0 || msgHandler == null) {
                    return;
                }
                msgHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
                msgEditor.setText("");
            }
        });
        addView(msgEditor, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(sendTextButton);
    }

    public void setMsgHandler(MessageHandler handler) {
        this.msgHandler = handler;
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo messageInfo);
    }
}
