/*
 * Adapts a list of MessageVo notices to a RecyclerView. It picks a view type for each item, has
 * NoticeHolderFactory build the matching holder, and hands the shared action listener to each
 * holder before binding. On request it counts unread items and reports the total to an
 * UnreadCountListener.
 */
package cn.lanlarex.www.ui.notice.adapter;

import android.view.ViewGroup;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.ui.notice.model.MessageVo;
import cn.lanlarex.www.ui.notice.notice.NoticeHolder;
import cn.lanlarex.www.ui.notice.notice.NoticeHolderFactory;

public class MessageTypeAdapter extends LoadListFragment.BaseListAdapter<MessageVo> {

    private UnreadCountListener unreadListener;
    private NoticeHolder.NoticeActionListener noticeListener;

    @Override
    public int getItemViewType(int position) {
        // A nonzero type from the base adapter is returned unchanged; only type 0 falls through to
        // the item-based choice below.
        int itemType = super.getItemViewType(position);
        if (itemType != 0) {
            return itemType;
        }
        // Item lookups here subtract headerCount. An infoType of 3 gives view type 100 ahead of
        // any channel, so infoType 3 with channel 2 still yields 100.
        if (getItem(position - headerCount).getInfoType() == 3) {
            return 100;
        }
        return getItem(position - headerCount).getMessageChannel();
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return NoticeHolderFactory.getInstance().createHolder(parent, viewType);
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        MessageVo messageVo = getItem(position);
        NoticeHolder contentHolder = (NoticeHolder) holder;
        //handle actions
        contentHolder.setNoticeListener(noticeListener);
        contentHolder.bind(position, messageVo);
    }

    public void updateUnreadCount() {
        // Without a listener nothing is counted. Otherwise it counts items whose isRead is 0, so
        // an empty list reports 0.
        if (unreadListener == null) {
            return;
        }
        int size = getDataCount();
        int unreadCount = 0;
        for (int i = 0; i < size; i++) {
            MessageVo noticeVo = getItem(i);
            if (noticeVo.getIsRead() == 0) {
                unreadCount++;
            }
        }
        unreadListener.onUnreadCountChanged(unreadCount);
    }

    public void setNoticeListener(UnreadCountListener listener) {
        unreadListener = listener;
    }

    public void setNoticeActionListener(NoticeHolder.NoticeActionListener noticeActionListener) {
        this.noticeListener = noticeActionListener;
    }

    public interface UnreadCountListener {
        void onUnreadCountChanged(int count);
    }
}
