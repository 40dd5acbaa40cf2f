// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.chat.view.widget;

import android.view.View;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

/** Touches on a message row. */
public interface ChatListEvent {

    void onMessageLongClick(View view, int position, MessageInfo message);

    void onUserIconClick(View view, int position, MessageInfo message);
}
