// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.session.model;

import java.util.ArrayList;
import java.util.List;

/** Hands "start chat" requests and unread-count changes to the registered callbacks. */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private final List<SessionStartChat> startChats = new ArrayList<>();
    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addStartChat(SessionStartChat startChat) {
        startChats.add(startChat);
    }

    public synchronized void addUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.add(watcher);
    }

    /** Opens the chat of the session through every registered callback. */
    public void startChat(SessionInfo session) {
        List<SessionStartChat> targets;
        synchronized (this) {
            targets = new ArrayList<>(startChats);
        }
        for (SessionStartChat startChat : targets) {
            startChat.startChat(session);
        }
    }

    public interface SessionStartChat {
        void startChat(SessionInfo sessionInfo);
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
