// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.imkit.model;

import android.net.Uri;
import android.text.Spannable;

import io.rong.imlib.model.Conversation;

/** One row of the conversation list. */
public class UIConversation {

    public enum UnreadRemindType {
        NO_REMIND,
        REMIND_ONLY,
        REMIND_WITH_COUNTING
    }

    /**
     * This stub has no setters for these fields apart from the title and the icon, so the others
     * keep their defaults (null, 0, false), unlike the SDK, which fills a row from the
     * conversation it shows.
     */
    private String conversationTargetId;
    private Conversation.ConversationType conversationType;
    private String uiConversationTitle;
    private Spannable conversationContent;
    private long uiConversationTime;
    private int unReadMessageCount;
    private UnreadRemindType unReadType = UnreadRemindType.REMIND_WITH_COUNTING;
    private boolean top;
    private Uri iconUrl;

    public String getConversationTargetId() {
        return conversationTargetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getUIConversationTitle() {
        return uiConversationTitle;
    }

    public void setUIConversationTitle(String title) {
        this.uiConversationTitle = title;
    }

    public Spannable getConversationContent() {
        return conversationContent;
    }

    public long getUIConversationTime() {
        return uiConversationTime;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public UnreadRemindType getUnReadType() {
        return unReadType;
    }

    public boolean isTop() {
        return top;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(Uri iconUrl) {
        this.iconUrl = iconUrl;
    }
}
