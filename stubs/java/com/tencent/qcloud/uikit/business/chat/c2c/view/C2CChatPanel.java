// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.ChatPanel;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one chat page. The stand-in does not reach the IM service: sent messages are recorded
 * and shown in the list.
 */
public class C2CChatPanel extends ChatPanel {

    /** Messages sendMessage was asked to send, in order (for inspection). */
    public final List<MessageInfo> sentMessages = new ArrayList<>();

    private String baseChatId;
    private ChatAdapter chatAdapter;

    public C2CChatPanel(Context context) {
        super(context);
    }

    public C2CChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBaseChatId(String chatId) {
        this.baseChatId = chatId;
    }

    public void setChatAdapter(ChatAdapter adapter) {
        this.chatAdapter = adapter;
    }

    public void sendMessage(MessageInfo messageInfo) {
        if (messageInfo == null) {
            return;
        }
        sentMessages.add(messageInfo);
        if (chatAdapter != null) {
            chatAdapter.addMessage(messageInfo);
        }
    }
}
