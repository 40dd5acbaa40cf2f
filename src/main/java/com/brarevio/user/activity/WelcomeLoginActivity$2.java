/*
 * When playback completes, loads the stored video URI into the activity's video view again and
 * starts it, so the clip restarts from the beginning instead of staying stopped.
 */
package com.brarevio.user.activity;

import android.media.MediaPlayer;
import android.net.Uri;

class WelcomeLoginActivity$2 implements MediaPlayer.OnCompletionListener {
    final WelcomeLoginActivity activity;
    final Uri videoUri;

    WelcomeLoginActivity$2(WelcomeLoginActivity activity, Uri videoUri) {
        this.activity = activity;
        this.videoUri = videoUri;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.activity.binding.videoView.setVideoURI(this.videoUri);
        this.activity.binding.videoView.start();
    }
}
