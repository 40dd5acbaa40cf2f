/*
 * Reply-list screen operations: refreshing and refresh state, sending replies and starting a reply
 * with a ReplyInputListener, and showing or hiding input.
 */
package com.brarevio.video.presenter;

import com.brarevio.video.beans.VideoReplyVo;

public interface VideoReplyView {
    void refresh();

    void sendReply(int parentId, String input, VideoReplyVo root, String hint);

    void setRefreshing(boolean refreshing);

    void replyTo(int videoId, VideoReplyVo reply, ReplyInputListener videoReplyPresenter);

    void showInput();

    void hideInput();
}
