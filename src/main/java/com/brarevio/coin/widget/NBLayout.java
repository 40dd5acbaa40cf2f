/*
 * A pull-to-refresh header that draws a loading bitmap centred horizontally below topPadding,
 * turning it with the pull and spinning it while refreshing. onBegin shrinks the view almost to
 * nothing, and onPull grows and rotates it with the pull progress. onRefreshing starts an endless
 * 0-to-1 animator whose values become degrees, and onComlete stops it and resets the angle.
 * rotation is the state these callbacks share with draw. The bitmap is recycled on detach and
 * reloaded on attach.
 */
package com.brarevio.coin.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.lanlarex.www.recyclerview.refresh.BaseRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import cn.lanlarex.www.utils.DensityUtils;

import cn.lanlarex.www.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class NBLayout extends BaseRefreshLayout {
    private static final String TAG = URLayout.class.getSimpleName();
    private final Paint paint;
    private int topPadding;
    private Bitmap bitmap;
    private float scale;
    private float rotation;
    private float size;
    private ValueAnimator animator;
    private final RectF bounds = new RectF();
    private final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            setRotationFromProgress(value);
            invalidate();
        }
    };

    public NBLayout(Context context) {
        this(context, null);
    }

    public NBLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NBLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Clears the will-not-draw flag so that draw is called and the bitmap gets painted.
        this.setWillNotDraw(false);
        // Set before initAnimator, which reads mDuration, giving one full turn every 2000 ms.
        mDuration = 2000;
        size = dpToPx(getContext(), 25);
        bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.nb_loading);
        initPaint();
        initAnimator();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
    }

    private void initAnimator() {
        // Runs from 0 to 1 linearly and restarts forever; updateListener maps each value to
        // degrees and redraws.
        animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(mDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(updateListener);
    }

    private void updateBounds() {
        Rect bounds = new Rect(0, 0, (int) size, (int) size);
        this.bounds.set(bounds);
    }

    public void setTopPadding(int dp) {
        topPadding = DensityUtils.dp2px(getContext(), dp);
    }

    /**
     * Sets the drawn size in pixels and rescales the bitmap so its width matches it. For example,
     * size 100 on a bitmap 200px wide gives a factor of 0.5 and halves both sides. Each call
     * scales the current bitmap, and draw's centring matches the bitmap only after this has run.
     */
    public void setMaxSize(int size) {
        this.size = size;
        float factor = this.size / (float) bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(factor, factor);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Sets scale to 1 and starts spinning.
     */
    public void reset() {
        scale = 1;
        startAnimation();
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
    }

    protected void setRotationFromProgress(float progress) {
        // Maps progress to degrees, for example 0.25 gives 90.
        rotation = progress * 360f;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        updateBounds();
        int restoreTo = canvas.save();
        // The left offset that centres a square of side size; for example, width 1080 and size 75
        // give 502.5.
        float x = (getMeasuredWidth() - size) / 2;
        Matrix matrix = new Matrix();
        canvas.translate(x, topPadding);
        // Rotates about the bitmap's own centre so that it spins in place.
        matrix.setRotate(rotation, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restoreToCount(restoreTo);
    }

    /**
     * Restores the listener, endless repeat and duration that stopAnimation cleared, and starts
     * the animator only when it is not already running.
     */
    private void startAnimation() {
        animator.addUpdateListener(updateListener);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(mDuration);
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    private void stopAnimation() {
        // Removing the listener first keeps end(), which jumps to the final value, from changing
        // rotation; onComlete then sets it back to 0.
        animator.removeUpdateListener(updateListener);
        animator.setRepeatCount(0);
        animator.setDuration(0);
        animator.end();
    }

    @Override
    public void onBegin(MaterialRefreshLayout layout) {
        // The header starts almost invisible, and onPull grows it.
        scale = 0.001f;
        ViewCompat.setScaleX(this, scale);
        ViewCompat.setScaleY(this, scale);
    }

    @Override
    public void onPull(MaterialRefreshLayout layout, float progress) {
        // Scale follows the pull progress and is capped at 1, and the same value drives rotation,
        // so a half pull gives scale 0.5 and 180 degrees.
        scale = DensityUtils.multiply(1.0F, progress);
        scale = Math.min(1, scale);
        setRotationFromProgress(scale);
        ViewCompat.setScaleX(this, scale);
        ViewCompat.setScaleY(this, scale);
    }

    @Override
    public void onRefreshing(MaterialRefreshLayout layout) {
        startAnimation();
    }

    @Override
    public void onComlete(MaterialRefreshLayout layout) {
        stopAnimation();
        setRotationFromProgress(0);
    }

    public static float dpToPx(Context context, float dp) {
        // For example, 25dp at density 3 gives 75px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the animator and frees the bitmap while the view is off screen;
        // onAttachedToWindow reloads the bitmap.
        if (animator != null) {
            animator.cancel();
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        // the bitmap is recycled on detach, so reload and rescale it when attached again
        if (bitmap != null && bitmap.isRecycled()) {
            bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.nb_loading);
            setMaxSize((int) size);
        }
        super.onAttachedToWindow();
    }
}
