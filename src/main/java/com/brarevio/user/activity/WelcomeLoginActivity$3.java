/*
 * Handles player errors by stopping the activity's video view and logging the what and extra
 * codes; returning true marks the error handled, so no completion callback follows.
 */
package com.brarevio.user.activity;

import android.media.MediaPlayer;

import cn.lanlarex.www.utils.LogUtil2;

class WelcomeLoginActivity$3 implements MediaPlayer.OnErrorListener {
    final WelcomeLoginActivity activity;

    WelcomeLoginActivity$3(WelcomeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        this.activity.binding.videoView.stopPlayback();
        LogUtil2.error("VideoView error --> what:" + what + ", extra:" + extra);
        return true;
    }
}
