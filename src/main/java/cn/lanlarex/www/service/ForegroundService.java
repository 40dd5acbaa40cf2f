/*
 * Runs a started-only foreground service. Each start command creates a silent notification channel
 * and promotes the service to the foreground with a fixed notification. It also asks the system to
 * recreate the service if it is killed. Binding is rejected, and the base context is passed
 * through b_2.a before it is attached.
 */
package cn.lanlarex.www.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.lanlarex.www.R;

import com.c.a.a.a.b_2;

/**
 * 前台服务
 */
public class ForegroundService extends Service {
    public ForegroundService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();
        // START_STICKY makes the system restart the service after its process is killed and call
        // this method again, possibly with a null intent; that is harmless because the intent is
        // never read.
        return START_STICKY;
    }

    private void startForegroundNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel;
        channel = new NotificationChannel("腾讯云 TRTC", "腾讯云 TRTC", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("腾讯云 TRTC");
        // A null sound keeps notifications on this channel silent.
        channel.setSound(null, null);
        // Re-creating a channel with an existing id does not duplicate it, so running this on
        // every start is fine.
        manager.createNotificationChannel(channel);
        Notification notification = new Notification.Builder(this, "腾讯云 TRTC")
                .setContentTitle("腾讯云 TRTC")
                .setContentText("Connected through SDL")
                .setSmallIcon(R.drawable.default_user_icon)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .build();
        // Id 1 is reused on each start, so repeated starts replace the same notification instead
        // of adding new ones.
        startForeground(1, notification);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(b_2.a(base));
    }
}
