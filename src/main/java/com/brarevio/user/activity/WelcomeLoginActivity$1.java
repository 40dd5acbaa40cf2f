package com.brarevio.user.activity;

import android.media.MediaPlayer;

class WelcomeLoginActivity$1 implements MediaPlayer.OnPreparedListener {
    final WelcomeLoginActivity this$0;

    WelcomeLoginActivity$1(WelcomeLoginActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The background video is started, then made silent and set to loop on the prepared
        // player.
        this.this$0.binding.videoView.start();
        mp.setVolume(0.0f, 0.0f);
        mp.setLooping(true);
    }
}
