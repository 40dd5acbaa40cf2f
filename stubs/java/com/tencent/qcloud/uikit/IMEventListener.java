// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

/** IM events; the default handling of each does nothing. */
public class IMEventListener {

    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onNewMessages(List<TIMMessage> messages) {
    }
}
