/*
 * Turns incoming instant-messaging messages into alerts for the user. When a non-empty batch
 * arrives while ForegroundManager reports the app in the background, a notification is built from
 * the first message and opens NoticeCenterActivity when tapped. When the app is in the foreground,
 * a short sound is played instead. One shared instance, created by the first getInstance call,
 * keeps the Context used for the system service, the resources and the pending intent.
 */
package cn.lanlarex.www.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.activity.NoticeCenterActivity;
import cn.lanlarex.www.utils.ForegroundManager;

import com.brarevio.chatt.NewMessageListener;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;

import java.util.List;

public class NotificationMessageListener implements NewMessageListener {

    private static  NotificationMessageListener instance;
    private Context context;

    private String TAG = "OnReceiveMessageListenerImp";


    private NotificationMessageListener(Context context) {
        this.context = context;
    }


    /**
     * Creates the instance on the first call only. Later calls ignore their context argument and
     * return the instance built with the first one.
     */
    public static NotificationMessageListener getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationMessageListener(context);
        }
        return instance;
    }


    @Override
    public void onNewMessages(List<TIMMessage> list) {
        if (list != null && !list.isEmpty()) {


            // This foreground check chooses between the two alerts: a notification in the
            // background, and just the sound while the app is visible.
            if (!ForegroundManager.getInstance().isForeground()) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The channel id is the package name. Auto-cancel removes the notification once it
                // is tapped.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setChannelId(context.getPackageName())
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setSound(Uri.parse("android.resource://" + context.getApplicationInfo().packageName + "/2131689478"))
                        .setContentIntent(createPendingIntent(context));

                // Only the first message of the batch fills the title and text; the rest of the
                // batch is not shown.
                TIMMessage timMessage = list.get(0);
                MessageInfo messageInfo = MessageInfoUtil.TIMMessage2MessageInfo(timMessage, false);

                fillNotification(messageInfo, builder);
                // The id is fixed at 1, so each new notification replaces the previous one instead
                // of stacking.
                notificationManager.notify(1, builder.build());
            }else{
                playSound(context,R.raw.pipes);
            }

        }

    }


    private PendingIntent createPendingIntent(Context context) {
        // The request code and flags are both 0. Each call builds an equal intent, so the system
        // can hand back the PendingIntent it already holds.
        return PendingIntent.getActivity(context, 0, createIntent(context), 0);
    }

    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, NoticeCenterActivity.class);
        // CLEAR_TOP brings an existing NoticeCenterActivity in the task to the front and drops the
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("ToChild",1);
        return intent;
    }


    /**
     * 播放提示音
     */
    private void playSound(Context context, int ringId) {
        try {
            // MediaPlayer.create returns an already prepared player, or null if creation fails. A
            // null player throws at the next line; that exception is caught below, so no sound
            // plays and nothing propagates.
            final MediaPlayer mp = MediaPlayer.create(context, ringId);

            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });

            // Resets and releases the player once playback ends, so the player is not kept after
            // the sound.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.d("RongIMService", "playNewMessageSound---onCompletion");
                    mp.reset();
                    mp.release();
                }
            });
            // MediaPlayer.create 已经完成 prepare
            mp.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * The title is the sender from getFromUser. The text is the message extra cast to String, so
     * an extra of any other type throws ClassCastException here.
     */
    private void fillNotification(MessageInfo messageInfo, NotificationCompat.Builder builder) {

        builder.setContentTitle(messageInfo.getFromUser());
        builder.setContentText((String) messageInfo.getExtra());
    }


}
