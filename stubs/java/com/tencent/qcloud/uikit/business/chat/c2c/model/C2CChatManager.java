// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.chat.c2c.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the known one-to-one chats by peer. */
public class C2CChatManager {

    private static final C2CChatManager INSTANCE = new C2CChatManager();

    private final Map<String, C2CChatInfo> chats = new LinkedHashMap<>();
    private String currentPeer;

    private C2CChatManager() {
    }

    public static C2CChatManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addChatInfo(C2CChatInfo info) {
        chats.put(info.getPeer(), info);
        currentPeer = info.getPeer();
    }

    /** Leaves the open chat. */
    public synchronized void destroyC2CChat() {
        currentPeer = null;
    }
}
