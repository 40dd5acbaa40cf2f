/*
 * Shows and updates the ongoing playback notification for PlayService, using custom normal and
 * expanded layouts with a cover, a title and play/pause, next, previous and close buttons. init
 * must run first: it stores the service, fetches the NotificationManager and initialises
 * CoverCache, and the other methods use those fields. Starting and updating each load the cover on
 * an AsyncTask, then on the main thread build the notification and either make the service
 * foreground or drop foreground status and re-post under the same id 273. Title and icon colours
 * come from inflating the platform's default notification layout and testing whether its title
 * text is near black.
 */
package com.brarevio.musicplayer.cover;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import androidx.core.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.brarevio.musicplayer.R2;
import com.brarevio.musicplayer.activity.MusicPlayActivity;
import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.service.PlayService;

import java.util.ArrayList;
import java.util.List;

public class MusicNotificationManager {

    /**
     * Set only by init; the singleton keeps this service reference from then on.
     */
    private PlayService service;
    private NotificationManager notificationManager;

    public static MusicNotificationManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private MusicNotificationManager() {
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes that creation happen once across threads.
     */
    private static class SingletonHolder {
        private static MusicNotificationManager INSTANCE = new MusicNotificationManager();
    }

    public void init(PlayService service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        CoverCache.getInstance().init(service);
    }

    public void startForegroundNotification(final MusicVo vo) {
        // A null track returns silently and no notification is shown.
        if (vo == null) {
            return;
        }

        // The callback runs only when a cover bitmap was loaded, so if none is found the service
        // is not made foreground by this call.
        new LoadBitmapTask(new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // 273 is the id of the music notification
                service.startForeground(273, buildNotification(service, vo, bitmap, true));
            }
        }).execute(vo);
    }

    public void updateNotification(final MusicVo vo) {
        if (vo == null)
            return;

        new LoadBitmapTask(new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // stopForeground(false) ends foreground status but keeps the notification; notify
                // with the same id 273 then replaces it. isPlaying is passed as false, so the
                // button shows the play icon.
                service.stopForeground(false);
                notificationManager.notify(273, buildNotification(service, vo, bitmap, false));
            }
        }).execute(vo);
    }

    public void cancelNotification() {
        // cancelAll removes every notification this app has posted, not just id 273.
        notificationManager.cancelAll();
    }

    private Notification buildNotification(Context context, MusicVo vo, Bitmap bitmap, boolean isPlaying) {
        // A tap opens MusicPlayActivity; CLEAR_TOP with SINGLE_TOP reuses an existing instance
        // instead of stacking a new one, and NEW_TASK is required because the intent starts from a
        // service.
        Intent intent = new Intent(context, MusicPlayActivity.class);
        intent.putExtra("com.brarevio.musicplayer.notification", true);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and FLAG_UPDATE_CURRENT, each rebuild reuses the same PendingIntent
        // and refreshes its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The collapsed and expanded layouts are built from the same track, bitmap and play state;
        // only the layout id differs.
        return new NotificationCompat.Builder(context)
                .setContentIntent(contentIntent)
                .setSmallIcon(R2.drawable.ic_music_notification)
                .setTicker(vo.getTitle())
                .setCustomContentView(buildRemoteViews(context, vo, bitmap, isPlaying, R2.layout.notification_music_normal))
                .setCustomBigContentView(buildRemoteViews(context, vo, bitmap, isPlaying, R2.layout.notification_music_big))
                .setPriority(Notification.PRIORITY_MAX)
                .build();
    }

    /**
     * 构造状态栏播放控制面板
     */

    private RemoteViews buildRemoteViews(Context context, MusicVo vo, Bitmap bitmap, boolean isPlaying, int layoutId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);

        //Cover
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R2.id.iv_icon, bitmap);
        } else {
            remoteViews.setImageViewResource(R2.id.iv_icon, R2.drawable.uw_default_image_bg);
        }
        // Inflates a layout on every build; the result chooses dark title text and dark icons on a
        // light background, and white text and light icons otherwise.
        boolean lightBackground = isLightBackground(service);

        //Title
        String title = vo.getTitle();
        remoteViews.setTextViewText(R2.id.tv_title, title);
        remoteViews.setTextColor(R2.id.tv_title, context.getResources().getColor(lightBackground ? R2.color.uw_text_color_blank : R2.color.base_content_white));

        //Play/Pause Button
        Intent playIntent = new Intent("com.brarevio.musicplayer.STATUS_BAR_ACTIONS");
        playIntent.putExtra("com.brarevio.musicplayer.extra", "com.brarevio.musicplayer.play_pause");
        // The four button intents differ only in their extra, which PendingIntent matching
        // ignores, so the distinct request codes 1 to 4 keep them separate; with one shared code,
        // FLAG_UPDATE_CURRENT would leave every button sending the last action.
        PendingIntent pendingPlayIntent = PendingIntent.getBroadcast(context,
                1, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setImageViewResource(R2.id.iv_play_pause, getPlayPauseIcon(lightBackground, isPlaying));
        remoteViews.setOnClickPendingIntent(R2.id.iv_play_pause, pendingPlayIntent);

        //Next Button
        Intent nextIntent = new Intent("com.brarevio.musicplayer.STATUS_BAR_ACTIONS");
        nextIntent.putExtra("com.brarevio.musicplayer.extra", "com.brarevio.musicplayer.next");
        PendingIntent pendingNextIntent = PendingIntent.getBroadcast(context,
                2, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setImageViewResource(R2.id.iv_next, getNextIcon(lightBackground));
        remoteViews.setOnClickPendingIntent(R2.id.iv_next, pendingNextIntent);

        //Pre Button
        Intent preIntent = new Intent("com.brarevio.musicplayer.STATUS_BAR_ACTIONS");
        preIntent.putExtra("com.brarevio.musicplayer.extra", "com.brarevio.musicplayer.prev");
        PendingIntent pendingPreIntent = PendingIntent.getBroadcast(context,
                3, preIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setImageViewResource(R2.id.iv_prev, getPrevIcon(lightBackground));
        remoteViews.setOnClickPendingIntent(R2.id.iv_prev, pendingPreIntent);

        //Close Button
        Intent closeIntent = new Intent("com.brarevio.musicplayer.STATUS_BAR_ACTIONS");
        closeIntent.putExtra("com.brarevio.musicplayer.extra", "com.brarevio.musicplayer.close");
        PendingIntent pendingCloseIntent = PendingIntent.getBroadcast(context,
                4, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setImageViewResource(R2.id.iv_close, getCloseIcon(lightBackground));
        remoteViews.setOnClickPendingIntent(R2.id.iv_close, pendingCloseIntent);

        return remoteViews;
    }

    /**
     * A light background gets the dark drawables, and a dark background gets the light ones.
     */
    private int getPlayPauseIcon(boolean isLight, boolean isPlaying) {
        if (isPlaying) {
            return isLight ? R2.drawable.ic_status_bar_pause_dark_selector : R2.drawable.ic_status_bar_pause_light_selector;
        } else {
            return isLight ? R2.drawable.ic_status_bar_play_dark_selector : R2.drawable.ic_status_bar_play_light_selector;
        }
    }

    private int getNextIcon(boolean isLight) {
        return isLight ? R2.drawable.ic_status_bar_next_dark_selector : R2.drawable.ic_status_bar_next_light_selector;

    }

    private int getPrevIcon(boolean isLight) {
        return isLight ? R2.drawable.ic_status_bar_prev_dark_selector : R2.drawable.ic_status_bar_prev_light_selector;
    }

    private int getCloseIcon(boolean isLight) {
        return isLight ? R2.drawable.ic_status_bar_close_dark : R2.drawable.ic_status_bar_close_light;
    }

    /**
     * The platform's default text colour stands in for the background: text close to black means
     * the background is light.
     */
    private boolean isLightBackground(Context context) {
        int textColor = getTextColor(context);
        return isColorSimilar(Color.BLACK, textColor);
    }

    private boolean isColorSimilar(int color1, int color2) {
        // Forcing full alpha on both colours means only the RGB channels affect the distance.
        int baseColor = color1 | 0xff000000;
        int targetColor = color2 | 0xff000000;
        // Euclidean distance in RGB, from 0 to about 441. Against black, 0x606060 gives
        // sqrt(3*96*96) = 166, which counts as similar; 0x808080 gives 221, which does not.
        int d = (int) (Math.sqrt(
                (Color.red(baseColor) - Color.red(targetColor)) * (Color.red(baseColor) - Color.red(targetColor)) +
                        (Color.green(baseColor) - Color.green(targetColor)) * (Color.green(baseColor) - Color.green(targetColor)) +
                        (Color.blue(baseColor) - Color.blue(targetColor)) * (Color.blue(baseColor) - Color.blue(targetColor))
        ));
        return d < 180;
    }

    private int getTextColor(Context context) {

        // An empty builder yields the default notification; if it carries no content view, black
        // is assumed, which counts as a light background.
        Notification notification = new NotificationCompat.Builder(context).build();
        RemoteViews contentRemoteViews = notification.contentView;
        if (contentRemoteViews == null) {
            return Color.BLACK;
        }
        int contentLayoutId = contentRemoteViews.getLayoutId();
        // Inflated with no parent only to read text colours; it is never displayed.
        ViewGroup contentLayout = (ViewGroup) LayoutInflater.from(context).inflate(contentLayoutId, null);
        // A view with android.R.id.title is used first; only without one does the largest-text
        // scan run.
        TextView title = (TextView) contentLayout.findViewById(android.R.id.title);
        if (title != null) {
            return title.getCurrentTextColor();
        }
        return findTextColor(contentLayout);
    }

    /**
     * The TextView with the largest text size is taken as the title, the first collected on a tie,
     * and black is returned if there are none.
     */
    private int findTextColor(ViewGroup contentLayoutId) {
        List<TextView> textViews = new ArrayList<>();
        collectTextViews(contentLayoutId, textViews);
        TextView titleTextView = null;
        for (TextView tv : textViews) {
            if (titleTextView == null || tv.getTextSize() > titleTextView.getTextSize()) {
                titleTextView = tv;
            }
        }
        return titleTextView != null ? titleTextView.getCurrentTextColor() : Color.BLACK;
    }

    /**
     * Depth first, in child order, so "first collected" in findTextColor means first in this
     * order; ViewGroups are searched but never added themselves.
     */
    private void collectTextViews(View v, List<TextView> out) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                collectTextViews(vg.getChildAt(i), out);
            }
        } else if (v instanceof TextView) {
            out.add((TextView) v);
        }
    }

    /**
     * Loads the cover off the main thread; onPostExecute hands the result back on the main thread,
     * where the notification calls run.
     */
    class LoadBitmapTask extends AsyncTask<MusicVo, Integer, Bitmap> {
        private final BitmapCallback callback;

        LoadBitmapTask(BitmapCallback callback) {
            this.callback = callback;
        }

        @Override
        protected Bitmap doInBackground(MusicVo... voArr) {
            return loadBitmap(voArr);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            deliverBitmap(bitmap);
        }

        protected Bitmap loadBitmap(MusicVo... voArr) {
            // Only the first track is used; both callers execute the task with exactly one.
            return CoverCache.getInstance().getNotifyCover(voArr[0]);
        }

        protected void deliverBitmap(Bitmap bitmap) {
            // A null cover is dropped here, so callers never receive null.
            if (bitmap != null) {
                callback.onBitmapLoaded(bitmap);
            }
        }

    }

    /**
     * Called on the main thread with a non-null bitmap.
     */
    interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
