/*
 * Contract for a screen hosting comments: opening the reply input, sending a reply, and toggling
 * progress, input and the panel.
 */
package com.brarevio.video.detail;

import com.brarevio.video.beans.VideoReplyVo;

public interface ReplyView {

    void showReplyInput(int videoId, VideoReplyVo replyTo, CommentInputListener listener);

    void hideComments();

    void sendReply(int videoId, String text, VideoReplyVo sendReplyVo, String userIds);

    void showProgress();

    void hideProgress();

    void setInputEnabled(boolean b);

    void showCommentPanel();
}
