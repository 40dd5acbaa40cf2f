/*
 * Welcome screen that plays a muted, looping raw video behind the login entry controls bound to
 * LoginEntryPresenter. It sets the isLoginShow flag to true on each resume and back to false only
 * on destroy. It forwards activity results to the presenter, which handles the login outcome.
 */
package com.brarevio.user.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.utils.LogUtils;

import com.brarevio.user.ResourceIds;
import com.brarevio.user.databinding.ActivityWelcomeLoginBinding;
import com.brarevio.user.presenter.LoginEntryPresenter;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

public class WelcomeLoginActivity extends BaseActivity {

    ActivityWelcomeLoginBinding binding;
    private LoginEntryPresenter helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, ResourceIds.Layout.activity_welcome_login);
        helper = new LoginEntryPresenter(this);
        setTranslucentStatus();
        final Uri uri = Uri.parse(
                "android.resource://" + getPackageName() + "/raw/" + ResourceIds.Raw.login_bg
        );
        binding.setPresenter(helper);
        binding.videoView.setVideoURI(uri);
        // Once prepared, playback starts, the volume is set to zero on both channels and looping
        // is turned on.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                binding.videoView.start();
                mp.setVolume(0f, 0f);
                mp.setLooping(true);
            }
        });

        // When playback completes, the same URI is set again and playback restarts.
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.videoView.setVideoURI(uri);
                binding.videoView.start();
            }
        });

        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own. Playback is stopped and the codes are logged.
        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                binding.videoView.stopPlayback();
                LogUtils.e("VideoView error --> what:" + what + ", extra:" + extra);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is not cleared in onStop, so it stays true while the activity is in the
        // background.
        SpHandleZutil.saveBoolean(this, SpHandleZutil.isLoginShow, true);
    }

    /**
     * 当播放页面回到后台时，停止播放
     */
    @Override
    protected void onStop() {
        super.onStop();
        binding.videoView.stopPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpHandleZutil.saveBoolean(this, SpHandleZutil.isLoginShow, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the presenter after the base class has handled them.
        helper.onLoginResult(requestCode, resultCode, data);
    }
}
