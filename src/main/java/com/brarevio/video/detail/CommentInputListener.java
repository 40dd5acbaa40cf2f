/*
 * Callback that receives the text left in a comment input.
 */
package com.brarevio.video.detail;

public interface CommentInputListener {


    void onTextSubmitted(String text);
}
