/*
 * Contract that VideoPlayPresenter drives: playback control and position queries, loading, network
 * and subscription feedback, a deletion notice, and the current video.
 */
package com.brarevio.video.presenter;

import android.media.MediaPlayer;

import com.brarevio.video.beans.VideoVo;

public interface VideoPlayerView {

    void hideControls();
    void setMediaPlayer(MediaPlayer mediaPlayer);
    void showLoading();

    void setNetworkError(boolean networkError);

    void setSubscribed(boolean subscribed);

    void setLiked(boolean subscribed);

    void onDeleted();

    int getDuration();

    int getCurrentPosition();

    boolean isPlaying();

    void start();

    void pause();

    VideoVo getVideo();

    void release();
}
