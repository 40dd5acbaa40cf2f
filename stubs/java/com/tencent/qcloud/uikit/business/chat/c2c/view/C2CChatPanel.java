// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.ChatPanel;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one chat page with the peer named by the chat id. The stand-in does not reach an IM
 * service: the signed-in member is the IM SDK's login user, sent messages go to the in-memory
 * exchange in C2CChatManager (both members' conversation) and are shown in the list; the list
 * starts with the conversation held there for this member and peer.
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
        String self = TIMManager.getInstance().getLoginUser();
        if (chatAdapter != null && self != null && chatId != null) {
            for (MessageInfo message : C2CChatManager.getInstance().getMessages(self, chatId)) {
                chatAdapter.addMessage(message);
            }
            scrollToEnd();
        }
    }

    public void setChatAdapter(ChatAdapter adapter) {
        this.chatAdapter = adapter;
        mChatList.setAdapter(adapter);
    }

    public void sendMessage(MessageInfo messageInfo) {
        if (messageInfo == null) {
            return;
        }
        sentMessages.add(messageInfo);
        String self = TIMManager.getInstance().getLoginUser();
        if (self != null && baseChatId != null) {
            messageInfo.setFromUser(self);
            C2CChatManager.getInstance().deliver(self, baseChatId, messageInfo);
        }
        if (chatAdapter != null) {
            chatAdapter.addMessage(messageInfo);
            scrollToEnd();
        }
    }

    /** Scrolls the list to the newest message, as the kit does after loading or sending. */
    private void scrollToEnd() {
        mChatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }
}
