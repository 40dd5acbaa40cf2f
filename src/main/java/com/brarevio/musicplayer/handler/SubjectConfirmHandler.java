package com.brarevio.musicplayer.handler;

/**
 * Clicks of the subject confirm screen (activity_subject_confirm) that the screen itself handles.
 */
public interface SubjectConfirmHandler {

    /** The top-up action shown when the U-coin balance is below the price. */
    void onActionClick();

    /** The pay button. */
    void onSubmitClick();
}
