/*
 * Animates by polling the clock. start records the start time and posts a frame. Each frame
 * recomputes the fraction and notifies the update callback, then either reposts itself 10 ms later
 * or, once the duration has passed, stops and reports the end. All instances post to one shared
 * main-thread Handler but each has its own Runnable, so cancel removes only its own frames.
 */
package com.brarevio.tablayout;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import com.google.android.material.animation.AnimationUtils;

/**
 * Animator implementation driven by a main-thread {@link Handler}, posting a frame every 10 ms
 * until the duration has elapsed.
 */
public class HandlerAnimatorImpl extends AnimatorCompat.AnimatorImpl {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private long startTime;
    private UpdateCallback updateListener;
    /**
     * Holds a single listener: a later addListener replaces the earlier one, and addUpdateListener
     * behaves the same way.
     */
    private ListenerCallbacks listener;
    private Interpolator interpolator;
    private boolean running;
    private float fraction;
    private final int[] intValues = new int[2];
    private final float[] floatValues = new float[2];
    /**
     * Milliseconds, used when setDuration is never called.
     */
    private int duration = 200;
    private final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    @Override
    public void start() {
        // Calling start during a run is ignored, so the start time is not reset.
        if (running) {
            return;
        }
        // The default applies only when no interpolator was set before start.
        if (interpolator == null) {
            interpolator = new AccelerateDecelerateInterpolator();
        }
        startTime = SystemClock.uptimeMillis();
        running = true;

        if (listener != null) {
            listener.onStart();
        }

        handler.postDelayed(frameRunnable, 10);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void addListener(ListenerCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void addUpdateListener(UpdateCallback updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    public void setIntValues(int from, int to) {
        intValues[0] = from;
        intValues[1] = to;
    }

    @Override
    public int getAnimatedValue() {
        // Example: values 0 and 100 with fraction 0.5 give 50.
        return AnimationUtils.lerp(intValues[0], intValues[1], getAnimatedFraction());
    }

    @Override
    public void setFloatValues(float from, float to) {
        floatValues[0] = from;
        floatValues[1] = to;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void cancel() {
        // onCancel is reported even when the animation was not running.
        running = false;
        handler.removeCallbacks(frameRunnable);

        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public float getAnimatedFraction() {
        return fraction;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    private void tick() {
        if (running) {
            // Example: duration 200, started at 1000, and a frame at 1100 give 0.5, which the
            // default interpolator maps to 0.5; from 1200 on, the min caps the fraction at 1.
            float linearFraction = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) duration);

            fraction = interpolator != null
                    ? interpolator.getInterpolation(linearFraction)
                    : linearFraction;

            if (updateListener != null) {
                updateListener.onUpdate();
            }

            // The final frame has already delivered an update with the capped fraction before
            // onEnd fires.
            if (SystemClock.uptimeMillis() >= startTime + duration) {
                running = false;

                if (listener != null) {
                    listener.onEnd();
                }
            }
        }

        // Checked again because the end step above may have just cleared running.
        if (running) {
            handler.postDelayed(frameRunnable, 10);
        }
    }
}
