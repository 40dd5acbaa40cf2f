/*
 * Runs when a keyword resolves to this class. It shows a toast and then posts an ongoing
 * notification with a custom layout; tapping that layout launches the secret open-door activity.
 */
package cn.lanlarex.www.ui.personal.secret;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.ToastUtil;

public class UrOpenDoorNotifyAction implements OpenDoorAction {

    @Override
    public void excute(Context context) {

        ToastUtil.show(context,"UrOpenDoorNotifyAction");

        addShortcut(context);
    }

    private void addShortcut(Context context)
    {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        RemoteViews contentViews = new RemoteViews(context.getPackageName(), R.layout.ur_open_door_notify_action);
        // Request code 3 with FLAG_UPDATE_CURRENT means that posting again reuses the same pending
        // intent and updates its extras, instead of creating a new one.
        contentViews.setOnClickPendingIntent(R.id.ur_open_door_notify_layout,PendingIntent.getActivity(context,3,new Intent(context, SecretOpenDoorActivity.class),PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setContent(contentViews)
                .setWhen(System.currentTimeMillis())
                .setTicker("开门")
                .setPriority(0)
                .setOngoing(true)
                .setSmallIcon(R.drawable.mipush_small_notification);
        Notification notification = builder.build();
        // Assigning flags replaces every flag the builder set, leaving only FLAG_ONGOING_EVENT.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // The fixed id 110 means that running the action again replaces the same notification
        // instead of adding a second one.
        manager.notify(110,notification);
    }


}
