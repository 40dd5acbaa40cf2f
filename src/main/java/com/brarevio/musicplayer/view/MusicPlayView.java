package com.brarevio.musicplayer.view;

import com.brarevio.musicplayer.model.MusicVo;

/**
 * Player screen callbacks; MusicPlayPresenter passes progress and duration in seconds.
 */
public interface MusicPlayView {
    void refreshPlayState();
    void showCurrentMusic(MusicVo lesson);
    void showProgress(int position);
    void showDuration(int duration);
    void showPlaying();

    void showPaused();

    void showLikeState();

}
