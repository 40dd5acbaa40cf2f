/*
 * Playback bar with a circular progress ring, title, duration, play/pause and close buttons, a
 * loading spinner and an album image. It listens to the shared player service while attached to a
 * window and refills itself from the track on every track change. Service events set the button
 * and spinner states: the close button appears on pause and is hidden on play or on a new track,
 * and the spinner appears on loading and is hidden on play or pause.
 */
package com.brarevio.musicplayer.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.musicplayer.R2;
import com.brarevio.musicplayer.activity.MusicPlayActivity;
import com.brarevio.musicplayer.cover.TimeFormatter;
import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.service.MusicPlayerListener;
import com.brarevio.musicplayer.service.MusicPlayerService;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MusicPlayerFloatView extends LinearLayout implements View.OnClickListener, MusicPlayerListener {
    private Context context;
    private int imageSize;

    private CircleProgressBar progressBar;
    private TextView titleText;
    private TextView durationText;
    private ImageView closeButton;
    private ImageView playButton;
    private ProgressBar loadingBar;
    private UWImageView albumImage;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener's lifetime follows the window: it is registered on attach and removed on
        // detach, so a detached bar receives no player callbacks.
        MusicPlayerService.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MusicPlayerService.getInstance().removeListener(this);
    }

    public void setStatusPlay(MusicVo music){
        this.setVisibility(View.VISIBLE);
        titleText.setText(music.getTitle());
        durationText.setText(TimeFormatter.formatDuration(music.getDuration()));
        playButton.setSelected(true);
        closeButton.setVisibility(View.GONE);
        // The spinner stays visible until the service reports playback, since a newly set track
        // may still be loading.
        loadingBar.setVisibility(MusicPlayerService.getInstance().isPlaying() ? View.GONE : View.VISIBLE);
        // The ring takes the track duration as its maximum and the elapsed value as its progress.
        // Later onProgress values must use the same unit.
        progressBar.setMax(music.getDuration());
        progressBar.setProgress(music.getDurationed());
        UWImageProcessor.loadImage(context, albumImage, UWImageProcessor.uwReSize(music.getImgUrl(), imageSize, imageSize),
                R2.drawable.uw_default_image_bg, R2.drawable.uw_default_image_bg, imageSize/2);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Play toggles playback. Close hides the bar and closes the service. Any other click, such
        // as on the bar itself, opens the player screen, with a slide-up transition when the
        // context is a BaseActivity.
        if (v == playButton) {
            MusicPlayerService.getInstance().togglePlay();
        } else if (v == closeButton) {
            this.setVisibility(View.GONE);
            MusicPlayerService.getInstance().close();
        }else {
            Intent intent = new Intent(context, MusicPlayActivity.class);
            context.startActivity(intent);
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).overridePendingTransition(R2.anim.slide_up_in, R2.anim.slide_standby);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onLoading() {
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMusicChanged(MusicVo music) {
        setStatusPlay(music);
    }

    @Override
    public void onPlay() {
        // Playing marks the button selected and hides both the close button and the spinner;
        // onPause reverses the first two and also hides the spinner.
        playButton.setSelected(true);
        closeButton.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        playButton.setSelected(false);
        closeButton.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void onSeek(int position) {

    }

    protected MusicPlayerFloatView() {
        super(null);
    }
}
