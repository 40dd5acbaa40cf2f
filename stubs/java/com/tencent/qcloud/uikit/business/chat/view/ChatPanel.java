// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

/** A chat page: title bar, message list and input bar. */
public class ChatPanel extends LinearLayout {

    public PageTitleBar mTitleBar;
    public ChatBottomInputGroup mInputGroup;
    /** The message list; a chat page puts its adapter on it. */
    protected RecyclerView mChatList;

    public ChatPanel(Context context) {
        super(context);
        init(context);
    }

    public ChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mTitleBar = new PageTitleBar(context);
        mInputGroup = new ChatBottomInputGroup(context);
        mChatList = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Newest messages sit at the bottom, next to the input bar.
        layoutManager.setStackFromEnd(true);
        mChatList.setLayoutManager(layoutManager);
        addView(mTitleBar);
        addView(mChatList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mInputGroup);
    }

    public PageTitleBar getTitleBar() {
        return mTitleBar;
    }

    /** The long-press menu of a message; the stand-in offers no actions. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
    }
}
