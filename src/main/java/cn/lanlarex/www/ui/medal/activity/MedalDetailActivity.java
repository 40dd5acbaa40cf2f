/*
 * Shows one earned medal, read from the launching intent, and lets the user flip it between its
 * front and back images or share it. The two images load through Fresco at the same time. Each
 * load stores a drawable, or the default medal image on failure, and the loading indicator hides
 * once both are set. The first flip measures the image view and builds four FlipAnimation objects.
 * Each flip runs an out animation that squeezes medalImage to zero width, swaps in the other
 * drawable when that ends, then runs the in animation to widen it again.
 */
package cn.lanlarex.www.ui.medal.activity;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.MedalDetailBinding;
import cn.lanlarex.www.ui.medal.FlipAnimation;
import cn.lanlarex.www.ui.medal.callback.MedalDetailCallback;
import cn.lanlarex.www.ui.utility.MediaShareActivity;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;

public class MedalDetailActivity extends BaseActivity implements MedalDetailCallback {


    private MedalDetailBinding binding;
    private UserMedalVo medalVo;

    /**
     * Both stay null until their own load reports. They are swapped into medalImage at the
     * midpoint of a flip.
     */
    private Drawable frontDrawable;
    private Drawable backDrawable;
    /**
     * Out animations take the width factor from 1 down to 0, and in animations take it from 0 back
     * up to 1. All four are built on the first flip.
     */
    private FlipAnimation toBackIn;
    private FlipAnimation toBackOut;
    private FlipAnimation toFrontIn;
    private FlipAnimation toFrontOut;
    private Interpolator interpolator;
    /**
     * The pivot is half the size of medalImage. A value of 0 also marks that the animations are
     * not built yet, so a view under 2 pixels wide rebuilds them on every flip.
     */
    private int centerY;
    private int centerX;

    /**
     * Tracks which side the flip is heading to. It changes when a flip starts, not when it ends.
     */
    private boolean showingFront = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medal_detail);
        binding.setViewModel(this);
        setDefaultStatusBar(false);
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        ((ImageView) findViewById(R.id.head_right_image)).setImageResource(R.drawable.ic_share_white);
        findViewById(R.id.head_right_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMedal();
            }
        });
        // Both MedalGetActivity and MyMedalActivity supply the medal under this same key.
        medalVo = getIntent().getParcelableExtra("MedalVo");
        binding.setMedal(medalVo);
        // Stays visible until both image loads have finished.
        showDelegateLoading();
        loadIcon();
        loadIconBack();
    }

    /**
     * Asks for the image at 214 by 236 dp, converted to pixels for this screen's density.
     */
    private String resizeUrl(String url) {
        return UWImageProcessor.uwReSize(url, DensityUtil.dip2px(this, 214), DensityUtil.dip2px(this, 236));
    }

    private void loadIcon() {
        // The default medal shows while the image loads and again if the load fails.
        GenericDraweeHierarchy hierarchy = binding.medalImage.getHierarchy();
        hierarchy.setPlaceholderImage(R.drawable.medal_default);
        hierarchy.setFailureImage(R.drawable.medal_default);
        Uri uri = Uri.parse(resizeUrl(medalVo.getIcon()));
        // The final image comes back as a static bitmap. It is wrapped in a BitmapDrawable so it
        // can be put into medalImage later.
        BaseControllerListener controllerListener = new BaseControllerListener<CloseableStaticBitmap>() {
            @Override
            public void onFinalImageSet(String id, CloseableStaticBitmap imageInfo, Animatable animatable) {
                onBitmapReady(id, imageInfo, animatable);
            }

            public void onBitmapReady(String id, CloseableStaticBitmap imageInfo, Animatable animatable) {
                frontDrawable = new BitmapDrawable(imageInfo.getUnderlyingBitmap());
                onImagesLoaded();
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failed load still reports through onImagesLoaded, so the loading indicator
                // does not wait forever.
                frontDrawable = getResources().getDrawable(R.drawable.medal_default);
                onImagesLoaded();
            }

        };
        // Reusing the view's old controller lets Fresco replace the request in place. Auto-play
        // starts animated images as soon as they are set.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequest.fromUri(uri))
                .setControllerListener(controllerListener)
                .setAutoPlayAnimations(true)
                .setOldController(binding.medalImage.getController());
        binding.medalImage.setController(builder.build());
    }

    private void loadIconBack() {
        // emptyImage only serves as the target for the back image's load. The back face reaches
        // medalImage only through backDrawable during a flip.
        GenericDraweeHierarchy hierarchy = binding.emptyImage.getHierarchy();
        hierarchy.setPlaceholderImage(R.drawable.medal_default);
        hierarchy.setFailureImage(R.drawable.medal_default);
        Uri uri = Uri.parse(resizeUrl(medalVo.getIconBack()));
        BaseControllerListener controllerListener = new BaseControllerListener<CloseableStaticBitmap>() {
            @Override
            public void onFinalImageSet(String id, CloseableStaticBitmap imageInfo, Animatable animatable) {
                onBitmapReady(id, imageInfo, animatable);
            }

            public void onBitmapReady(String id, CloseableStaticBitmap imageInfo, Animatable animatable) {
                backDrawable = new BitmapDrawable(imageInfo.getUnderlyingBitmap());
                onImagesLoaded();
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                backDrawable = getResources().getDrawable(R.drawable.medal_default);
                onImagesLoaded();
            }
        };

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequest.fromUri(uri))
                .setControllerListener(controllerListener)
                .setAutoPlayAnimations(true)
                .setOldController(binding.emptyImage.getController());
        binding.emptyImage.setController(builder.build());
    }

    // Hides the loading indicator once both sides of the medal are available
    private void onImagesLoaded() {
        // The two loads can finish in either order, so this checks both. A load that fails
        // leaves its drawable as the default medal image.
        if (backDrawable != null && frontDrawable != null) {
            hideDelegateLoading();
        }
    }

    @Override
    public void onFlipTextClick() {
        // A tap on the flip text flips the medal, like a tap on the image.
        toggleFlip();
    }

    @Override
    public void toggleFlip() {
        // The animations are built on the first tap rather than in initContent, because the view
        // has a measured size by then. For example, a 600 by 660 pixel view gives the pivot (300,
        // 330).
        if (centerX == 0) {
            setupAnimations();
        }
        if (showingFront) {
            flipToBack();
        } else {
            flipToFront();
        }
    }

    /**
     * Opens MediaShareActivity with the medal's icon as thumbnail, its share URL, a title that
     * includes the user's name, a fixed subtitle and a fixed type code.
     */
    public void shareMedal() {
        UserVo user = UserVo.get(this);
        Intent intent = new Intent(this, MediaShareActivity.class);
        intent.putExtra("thumbnailImage", medalVo.getIcon());
        intent.putExtra("url", medalVo.getShareUrl());
        intent.putExtra("title", getString(R.string.medal_share_title_format, TextUtil.getUserName(user)));
        intent.putExtra("desc", getString(R.string.medal_share_subtitle));
        intent.putExtra("type", "10150");
        startActivity(intent);
        // Called straight after startActivity, this replaces the default window transition with
        // the share dialog animations.
        overridePendingTransition(R.anim.share_dlg_in_anim, R.anim.share_dlg_exit_anim);
    }

    private void setupAnimations() {
        centerX = binding.medalImage.getWidth() / 2;
        centerY = binding.medalImage.getHeight() / 2;
        interpolator = new LinearInterpolator();
        createBackAnimations();
        createFrontAnimations();
    }

    /**
     * True while any of the four animations has started and not yet ended. Before the first flip
     * none has started, so it returns false. The in animation starts from the out animation's end
     * callback, so there is no gap between the two halves.
     */
    private boolean isAnimating() {
        return (toFrontOut.hasStarted() && !toFrontOut.hasEnded()) ||
                (toBackOut.hasStarted() && !toBackOut.hasEnded()) ||
                (toFrontIn.hasStarted() && !toFrontIn.hasEnded()) ||
                (toBackIn.hasStarted() && !toBackIn.hasEnded());
    }

    private void flipToBack() {
        // Taps during a flip are ignored, so a running animation is never restarted partway
        // through.
        if (isAnimating()) {
            return;
        }
        if (!showingFront) {
            return;
        }
        // The flag is set before the animation runs, so the next tap after this flip finishes goes
        // the other way.
        showingFront = false;
        binding.medalImage.startAnimation(toBackOut);
    }

    private void flipToFront() {
        if (isAnimating()) {
            return;
        }
        if (showingFront) {
            return;
        }
        showingFront = true;
        binding.medalImage.startAnimation(toFrontOut);
    }

    private void createBackAnimations() {
        // Linear over 600 ms, the width factor is 0.5 at 300 ms and 0 at the end. Fill-after keeps
        // the view at zero width until toBackIn takes over; without it the view would draw at full
        // width once this half ended.
        toBackOut = new FlipAnimation(0, 90, centerX, centerY, 0, true);
        toBackOut.setDuration(600);
        toBackOut.setFillAfter(true);
        toBackOut.setInterpolator(interpolator);

        // This animation has no listener. It ends at full width, and fill-after holds the view
        // there.
        toBackIn = new FlipAnimation(90, 0, centerX, centerY, 0, true);
        toBackIn.setDuration(600);
        toBackIn.setFillAfter(true);
        toBackIn.setInterpolator(interpolator);

        toBackOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The drawable is swapped while the view is zero-width, so the change cannot be
                // seen.
                binding.medalImage.setImageDrawable(backDrawable);
                binding.medalImage.startAnimation(toBackIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void createFrontAnimations() {
        // The front pair uses the same angles, pivot, duration and interpolator as the back pair.
        // Only the drawable swapped in at the end differs.
        toFrontOut = new FlipAnimation(0, 90, centerX, centerY, 0, true);
        toFrontOut.setDuration(600);
        toFrontOut.setFillAfter(true);
        toFrontOut.setInterpolator(interpolator);

        toFrontIn = new FlipAnimation(90, 0, centerX, centerY, 0, true);
        toFrontIn.setDuration(600);
        toFrontIn.setFillAfter(true);
        toFrontIn.setInterpolator(interpolator);

        toFrontOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.medalImage.setImageDrawable(frontDrawable);
                binding.medalImage.startAnimation(toFrontIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
