/*
 * Backs AnimatorCompat with a platform ValueAnimator. Each call is forwarded to the single
 * animator created with this instance, and its listener interfaces are adapted to the simpler
 * AnimatorImpl callbacks.
 */
package com.brarevio.tablayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

public class ValueAnimatorImpl extends AnimatorCompat.AnimatorImpl {
    final ValueAnimator animator = new ValueAnimator();

    ValueAnimatorImpl() {
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    public void addUpdateListener(final UpdateCallback listener) {
        // Each call adds another platform listener on top of earlier ones; nothing here removes
        // them.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onUpdate();
            }
        });
    }

    @Override
    public void addListener(final ListenerCallbacks listener) {
        // When cancelled, ValueAnimator reports onAnimationCancel and then onAnimationEnd, so the
        // listener receives onCancel followed by onEnd.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onCancel();
            }
        });
    }

    @Override
    public void setIntValues(int from, int to) {
        animator.setIntValues(from, to);
    }

    @Override
    public int getAnimatedValue() {
        // Only valid after setIntValues: with float values the boxed result is a Float, and the
        // cast throws ClassCastException.
        return (Integer) animator.getAnimatedValue();
    }

    @Override
    public void setFloatValues(float from, float to) {
        animator.setFloatValues(from, to);
    }

    @Override
    public void setDuration(int duration) {
        // The platform animator rejects a negative duration with IllegalArgumentException.
        animator.setDuration(duration);
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public float getAnimatedFraction() {
        return animator.getAnimatedFraction();
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }
}
