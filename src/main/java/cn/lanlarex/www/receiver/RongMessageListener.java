/*
 * Handles incoming RongIM messages with one process-wide listener. When the app is in the
 * background it posts a notification whose title and text come from the message type and whose tap
 * opens NoticeCenterActivity; in the foreground it only plays the pipes sound. Either way
 * onReceived reports the message as handled.
 */
package cn.lanlarex.www.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.activity.NoticeCenterActivity;

import io.rong.common.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class RongMessageListener implements RongIMClient.OnReceiveMessageListener {
    /**
     * Created on the first getInstance call and kept for the process.
     */
    private static RongMessageListener instance;
    private String tag = "OnReceiveMessageListenerImp";
    private Context context;


    private RongMessageListener(){

    }

    private RongMessageListener(Context context){
        this.context = context;
    }

    /**
     * Only the first caller's Context is stored; later calls get the same instance whatever
     * Context they pass.
     */
    public static RongMessageListener getInstance(Context context){
        if (instance==null){
            instance = new RongMessageListener(context);
        }
        return instance;
    }

    @Override
    public boolean onReceived(Message message, int i) {
        // The background check decides between a system notification and a sound played in-app.
        boolean backGroundFlag=SystemUtils.isInBackground(context);
        if(backGroundFlag){
            NotificationManager  mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setSound(Uri.parse("android.resource://" + context.getApplicationInfo().packageName + "/" + R.raw.pipes))
                    .setContentIntent(createContentIntent(context, message));

            setNotificationText(message, mBuilder);
            // The notification id is always 1, so each new message replaces the previous
            // notification instead of stacking.
            mNotificationManager.notify(1, mBuilder.build());
            return true;
        }else{
            playSound(context, R.raw.pipes);
        }


        // Returning true on both paths marks every message as consumed by this listener.
        return true;
    }

    private PendingIntent createContentIntent(Context context, Message message) {
        Intent pendingIntent = createNoticeIntent(context, message);
        return PendingIntent.getActivity(context, 0, pendingIntent, 0);
    }

    /**
     * The intent carries only the extra ToChild=1; the message argument is not used, so every
     * notification opens the notice center the same way.
     */
    private Intent createNoticeIntent(Context context, Message message) {
        Intent intent = new Intent(context, NoticeCenterActivity.class);
        intent.putExtra("ToChild", 1);
        return intent;
    }

    /**
     * The player releases itself on completion, so no reference is kept; MediaPlayer.create
     * returns null on failure, which the NullPointerException catch covers.
     */
    private void playSound(Context context, int raw) {
        MediaPlayer mediaPlayer;
        try {
            mediaPlayer = MediaPlayer.create(context, raw);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.d("RongIMService", "playNewMessageSound---onCompletion");
                    mp.reset();
                    mp.release();
                }
            });

            // MediaPlayer.create() already prepares the player
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e){
            e.printStackTrace();
        }
    }


    /**
     * Text messages show their own text; image, voice and rich messages show a fixed string
     * resource. The title is the sender name, or null with no user info. Other content types
     * return early with neither title nor text set.
     */
    private void setNotificationText(Message message, NotificationCompat.Builder mBuilder) {
        String contentText = "";
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            mBuilder.setContentTitle(textMessage.getUserInfo() != null ? textMessage.getUserInfo().getName() : null);
            contentText = textMessage.getContent();
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            mBuilder.setContentTitle(imageMessage.getUserInfo() != null ? imageMessage.getUserInfo().getName() : null);
            contentText = context.getString(R.string.rc_message_content_image);
        } else if (message.getContent() instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
            mBuilder.setContentTitle(voiceMessage.getUserInfo() != null ? voiceMessage.getUserInfo().getName() : null);
            contentText = context.getString(R.string.rc_message_content_voice);
        } else if (message.getContent() instanceof RichContentMessage) {
            RichContentMessage richContentMessage = (RichContentMessage) message.getContent();
            mBuilder.setContentTitle(richContentMessage.getUserInfo() != null ? richContentMessage.getUserInfo().getName() : null);
            contentText = context.getString(R.string.rc_message_content_rich_text);
        } else {
            return;
        }
        mBuilder.setContentText(contentText);
    }
}
