package com.brarevio.musicplayer.view;

import com.brarevio.musicplayer.model.SubjectVo;

/**
 * Base for the subject screens; SubjectPresenter delivers loaded subjects through showSubject.
 */
public interface SubjectView {
    void showSubject(SubjectVo subject);

    /** Shows whether the player is playing; screens without a play state ignore it. */
    default void updatePlayStatus() {
    }
}
