/*
 * Callback given the unread message count each time the session watcher reports one.
 */
package com.brarevio.chatt;

/**
 * 未读消息监听
 */
public interface UnreadListener {

    void onUnreadChanged(int count);
}
