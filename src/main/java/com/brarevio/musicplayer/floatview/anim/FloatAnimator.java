package com.brarevio.musicplayer.floatview.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

/**
 * Moves a floating view by a distance over a duration. Each frame hands the callback the offset
 * reached so far and the new one, and onDragEnd follows the last frame.
 */
public class FloatAnimator {

    private final DragCallback callback;
    private ValueAnimator animator;
    private int lastX;
    private int lastY;

    public FloatAnimator(DragCallback callback) {
        this.callback = callback;
    }

    /**
     * A new run cancels the one still going; the distance that run had left is not moved.
     */
    public void animateBy(final int deltaX, final int deltaY, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        lastX = 0;
        lastY = 0;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                int x = Math.round(deltaX * fraction);
                int y = Math.round(deltaY * fraction);
                callback.onDragDelta(lastX, lastY, x, y);
                lastX = x;
                lastY = y;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onDragEnd();
            }
        });
        animator.start();
    }
}
