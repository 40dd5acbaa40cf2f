/*
 * Android service that sets up four shared manager singletons with itself as context when created,
 * then reacts to started intents by their action. Only the stop action is handled: it stops
 * playback, cancels the notification and releases the media session. Start commands return
 * not-sticky, so a killed service is not recreated without a new intent.
 */
package com.brarevio.musicplayer.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.brarevio.musicplayer.cover.MusicNotificationManager;
import com.brarevio.musicplayer.utils.MediaSessionManager;

public class PlayService extends Service {

    /**
     * Declares no members, so bound clients get no reference to the service.
     */
    public class LocalBinder extends Binder {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("Service", "onCreate: " + PlayService.this.getClass().getSimpleName());
        MusicPlayerService.getInstance().init(this);
        PlayerCallbackRegistry.getInstance().init(this);
        MediaSessionManager.getInstance().init(this);
        MusicNotificationManager.getInstance().init(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    /**
     * If the service is not running, the system creates it first, so onCreate runs before this
     * intent's onStartCommand.
     */
    public static void startAction(Context context, String action) {
        Intent serviceIntent = new Intent(context, PlayService.class);
        serviceIntent.setAction(action);
        context.startService(serviceIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent may be null here; null or unrecognized actions are ignored.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "com.brarevio.musicplayer.ACTION_STOP":
                    stopPlayback();
                    break;
                default:
                    break;
            }
        }
        return START_NOT_STICKY;
    }

    private void stopPlayback() {
        MusicPlayerService.getInstance().stop();
        MusicNotificationManager.getInstance().cancelNotification();
        MediaSessionManager.getInstance().release();
    }

}
