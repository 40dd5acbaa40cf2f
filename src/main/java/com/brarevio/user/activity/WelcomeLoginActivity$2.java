package com.brarevio.user.activity;

import android.media.MediaPlayer;
import android.net.Uri;

class WelcomeLoginActivity$2 implements MediaPlayer.OnCompletionListener {
    final WelcomeLoginActivity this$0;
    final Uri val$videoUri;

    WelcomeLoginActivity$2(WelcomeLoginActivity this$0, Uri uri) {
        this.this$0 = this$0;
        this.val$videoUri = uri;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // On completion the video restarts from the captured URI, so playback repeats even if
        // looping was not applied.
        this.this$0.binding.videoView.setVideoURI(this.val$videoUri);
        this.this$0.binding.videoView.start();
    }
}
