/*
 * Comment input listener that also receives the submitted reply text.
 */
package com.brarevio.video.presenter;

public interface ReplyInputListener extends com.brarevio.video.detail.CommentInputListener {

    void onTextSubmitted(String input);

}
