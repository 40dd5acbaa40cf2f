package com.brarevio.chat.ui;

import android.content.Context;

import cn.lanlarex.businessbase.badge.BadgeManager;
import cn.lanlarex.www.utils.SpUtils;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class ChatListFragment extends ConversationListFragment implements ChatConversationAdapter.OnChatItemClickListener, ConversationListAdapter.OnPortraitItemClick {
    private ChatConversationAdapter mAdapter;

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        mAdapter = new ChatConversationAdapter(context);
        mAdapter.setListener(this);
        return mAdapter;
    }

    public void onChatItemClick(UIConversation uiConversation) {
        int pushCount = (int) SpUtils.get(getContext(), "USER_INFO", "USER_INFO_PUSH_COUNT", 0);
        pushCount = pushCount - uiConversation.getUnReadMessageCount() >= 0 ? pushCount - uiConversation.getUnReadMessageCount() : 0;
        SpUtils.put(getContext(), "USER_INFO", "USER_INFO_PUSH_COUNT", pushCount);
        BadgeManager.getInstance().updateBadgeCount(String.valueOf(pushCount));
    }

}
