package com.brarevio.musicplayer.view;

import com.brarevio.musicplayer.model.MusicVo;

/**
 * Player screen callbacks; MusicPlayPresenter passes progress and duration in seconds.
 */
public interface MusicPlayView {
    void refreshPlayState();
    void showCurrentMusic(MusicVo lesson);
    void showProgress(int position);
    /**
     * The player screen takes the duration from the track in showCurrentMusic, so by default this
     * call is ignored.
     */
    default void showDuration(int duration) {
    }
    void showPlaying();

    void showPaused();

    void showLikeState();

}
