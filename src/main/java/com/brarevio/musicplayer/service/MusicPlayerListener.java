package com.brarevio.musicplayer.service;

import com.brarevio.musicplayer.model.MusicVo;

/**
 * Receives the shared player's events. The screens of the music module were written against
 * several generations of this listener, so the player reports each event under every name in use;
 * a listener overrides only the ones it needs. Times are in seconds.
 */
public interface MusicPlayerListener {

    /** A different lesson became the current one (null when playback stopped). */
    default void onMusicChanged(MusicVo music) {
    }

    /** Any change between loading, playing, paused and stopped. */
    default void onPlayStateChanged() {
    }

    /** The current lesson is being loaded. */
    default void onLoading() {
    }

    /** Playback started or resumed. */
    default void onPlayStarted() {
    }

    /** Playback started or resumed; index is the lesson's position in the subject. */
    default void onPlayStart(int index) {
    }

    /** Playback started or resumed. */
    default void onPlay() {
    }

    /** Playback was paused. */
    default void onPlayPaused() {
    }

    /** Playback was paused. */
    default void onPlayPause() {
    }

    /** Playback was paused. */
    default void onPause() {
    }

    /** Playback stopped and the player was released. */
    default void onPlayStop() {
    }

    /** The lesson at index played to its end. */
    default void onPlayComplete(int index) {
    }

    /** Called about once a second while playing. */
    default void onPlaying() {
    }

    /** Played position, about once a second while playing. */
    default void onProgressChanged(int seconds) {
    }

    /** Played position, about once a second while playing. */
    default void onProgress(int seconds) {
    }

    /** Length of the current lesson, once it is known. */
    default void onDurationChanged(int seconds) {
    }

    /** The position was moved to the given second. */
    default void onSeek(int seconds) {
    }
}
