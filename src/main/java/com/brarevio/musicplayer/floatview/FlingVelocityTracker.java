/*
 * Wraps a platform VelocityTracker that is obtained lazily on the first movement and released by
 * reset, with fling limits read once from ViewConfiguration.
 */
package com.brarevio.musicplayer.floatview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class FlingVelocityTracker {

    private VelocityTracker velocityTracker;

    private int maxFlingVelocity;
    private int minFlingVelocity;


    public FlingVelocityTracker(Context context) {
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void addMovement(MotionEvent event) {
        // Obtained lazily, so after reset the next event starts a fresh tracker.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
    }

    public void computeVelocity() {
        // Units of 1000 give pixels per second, and results are capped at maxFlingVelocity; the
        // tracker must exist, so call this only after addMovement.
        int PIXELS_PER_SECOND = 1000;
        velocityTracker.computeCurrentVelocity(PIXELS_PER_SECOND, maxFlingVelocity);
    }

    public void reset() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
