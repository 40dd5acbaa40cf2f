/*
 * A pull-to-refresh header that draws one loading bitmap, centred horizontally and pushed down by
 * a top padding, rotated by an angle held in mRotation. During a pull, the callbacks scale the
 * whole view with the pull fraction and tie the rotation to that same value. While refreshing, an
 * endless linear animator turns the bitmap once per duration and redraws each frame. On
 * completion, the animator is ended and the angle reset. The bitmap is recycled on detach and
 * decoded and rescaled again on attach.
 */
package com.galnenia.urworkzkingutils.widget.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;

import cn.lanlarex.www.recyclerview.refresh.BaseRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import cn.lanlarex.www.utils.DensityUtil;

import com.galnenia.urworkzkingutils.R;

public class NBLayout extends BaseRefreshLayout {

    private static final String Tag = URLayout.class.getSimpleName();
    private static final int DEFAULT_SIZE = 25;

    private static final long ANIMATION_DURATION = 2000L;
    private float mMaxBgSize;
    private float mScale;
    private float mRotation;
    private final Paint mIconPaint = new Paint();

    private final RectF mBgBounds = new RectF();
    private ValueAnimator mRenderAnimator;

    private Bitmap mLoadingBitmap;
    private int mTopPadding;

    public static final int MAX_NO_PADDING = 150000;
    private static final int MAX_TOP_PADDING = 15;

    public NBLayout(Context context) {
        this(context, null);
    }

    public NBLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NBLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        // mDuration is inherited and must be set before initAnimators, which copies it into the
        // animator.
        mDuration = ANIMATION_DURATION;

        mMaxBgSize = dip2px(getContext(), DEFAULT_SIZE);
        // Decoded at the resource's natural size; setMaxSize rescales it.
        mLoadingBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.nb_loading);
        initPaint();
        initAnimators();
    }

    private void initPaint() {
        mIconPaint.setAntiAlias(true);
    }

    private void initAnimators() {
        mRenderAnimator = ValueAnimator.ofFloat(0, 1);
        // Restarting with a linear interpolator gives a steady spin of one full turn per duration,
        // 2000 ms by default.
        mRenderAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRenderAnimator.setRepeatMode(ValueAnimator.RESTART);
        mRenderAnimator.setDuration(mDuration);
        mRenderAnimator.setInterpolator(new LinearInterpolator());
        mRenderAnimator.addUpdateListener(mAnimatorUpdateListener);
    }

    private void resizeBgBounds() {
        Rect bounds = new Rect(0, 0, (int) mMaxBgSize, (int) mMaxBgSize);
        mBgBounds.set(bounds);
    }

    public void setTopPadding(int top) {
        // top is in dp; it is stored in pixels for the canvas translation in draw.
        this.mTopPadding = DensityUtil.dip2px(getContext(), top);
    }

    /**
     * size is taken as pixels as given, with no dp conversion, and needs a bitmap that is not
     * recycled.
     */
    public void setMaxSize(int size) {
        this.mMaxBgSize = size;
        // The width ratio scales both axes, so the aspect ratio is kept: a 100x80 bitmap with size
        // 50 scales by 0.5 to 50x40.
        float scaleWidht = mMaxBgSize / mLoadingBitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidht, scaleWidht);
        mLoadingBitmap = Bitmap.createBitmap(mLoadingBitmap, 0, 0, mLoadingBitmap.getWidth(), mLoadingBitmap.getHeight(), matrix, false);
    }

    public void showImmediately() {
        mScale = 1.0f;
        startAnim();
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
    }

    private final ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            computeRender((float) animation.getAnimatedValue());
            invalidate();
        }
    };

    /**
     * Maps progress 0..1 to degrees, so 0.25 gives 90.
     */
    protected void computeRender(float renderProgress) {
        // Rotation angle for the current progress
        mRotation = (360 * renderProgress);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        resizeBgBounds();

        // Saving and restoring keeps the translation from reaching any later drawing on this
        // canvas.
        final int saveCount = canvas.save();
        // Centres a box of width mMaxBgSize: a view 300 px wide with size 50 gives left 125.
        float left = (this.getMeasuredWidth() - mMaxBgSize) / 2;
        Matrix matrix = new Matrix();
        canvas.translate(left, mTopPadding);
        // The pivot is the bitmap's centre, using integer division, so the image spins in place
        // instead of around its corner.
        matrix.setRotate(mRotation, mLoadingBitmap.getWidth() / 2, mLoadingBitmap.getHeight() / 2);
        canvas.drawBitmap(mLoadingBitmap, matrix, mIconPaint);

        canvas.restoreToCount(saveCount);
    }

    private void startAnim() {
        // Re-adds the listener and the duration that stopAnim removed or zeroed; the isRunning
        // check keeps a running spin from restarting.
        mRenderAnimator.addUpdateListener(mAnimatorUpdateListener);
        mRenderAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRenderAnimator.setDuration(mDuration);
        if (!mRenderAnimator.isRunning()) {
            mRenderAnimator.start();
        }
    }

    private void stopAnim() {
        // The listener goes first so that end(), which jumps to the final value, does not push a
        // 360-degree frame.
        mRenderAnimator.removeUpdateListener(mAnimatorUpdateListener);
        mRenderAnimator.setRepeatCount(0);
        mRenderAnimator.setDuration(0L);
        mRenderAnimator.end();
    }


    public void onRelease(MaterialRefreshLayout materialRefreshLayout, float fraction) {

    }

    @Override
    public void onBegin(MaterialRefreshLayout materialRefreshLayout) {
        // Shrinks the view to almost nothing at the start of a pull; onPull grows it from there.
        mScale = 0.001f;
        ViewCompat.setScaleX(this, mScale);
        ViewCompat.setScaleY(this, mScale);
    }

    @Override
    public void onPull(MaterialRefreshLayout materialRefreshLayout, float fraction) {
        mScale = DensityUtil.limitValue(1f, fraction);
        // After the cap, one value drives both size and angle: 0.5 gives a half-size view turned
        // 180 degrees.
        mScale = Math.min(1f, mScale);
        computeRender(mScale);
        ViewCompat.setScaleX(this, mScale);
        ViewCompat.setScaleY(this, mScale);
    }

    @Override
    public void onRefreshing(MaterialRefreshLayout materialRefreshLayout) {
        startAnim();
    }

    @Override
    public void onComlete(MaterialRefreshLayout materialRefreshLayout) {
        // Rotation is set back to 0 explicitly, since the ended animator no longer reports
        // updates.
        stopAnim();
        computeRender(0);
    }

    public static float dip2px(Context context, float dpValue) {
        // Converts dp to unrounded pixels: 25 dp at density 2 gives 50.
        float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops per-frame invalidation after detach, and recycling frees the bitmap's
        // pixels.
        if (mRenderAnimator != null)
            mRenderAnimator.cancel();
        if (mLoadingBitmap != null && !mLoadingBitmap.isRecycled()) {
            mLoadingBitmap.recycle();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        if (mLoadingBitmap != null && mLoadingBitmap.isRecycled()) {
            // The bitmap is decoded first because setMaxSize reads its width to restore the
            // earlier pixel size.
            mLoadingBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.nb_loading);
            setMaxSize((int) mMaxBgSize);
        }
        super.onAttachedToWindow();
    }
}
