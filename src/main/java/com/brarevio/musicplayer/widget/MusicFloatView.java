/*
 * Floating music bubble that shows the current album image, spins it while music plays and shows a
 * play icon while paused. It listens to the shared player service between show and hide and
 * reloads its image when the track changes. A tap toggles playback and, when starting playback,
 * opens the player screen unless it is already current. Deleting the bubble stops the service.
 */
package com.brarevio.musicplayer.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.musicplayer.R2;
import com.brarevio.musicplayer.activity.MusicPlayActivity;
import com.brarevio.musicplayer.cover.AppLifecycleTracker;
import com.brarevio.musicplayer.floatview.FloatView;
import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.service.MusicPlayerListener;
import com.brarevio.musicplayer.service.MusicPlayerService;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 音乐播放悬浮View
 */
@NBSInstrumented
public class MusicFloatView extends FloatView implements View.OnClickListener, FloatView.OnFloatDeleteListener, MusicPlayerListener {

    private UWImageView albumImage;
    private ImageView playIcon;
    private int imageSize;

    public MusicFloatView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // 52dp in pixels. It is used to request a square resized image and, halved, as that
        // image's corner radius, so the album art is drawn round.
        imageSize  = DensityUtils.dip2px(context, 52);
        inflate(context, R2.layout.music_float_view, this);

        albumImage = (UWImageView) findViewById(R2.id.iv_img);
        playIcon = (ImageView) findViewById(R2.id.iv_play);

        setOnClickListener(this);
        setOnFloatViewDeleteListener(this);
    }

    public void setMusicImg(String imgUrl){
        UWImageProcessor.loadImage(albumImage, UWImageProcessor.uwReSize(imgUrl, imageSize, imageSize),
                R2.drawable.uw_default_image_bg, R2.drawable.uw_default_image_bg, imageSize/2);
    }

    @Override
    public void show() {
        // Reads the started flag before the base call, so positioning and listener registration
        // happen only when the bubble was not started before this call. Repeated show calls
        // therefore do not register the listener again.
        boolean toShow = !this.started;
        super.show();
        if (!toShow) return;

        // Places the bubble flush with the right screen edge and 200dp above the bottom of the
        // screen.
        moveTo(this.screenWidth - imageSize, this.screenHeight - DensityUtils.dip2px(getContext(), 200));
        MusicPlayerService.getInstance().addListener(this);
    }

    @Override
    public void hide() {
        // Mirrors show: the listener is removed only when the bubble was started before this call.
        boolean toHide = this.started;
        super.hide();
        if (!toHide) return;
        MusicPlayerService.getInstance().removeListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Both branches toggle playback; only the branch that starts playback also navigates.
        // NEW_TASK lets the activity be started from a view context that need not be an activity.
        if(MusicPlayerService.getInstance().isPlaying()){
            MusicPlayerService.getInstance().togglePlay();
        } else {
            MusicPlayerService.getInstance().togglePlay();
            // 当前界面不是音乐播放界面时,主动跳转至音乐播放界面
            if (!(AppLifecycleTracker.getInstance().getCurrentActivity() instanceof MusicPlayActivity)) {
                Intent intent = new Intent(this.getContext(), MusicPlayActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.getContext().startActivity(intent);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPlay() {
        playIcon.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R2.anim.rotate_music_float);
        animation.setInterpolator(new LinearInterpolator());
        // Clearing first makes the rotation restart from the beginning each time playback resumes.
        albumImage.clearAnimation();
        albumImage.startAnimation(animation);
    }

    @Override
    public void onPause() {
        playIcon.setVisibility(View.VISIBLE);
        albumImage.clearAnimation();
    }

    @Override
    public void onDelete() {
        MusicPlayerService.getInstance().stop();
    }

    @Override
    public void onMusicChanged(MusicVo vo) {
        // Each track change reloads the round album image through setMusicImg.
        setMusicImg(vo.getImgUrl());
    }
    @Override
    public void onProgress(int progress) {}
    @Override
    public void onSeek(int position) {}
    @Override
    public void onLoading() {

    }

}
