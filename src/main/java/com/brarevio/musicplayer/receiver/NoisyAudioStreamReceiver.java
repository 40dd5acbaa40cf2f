/*
 * Pauses playback through the MusicPlayerService singleton whenever a broadcast arrives.
 */
package com.brarevio.musicplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brarevio.musicplayer.service.MusicPlayerService;

/**
 * 监听音频输出设备
 */

public class NoisyAudioStreamReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read, so its registration alone decides what pauses.
        MusicPlayerService.getInstance().pause();
    }


}
