/*
 * Turns notification-bar broadcasts into player commands. The command is taken from a string
 * extra, not from the intent's action.
 */
package com.brarevio.musicplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brarevio.musicplayer.service.PlayService;
import com.brarevio.musicplayer.service.MusicPlayerService;

/**
 * 监听通知栏广播
 */

public class StatusBarReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action only has to be non-empty. Its value is not compared.
		if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
			// A missing extra or any unmatched value falls through every branch and does nothing.
			String action = intent.getStringExtra("com.brarevio.musicplayer.extra");
			if (TextUtils.equals(action, "com.brarevio.musicplayer.next")) {
				MusicPlayerService.getInstance().next();

			} else if (TextUtils.equals(action, "com.brarevio.musicplayer.play_pause")) {
				MusicPlayerService.getInstance().playOrPause();

			} else if (TextUtils.equals(action, "com.brarevio.musicplayer.prev")) {
				MusicPlayerService.getInstance().previous();

			} else if (TextUtils.equals(action, "com.brarevio.musicplayer.close")) {
				// Close goes through PlayService with a stop action rather than through the player
				// singleton.
				PlayService.startAction(context, "com.brarevio.musicplayer.ACTION_STOP");
			}
		}
	}

}
