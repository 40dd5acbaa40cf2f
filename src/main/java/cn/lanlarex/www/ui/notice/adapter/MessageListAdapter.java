/*
 * Adapts messages for a list fragment and picks a row holder for each kind of message through
 * MessageViewHolderFactory. The view type comes from the message channel, except for info type 3.
 * Click actions reach each NoticeHolder through the listener stored here, and notifyUnreadCount
 * reports how many loaded items are unread.
 */
package cn.lanlarex.www.ui.notice.adapter;

import android.view.ViewGroup;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.notice.holder.NoticeHolder;
import cn.lanlarex.www.ui.notice.holder.MessageViewHolderFactory;
import cn.lanlarex.www.ui.notice.model.MessageVo;

public class MessageListAdapter extends BaseListFragment.BaseListAdapter<MessageVo> {

    private OnUnreadCountListener unreadListener;
    private NoticeHolder.OnNoticeActionListener itemClickListener;

    @Override
    public int getItemViewType(int position) {
        // A non-zero type from the base adapter is kept as is; only 0 falls through to the
        // message-based types.
        int viewType = super.getItemViewType(position);
        if (viewType != 0) {
            return viewType;
        }
        // Adapter positions include headerCount leading rows, so the data index is position minus
        // headerCount. Info type 3 maps to 100 whatever its channel; any other message uses its
        // channel number as the type.
        if (getItemAt(position - headerCount).getInfoType() == 3) {
            return 100;
        }
        return getItemAt(position - headerCount).getMessageChannel();
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return MessageViewHolderFactory.getInstance().create(parent, viewType);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        MessageVo messageVo = getItemAt(position);
        // This cast relies on the factory returning a NoticeHolder for every view type.
        NoticeHolder messageHolder = (NoticeHolder) holder;
        messageHolder.setListener(itemClickListener);
        messageHolder.bind(position, messageVo);
    }

    public void notifyUnreadCount() {
        if (unreadListener == null) {
            return;
        }
        // Nothing is counted when no listener is set. Otherwise every loaded item is scanned, and
        // isRead 0 counts as unread.
        int size = getDataCount();
        int unreadCount = 0;
        for (int i = 0; i < size; i++) {
            if (getItemAt(i).getIsRead() == 0) {
                unreadCount++;
            }
        }
        unreadListener.onUnreadCountChanged(unreadCount);
    }

    public void setListener(OnUnreadCountListener listener) {
        this.unreadListener = listener;
    }

    public void setItemClickListener(NoticeHolder.OnNoticeActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnUnreadCountListener {
        void onUnreadCountChanged(int count);
    }
}
