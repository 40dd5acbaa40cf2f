// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.chat.c2c.model;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the known one-to-one chats by peer. Stands in for the IM server too: one in-memory
 * exchange in which a sent message is stored under both members' conversation with each other.
 */
public class C2CChatManager {

    private static final C2CChatManager INSTANCE = new C2CChatManager();

    private final Map<String, C2CChatInfo> chats = new LinkedHashMap<>();
    private String currentPeer;
    /** owner identifier -> peer identifier -> messages of that conversation, oldest first. */
    private final Map<String, Map<String, List<MessageInfo>>> conversations = new LinkedHashMap<>();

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

    /** Delivers a message from sender to peer: it joins both members' conversation. */
    public synchronized void deliver(String sender, String peer, MessageInfo message) {
        conversation(sender, peer).add(message);
        if (!sender.equals(peer)) {
            conversation(peer, sender).add(message);
        }
    }

    /** The messages of owner's conversation with peer, oldest first. */
    public synchronized List<MessageInfo> getMessages(String owner, String peer) {
        return new ArrayList<>(conversation(owner, peer));
    }

    private List<MessageInfo> conversation(String owner, String peer) {
        Map<String, List<MessageInfo>> byPeer = conversations.get(owner);
        if (byPeer == null) {
            byPeer = new LinkedHashMap<>();
            conversations.put(owner, byPeer);
        }
        List<MessageInfo> messages = byPeer.get(peer);
        if (messages == null) {
            messages = new ArrayList<>();
            byPeer.put(peer, messages);
        }
        return messages;
    }
}
