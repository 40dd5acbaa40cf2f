/*
 * A lazily created, process-wide singleton that maps a RecyclerView view type to a new
 * NoticeHolder for the given parent. Each call builds a fresh holder, so the factory keeps no
 * per-list state.
 */
package cn.lanlarex.www.ui.notice.notice;

import android.view.ViewGroup;

/**
 * Picks the notice row for a view type of MessageTypeAdapter: the message channel, or 100 for
 * info type 3. Any other type gets DefaultNoticeHolder.
 */
public class NoticeHolderFactory {
    /**
     * Marked volatile so that a thread which sees a non-null instance also sees it fully
     * constructed, as the double-checked locking below requires.
     */
    private static volatile NoticeHolderFactory instance;

    private NoticeHolderFactory() {
    }

    public static NoticeHolderFactory getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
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
        switch (viewType) {
            case 2:
                return new GroupNoticeHolder(parent);
            case 3:
                return new CompanyApplyClaimNoticeHolder(parent);
            case 4:
                return new CompanyJoinNoticeHolder(parent);
            case 5:
                return new FollowNoticeHolder(parent);
            case 6:
                return new FollowedCompanyNoticeHolder(parent);
            case 7:
                return new VideoNoticeHolder(parent);
            case 100:
                return new UXJNoticeHolder(parent);
            default:
                return new DefaultNoticeHolder(parent);
        }
    }
}
