package cn.lanlarex.www.ui.notice.holder;

import android.view.ViewGroup;

/**
 * Creates the message row holder for a view type of MessageListAdapter. The view type is the
 * message channel, or 100 for info type 3 (company comments).
 */
public class MessageViewHolderFactory {
    private static volatile MessageViewHolderFactory instance;

    private MessageViewHolderFactory() {
    }

    public static MessageViewHolderFactory getInstance() {
        if (instance == null) {
            synchronized (MessageViewHolderFactory.class) {
                if (instance == null) {
                    instance = new MessageViewHolderFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Channels: 2 group invitations and join requests, 3 company claim and certification results,
     * 4 company join applications and invitations, 5 follows, 6 posts of followed companies,
     * 7 videos, 100 company comments. Any other channel is a post notice, so null is never
     * returned.
     */
    public NoticeHolder create(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new GroupNoticeHolder2(parent);
            case 3:
                return new CompanyNoticeHolder(parent);
            case 4:
                return new GroupNoticeHolder(parent);
            case 5:
                return new UserNoticeHolder(parent);
            case 6:
                return new CompanyNoticeHolder2(parent);
            case 7:
                return new VideoNoticeHolder(parent);
            case 100:
                return new CommentNoticeHolder(parent);
            default:
                return new FeedNoticeHolder(parent);
        }
    }
}
