/*
 * Supplies notice rows to LoadListFragment's list. It chooses a holder type for each NoticeVo,
 * creates holders through NoticeHolderFactory, and gives every holder the same action listener
 * before binding it. updateUnreadCount scans all loaded items and reports how many are unread to
 * an optional listener. It does not run on its own, so callers invoke it after the data or read
 * state changes.
 */
package cn.lanlarex.www.ui.group.adapter;

import android.view.ViewGroup;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.notice.NoticeVo;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.ui.group.notice.NoticeHolder;
import cn.lanlarex.www.ui.group.notice.NoticeHolderFactory;

public class GroupNoticeAdapter extends LoadListFragment.BaseListAdapter<NoticeVo> {
    private NoticeHolder.NoticeActionListener noticeListener;
    private OnUnreadCountListener unreadListener;

    @Override
    public int getItemViewType(int position) {
        // infoType 3 maps to type 100 whatever its channel; any other notice uses its
        // messageChannel value. For example, infoType 1 with channel 2 gives type 2.
        return getItem(position).getInfoType() == 3 ? 100 : getItem(position).getMessageChannel();
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return NoticeHolderFactory.getInstance().createHolder(parent, viewType);
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        NoticeVo noticeVo = getItem(position);
        NoticeHolder noticeHolder = (NoticeHolder) holder;
        // The listener is set before bind, so a recycled holder never keeps a previous value.
        noticeHolder.setListener(noticeListener);
        noticeHolder.bind(position, noticeVo);
    }

    /**
     * Does nothing without a listener. Otherwise it counts over getDataCount items, so it reports
     * 0 for an empty list.
     */
    public void updateUnreadCount() {
        if (unreadListener != null) {
            int unreadCount = 0;
            int size = getDataCount();
            for (int i = 0; i < size; i++) {
                // Only an isRead value of 0 counts as unread.
                if (getItem(i).getIsRead() == 0) {
                    unreadCount++;
                }
            }
            unreadListener.onUnreadCountChanged(unreadCount);
        }
    }

    public void setUnreadListener(OnUnreadCountListener unreadListener) {
        this.unreadListener = unreadListener;
    }

    public void setNoticeListener(NoticeHolder.NoticeActionListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    public interface OnUnreadCountListener {
        void onUnreadCountChanged(int count);
    }
}
