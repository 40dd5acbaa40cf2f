/*
 * Callbacks a VideoPresenter uses to drive one video item: playback control and position queries,
 * like and follow results, deletion, and access to the bound VideoVo.
 */
package com.brarevio.video.detail;

import android.media.MediaPlayer;

import com.brarevio.video.beans.VideoVo;

public interface VideoPlayerView {

    VideoVo getVideo();

    void playLikeAnimation();

    void onLikeResult(boolean b);

    void toggleFollow(boolean followed);

    void setFollowed(boolean followed);

    void onVideoDeleted();

    boolean isPlaying();

    void startPlayback();

    void pausePlayback();

    void stopPlayback();

    void onPlayerPrepared(MediaPlayer mp);

    int getDuration();

    int getCurrentPosition();

    void release();
}
