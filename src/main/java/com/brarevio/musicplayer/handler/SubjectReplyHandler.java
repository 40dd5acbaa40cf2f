package com.brarevio.musicplayer.handler;

/**
 * Click handler of the subject reply layout: the send button hands the typed reply on.
 */
public interface SubjectReplyHandler {

    void onSendClick();
}
