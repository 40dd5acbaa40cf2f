/*
 * Keeps at most one platform MediaSession whose callbacks forward play, pause, skip and stop
 * requests to the shared MusicPlayerService singleton. init needs a live PlayService as the
 * session's context. It first releases any earlier session, so a second call replaces the session
 * instead of leaving two active. release deactivates and frees the session and does nothing when
 * there is none.
 */
package com.brarevio.musicplayer.utils;

import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import com.brarevio.musicplayer.service.MusicPlayerService;
import com.brarevio.musicplayer.service.PlayService;

/**
 * The media session of the background player, so headset buttons and the system media controls
 * can play, pause and skip lessons while {@link PlayService} runs.
 */
public class MediaSessionManager {

    private static final MediaSessionManager INSTANCE = new MediaSessionManager();

    public static MediaSessionManager getInstance() {
        return INSTANCE;
    }

    private MediaSession session;

    private MediaSessionManager() {
    }

    public void init(PlayService service) {
        // Without this, a second init would overwrite the field while the earlier session stayed
        // registered and active.
        release();
        session = new MediaSession(service, "MusicPlayer");
        session.setCallback(new MediaSession.Callback() {
            @Override
            public void onPlay() {
                MusicPlayerService.getInstance().start();
            }

            @Override
            public void onPause() {
                MusicPlayerService.getInstance().pause();
            }

            @Override
            public void onSkipToNext() {
                MusicPlayerService.getInstance().next();
            }

            @Override
            public void onSkipToPrevious() {
                MusicPlayerService.getInstance().previous();
            }

            @Override
            public void onStop() {
                MusicPlayerService.getInstance().stop();
            }
        });
        // The action mask lists the controls the session accepts: the five callbacks above plus
        // ACTION_PLAY_PAUSE for a single toggle button.
        session.setPlaybackState(new PlaybackState.Builder()
                .setActions(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE
                        | PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_SKIP_TO_NEXT
                        | PlaybackState.ACTION_SKIP_TO_PREVIOUS | PlaybackState.ACTION_STOP)
                .build());
        session.setActive(true);
    }

    public void release() {
        if (session != null) {
            session.setActive(false);
            session.release();
            // Nulling the field makes a later release, including the one at the start of init,
            // skip straight past the block.
            session = null;
        }
    }
}
