/*
 * Full-screen player for the track that the MusicPlayerService singleton reports as current.
 * MusicPlayPresenter drives it through the MusicPlayView callbacks. showCurrentMusic binds the
 * track data and cover, showProgress and updateSecondaryProgress move the seek bar, and
 * showPlaying, showPaused, refreshPlayState and showLikeState update the controls. The seek bar
 * reports back through this activity: every progress change moves the time label, and while the
 * user drags, presenter updates are ignored until release calls presenter.seekTo. Duration and its
 * formatted text are kept in fields so each label update can reuse them.
 */
package com.brarevio.musicplayer.activity;

import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.utils.ScreenUtils;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.musicplayer.R;
import com.brarevio.musicplayer.binding.MusicPlayBinding;
import com.brarevio.musicplayer.cover.TimeFormatter;
import com.galnenia.urworkzkingutils.utils.BlurBitmapUtils;
import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.presenter.MusicPlayPresenter;
import com.brarevio.musicplayer.service.MusicPlayerService;
import com.brarevio.musicplayer.view.MusicPlayView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Locale;

public class MusicPlayActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, MusicPlayView {
    private MusicPlayBinding binding;
    private MusicPlayPresenter presenter;
    /**
     * Copied from the current track in showCurrentMusic; it stays zero until then, and
     * updateTimeLabel treats zero as x 0 instead of dividing.
     */
    private long duration;
    private String durationText;
    /**
     * True while the user drags the seek bar; showProgress skips updates then, so the thumb
     * follows the finger and not playback.
     */
    private boolean seeking = false;
    private int screenWidth;
    /**
     * 66dp in pixels, subtracted from the screen width to give the span over which the time
     * label's x is scaled.
     */
    private int thumbOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_music_play);
        setTitleBarVisible(false);

        presenter = new MusicPlayPresenter(this, this);
        binding.setPresenter(presenter);
        binding.seekBar.setOnSeekBarChangeListener(this);

        screenWidth = ScreenUtils.getWidth();
        thumbOffset = DensityUtils.dp2px(this, 66.0F);

        // Fills the screen at once from the service; a null track leaves the views unchanged.
        showCurrentMusic(MusicPlayerService.getInstance().getCurrentMusic());
    }

    private void updateTimeLabel(int progress) {
        String current;
        // Zero shows the fixed start string instead of a formatted time.
        if (progress == 0) {
            current = getString(R.string.music_play_time_start);
        } else {
            current = TimeFormatter.formatDuration(progress);
        }
        binding.timeText.setText(String.format(Locale.getDefault(), "%s/%s", current, durationText));
        // x scales linearly with progress/duration over screenWidth - thumbOffset; e.g. 1080 px
        // width, 198 px offset, progress 60 of duration 240 gives 882*60/240 = 220. Because
        // duration is long, the division runs in long arithmetic before the int cast.
        int x = duration == 0 ? 0 : (int) ((screenWidth - thumbOffset) * progress / duration);
        binding.timeText.setX(x);
    }

    private void loadCover(String coverUrl) {
        final UWImageView coverView = binding.coverImage;
        final ImageView blurView = binding.blurImage;

        GenericDraweeHierarchy hierarchy = coverView.getHierarchy();
        hierarchy.setPlaceholderImage(R.drawable.uw_default_image_bg);
        hierarchy.setFailureImage(R.drawable.uw_default_image_bg);
        // Requests the cover resized to a square with the screen's width.
        Uri uri = Uri.parse(UWImageProcessor.uwReSize(coverUrl, screenWidth, screenWidth));
        BaseControllerListener listener = new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                // The cast assumes the final image is a static bitmap; once the cover arrives, its
                // bitmap is blurred at radius 25 into the background view.
                applyBlur(id, (CloseableStaticBitmap) imageInfo, anim);
            }

            public void applyBlur(String id, final CloseableStaticBitmap bmp, final Animatable anim) {
                blurView.setImageBitmap(BlurBitmapUtils.blurBitmap(MusicPlayActivity.this, bmp.getUnderlyingBitmap(), 25f));
            }
        };
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequest.fromUri(uri));
        DraweeController controller = builder
                .setControllerListener(listener)
                .setAutoPlayAnimations(true)
                .setOldController(coverView.getController())
                .build();
        coverView.setController(controller);
    }

    @Override
    public void refreshPlayState() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPlaying() {
        // Here the like button's selected state follows playback: selected while playing and
        // cleared when paused. Both methods hide the loading view that refreshPlayState shows.
        binding.likeButton.setSelected(true);
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showPaused() {
        binding.likeButton.setSelected(false);
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showCurrentMusic(MusicVo music) {
        if (music != null) {
            binding.setMusic(music);
            duration = music.getDuration();
            durationText = TimeFormatter.formatDuration(music.getDuration());
            // durationText is set before this line because setProgress can fire onProgressChanged,
            // which formats it; updateTimeLabel(0) below then resets the label to the start text
            // at x 0.
            binding.seekBar.setProgress((int) presenter.getPositionSeconds());
            binding.seekBar.setSecondaryProgress(0);
            binding.likeButton.setSelected(presenter.isPlaying());
            binding.likeCountText.setText(music.getLikeCnt() == 0 ? getString(R.string.mucic_play_like) : String.valueOf(music.getLikeCnt()));
            updateTimeLabel(0);
            loadCover(music.getImgUrl());
        }
    }

    @Override
    public void showProgress(int progress) {
        if (!seeking) {
            binding.seekBar.setProgress(progress);
        }
    }

    public void updateSecondaryProgress(int percent) {
        // Converts a percent of duration into seek-bar units, e.g. duration 240 at 50 percent
        // gives 120; computed in long before the cast.
        int progress = (int) (duration * percent / 100);
        binding.seekBar.setSecondaryProgress(progress);
    }

    @Override
    public void showLikeState() {
        MusicVo music = MusicPlayerService.getInstance().getCurrentMusic();
        int likeCnt = music.getLikeCnt();
        // Increments the count on the service's shared MusicVo, so later reads of the current
        // track see the new count, then marks the count text as selected.
        music.setLikeCnt(++likeCnt);
        binding.likeCountText.setText(String.valueOf(likeCnt));
        binding.likeCountText.setSelected(true);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        updateTimeLabel(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
        seeking = false;
        // seeking is cleared before the seek so presenter progress updates resume; the seek target
        // is the drag's final position.
        presenter.seekTo(seekBar.getProgress());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is unregistered only here, so it stays registered for the activity's whole
        // lifetime.
        presenter.unregister();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the screen closes with the slide-down animation instead of
        // the default.
        overridePendingTransition(R.anim.slide_standby, R.anim.slide_down_out);
    }
}
