/*
 * When the activity's video is prepared, starts the video view, then mutes the player and sets it
 * to loop.
 */
package com.brarevio.user.activity;

import android.media.MediaPlayer;

class WelcomeLoginActivity$1 implements MediaPlayer.OnPreparedListener {
    final WelcomeLoginActivity activity;

    WelcomeLoginActivity$1(WelcomeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.activity.binding.videoView.start();
        mp.setVolume(0.0f, 0.0f);
        mp.setLooping(true);
    }
}
