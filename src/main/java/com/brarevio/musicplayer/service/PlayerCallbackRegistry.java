package com.brarevio.musicplayer.service;

import com.brarevio.musicplayer.cover.MusicNotificationManager;

/**
 * Connects the shared player to the playback notification of the running {@link PlayService}:
 * playing shows the foreground notification with a pause button, pausing turns it into a normal
 * notification with a play button, and stopping removes it.
 */
public class PlayerCallbackRegistry implements MusicPlayerListener {

    private static final PlayerCallbackRegistry INSTANCE = new PlayerCallbackRegistry();

    public static PlayerCallbackRegistry getInstance() {
        return INSTANCE;
    }

    private PlayerCallbackRegistry() {
    }

    /**
     * Registers with the player once the service (and so the notification manager) is running.
     */
    public void init(PlayService service) {
        MusicPlayerService.getInstance().addListener(this);
    }

    @Override
    public void onPlayStarted() {
        MusicNotificationManager.getInstance()
                .startForegroundNotification(MusicPlayerService.getInstance().getCurrentMusic());
    }

    @Override
    public void onPlayPaused() {
        MusicNotificationManager.getInstance()
                .updateNotification(MusicPlayerService.getInstance().getCurrentMusic());
    }

    @Override
    public void onPlayStop() {
        MusicNotificationManager.getInstance().cancelNotification();
    }
}
