/*
 * Runs a four-state player (idle, preparing, playing, paused) over one MediaPlayer at a time,
 * shared as a lazily created singleton. play(from, index) releases any old player, builds a new
 * one, reports the change and prepares it asynchronously. onPrepared then reports the duration and
 * calls startPlayback, which starts the audio and the once-a-second progressTask. onCompletion
 * either plays the next lesson of the same subject or stops. Two subjects are kept apart: subject
 * is what play(index) picks from, and playingSubject is what the current player came from, so
 * setSubject never interrupts playback.
 */
package com.brarevio.musicplayer.service;

import android.app.Service;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.model.SubjectVo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The one audio player of the music module. It plays the lessons of the current subject with a
 * {@link MediaPlayer}, moves on to the next lesson when one ends, and reports every change to the
 * registered {@link MusicPlayerListener}s on the main thread.
 */
public class MusicPlayerService {

    private static final String TAG = "MusicPlayerService";

    /**
     * The state decides what each public call may do; only play, startPlayback, pause and stop
     * change it.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;

    private static volatile MusicPlayerService instance;

    public static MusicPlayerService getInstance() {
        // The volatile instance field lets the unlocked check see a fully built object, and the
        // locked re-check keeps two threads from making two players.
        if (instance == null) {
            synchronized (MusicPlayerService.class) {
                if (instance == null) {
                    instance = new MusicPlayerService();
                }
            }
        }
        return instance;
    }

    private final List<MusicPlayerListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every 1000 ms only while playing; once state leaves STATE_PLAYING,
            // the next run ends the chain even without removeCallbacks. A position of 65400 ms is
            // reported as 65 seconds.
            if (state == STATE_PLAYING && mediaPlayer != null) {
                int seconds = mediaPlayer.getCurrentPosition() / 1000;
                for (MusicPlayerListener listener : copyListeners()) {
                    listener.onPlaying();
                    listener.onProgressChanged(seconds);
                    listener.onProgress(seconds);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    private Service service;
    private MediaPlayer mediaPlayer;
    private SubjectVo subject;
    private SubjectVo playingSubject;
    /**
     * -1 until the first lesson is played. It is kept after stop, so start() replays the lesson
     * that was current.
     */
    private int currentIndex = -1;
    private int state = STATE_IDLE;

    private MusicPlayerService() {
    }

    /**
     * Called by the background {@link PlayService} when it starts; the player keeps a reference
     * to the service that hosts it.
     */
    public void init(Service service) {
        this.service = service;
    }

    public void addListener(MusicPlayerListener listener) {
        // Duplicates are ignored, so a listener added twice gets each event once and a single
        // removeListener unregisters it.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MusicPlayerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Makes subject the one whose lessons play(index) refers to. Playback of the old subject goes
     * on until another lesson is played.
     */
    public void setSubject(SubjectVo subject) {
        this.subject = subject;
    }

    public SubjectVo getSubject() {
        return subject;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * The lesson that is loading, playing or paused; null when nothing is.
     */
    public MusicVo getCurrentMusic() {
        if (state == STATE_IDLE) {
            return null;
        }
        // Looks up playingSubject, not subject, so after setSubject this still names the lesson
        // actually being heard.
        return lessonAt(playingSubject, currentIndex);
    }

    /**
     * Played position of the current lesson in milliseconds.
     */
    public long getCurrentPosition() {
        if (mediaPlayer == null || (state != STATE_PLAYING && state != STATE_PAUSED)) {
            return 0;
        }
        return mediaPlayer.getCurrentPosition();
    }

    public boolean isPlaying() {
        // Also true while preparing, so isPlaying() and isPaused() are both false only when idle.
        return state == STATE_PLAYING || state == STATE_PREPARING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    /**
     * Starts the lesson at index of the current subject from the beginning. An index outside the
     * lessons is ignored.
     */
    public void play(int index) {
        play(subject, index);
    }

    private void play(SubjectVo from, int index) {
        MusicVo music = lessonAt(from, index);
        // An out-of-range index or a missing subject returns before releasePlayer, so the current
        // lesson keeps playing.
        if (music == null) {
            return;
        }
        // Releasing first also removes progressTask, so the old player's progress reports stop
        // before the new player reports anything.
        releasePlayer();
        playingSubject = from;
        currentIndex = index;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Events from a player that is no longer mediaPlayer are dropped, so a late
                // callback from an earlier play() cannot start or advance the wrong lesson.
                if (mp != mediaPlayer) {
                    return;
                }
                // Duration in whole seconds: 183500 ms is reported as 183.
                int duration = mp.getDuration() / 1000;
                for (MusicPlayerListener listener : copyListeners()) {
                    listener.onDurationChanged(duration);
                }
                startPlayback();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                int finished = currentIndex;
                for (MusicPlayerListener listener : copyListeners()) {
                    listener.onPlayComplete(finished);
                }
                // Advances within playingSubject. With five lessons, finishing index 3 plays 4;
                // finishing 4 stops and leaves currentIndex at 4.
                if (lessonAt(playingSubject, finished + 1) != null) {
                    play(playingSubject, finished + 1);
                } else {
                    stop();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.w(TAG, "playback error " + what + "/" + extra);
                stop();
                // Returning true marks the error as handled, so MediaPlayer does not follow it
                // with onCompletion and its auto-advance.
                return true;
            }
        });
        // Listeners hear onMusicChanged, onLoading and onPlayStateChanged, in that order, before
        // preparation begins.
        state = STATE_PREPARING;
        for (MusicPlayerListener listener : copyListeners()) {
            listener.onMusicChanged(music);
            listener.onLoading();
            listener.onPlayStateChanged();
        }
        try {
            mediaPlayer.setDataSource(music.getSoundUrl());
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            Log.w(TAG, "cannot play " + music.getSoundUrl(), e);
            // stop() sees STATE_PREPARING here, so listeners get the stop events right after the
            // loading ones.
            stop();
        }
    }

    /**
     * Continues a paused lesson; does nothing in any other state.
     */
    public void resume() {
        if (state == STATE_PAUSED && mediaPlayer != null) {
            startPlayback();
        }
    }

    /**
     * Continues a paused lesson, or starts the current (else the first) lesson when nothing plays.
     */
    public void start() {
        if (state == STATE_PAUSED) {
            resume();
        } else if (state == STATE_IDLE) {
            // After a stop, currentIndex still names the last lesson, so this restarts it from the
            // beginning, taken from subject. With nothing played yet it starts lesson 0. While
            // preparing, nothing happens.
            play(currentIndex < 0 ? 0 : currentIndex);
        }
    }

    public void pause() {
        // Pausing while a lesson is still preparing is ignored; togglePlay then falls through to
        // start(), which also ignores STATE_PREPARING.
        if (state == STATE_PLAYING && mediaPlayer != null) {
            mediaPlayer.pause();
            state = STATE_PAUSED;
            handler.removeCallbacks(progressTask);
            for (MusicPlayerListener listener : copyListeners()) {
                listener.onPlayPaused();
                listener.onPlayPause();
                listener.onPause();
                listener.onPlayStateChanged();
            }
        }
    }

    /**
     * Pauses while playing, otherwise starts or continues.
     */
    public void togglePlay() {
        if (state == STATE_PLAYING) {
            pause();
        } else {
            start();
        }
    }

    public void playOrPause() {
        togglePlay();
    }

    public void next() {
        // When idle the step is taken in subject, otherwise in the subject now playing; from -1
        // (nothing played yet) this plays lesson 0.
        SubjectVo from = state == STATE_IDLE ? subject : playingSubject;
        if (lessonAt(from, currentIndex + 1) != null) {
            play(from, currentIndex + 1);
        }
    }

    public void playNext() {
        next();
    }

    public void previous() {
        // Index 0 and -1 have no previous lesson, so nothing happens.
        if (currentIndex > 0) {
            play(state == STATE_IDLE ? subject : playingSubject, currentIndex - 1);
        }
    }

    public void playPrevious() {
        previous();
    }

    /**
     * Moves the current lesson to the given second, clamped to the lesson.
     */
    public void seekTo(int seconds) {
        if (mediaPlayer == null || (state != STATE_PLAYING && state != STATE_PAUSED)) {
            return;
        }
        // Clamps to 0..duration in whole seconds: with a 200 s lesson, 250 seeks to 200000 ms and
        // -5 seeks to 0. Listeners get the clamped value.
        int target = Math.max(0, Math.min(seconds, mediaPlayer.getDuration() / 1000));
        mediaPlayer.seekTo(target * 1000);
        for (MusicPlayerListener listener : copyListeners()) {
            listener.onSeek(target);
            listener.onProgressChanged(target);
            listener.onProgress(target);
        }
    }

    /**
     * Stops playback and releases the player; the subject stays set.
     */
    public void stop() {
        // Events are sent only if something was loading, playing or paused, so stopping an idle
        // player is silent.
        boolean wasActive = state != STATE_IDLE;
        releasePlayer();
        state = STATE_IDLE;
        if (wasActive) {
            for (MusicPlayerListener listener : copyListeners()) {
                listener.onPlayStop();
                listener.onPause();
                listener.onMusicChanged(null);
                listener.onPlayStateChanged();
            }
        }
    }

    /**
     * Stops playback, as when the floating player is closed.
     */
    public void close() {
        stop();
    }

    private void startPlayback() {
        mediaPlayer.start();
        state = STATE_PLAYING;
        for (MusicPlayerListener listener : copyListeners()) {
            listener.onPlayStarted();
            listener.onPlayStart(currentIndex);
            listener.onPlay();
            listener.onPlayStateChanged();
        }
        // Removing before posting keeps one progress chain when playback resumes, instead of two
        // running side by side.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private MusicVo lessonAt(int index) {
        return lessonAt(subject, index);
    }

    private MusicVo lessonAt(SubjectVo from, int index) {
        // A null subject, a null lesson list and any index outside 0..size-1 all give null, which
        // callers treat as no such lesson.
        if (from == null || from.getLessons() == null
                || index < 0 || index >= from.getLessons().size()) {
            return null;
        }
        return from.getLessons().get(index);
    }

    private List<MusicPlayerListener> copyListeners() {
        // A copy, because a listener may call addListener or removeListener during a callback,
        // which would otherwise break the iteration.
        return new ArrayList<>(listeners);
    }
}
