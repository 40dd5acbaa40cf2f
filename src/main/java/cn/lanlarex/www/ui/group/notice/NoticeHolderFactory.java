/*
 * Maps a notice view type to the holder class that renders it, as a lazily created singleton.
 * getInstance uses double-checked locking, which relies on the volatile field so that no thread
 * sees a half-built instance.
 */
package cn.lanlarex.www.ui.group.notice;

import android.view.ViewGroup;

public class NoticeHolderFactory {
    private static volatile NoticeHolderFactory instance;

    private NoticeHolderFactory() {
    }

    public static NoticeHolderFactory getInstance() {
        if (instance == null) {
            synchronized (NoticeHolderFactory.class) {
                if (instance == null) {
                    instance = new NoticeHolderFactory();
                }
            }
        }
        return instance;
    }

    public NoticeHolder createHolder(ViewGroup parent, int viewType) {
        // Any type not listed falls back to DefaultNoticeHolder. For example, viewType 7 gives a
        // VideoNoticeHolder, while 8 gives a DefaultNoticeHolder.
        switch (viewType) {
            case 2:
                return new GroupNoticeHolder(parent);
            case 4:
                return new CompanyJoinNoticeHolder(parent);
            case 5:
                return new FollowNoticeHolder(parent);
            case 6:
                return new FollowedCompanyNoticeHolder(parent);
            case 3:
                return new CompanyApplyClaimNoticeHolder(parent);
            case 7:
                return new VideoNoticeHolder(parent);
            case 9: // 专题消息直连专题
                return new SubjectNoticeHolder(parent);
            case 100:
                return new UXJNoticeHolder(parent);
            default:
                return new DefaultNoticeHolder(parent);
        }
    }
}
