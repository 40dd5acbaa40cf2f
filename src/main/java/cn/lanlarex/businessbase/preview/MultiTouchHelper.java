/*
 * Turns raw touch events into measurements of a multi-finger gesture. Events go to the TouchSource
 * given at construction. It calls back on begin, change and end, and each call is passed on to the
 * one listener together with this helper. Inside the callback the listener reads average position,
 * translation, scale and rotation, each worked out from the tracker's previous and current pointer
 * coordinates.
 */
package cn.lanlarex.businessbase.preview;

import android.view.MotionEvent;

public class MultiTouchHelper implements
        TouchSource.TouchSourceListener {

    private final TouchSource tracker;

    private TouchListener listener = null;

    /**
     * Registering here means every gesture callback from this tracker reaches the helper from
     * construction on.
     */
    public MultiTouchHelper(TouchSource tracker) {
        this.tracker = tracker;
        tracker.addListener(this);
    }

    public static MultiTouchHelper create() {
        return new MultiTouchHelper(TouchSource.create());
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one; null makes the gesture
     * callbacks do nothing.
     */
    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    public void reset() {
        this.tracker.reset();
    }

    public boolean onTouchEvent(MotionEvent event) {
        return tracker.onTouchEvent(event);
    }

    @Override
    public void onGestureBegin(TouchSource tracker) {
        if (listener != null) {
            listener.onStart(this);
        }
    }

    @Override
    public void onGestureEnd(TouchSource tracker) {
        if (listener != null) {
            listener.onEnd(this);
        }
    }

    @Override
    public void onGestureChanged(TouchSource tracker) {
        if (listener != null) {
            listener.onChange(this);
        }
    }

    /**
     * Mean of the first count entries. A count of 0 returns 0 instead of dividing by zero. For
     * example, {10, 20, 30} with count 2 gives 15.
     */
    private float average(float[] v, int count) {
        float total = 0;
        for (int i = 0; i < count; i++) {
            total += v[i];
        }
        return count > 0 ? total / count : 0;
    }

    public void clear() {
        tracker.clear();
    }

    /**
     * Averages the previous coordinates, not the current ones.
     */
    public float getAverageX() {
        return average(tracker.getPrevXs(), tracker.getPointerCount());
    }

    public float getAverageY() {
        return average(tracker.getPrevYs(), tracker.getPointerCount());
    }

    /**
     * Current centroid minus previous centroid. Previous xs {0, 100} average 50 and current xs
     * {10, 110} average 60, so the result is 10.
     */
    public float getTranslationX() {
        return average(tracker.getCurrentXs(), tracker.getPointerCount())
                - average(tracker.getPrevXs(), tracker.getPointerCount());
    }

    public float getTranslationY() {
        return average(tracker.getCurrentYs(), tracker.getPointerCount())
                - average(tracker.getPrevYs(), tracker.getPointerCount());
    }

    /**
     * Ratio of the current distance between pointers 0 and 1 to the previous distance. Other
     * pointers are ignored, and fewer than two pointers gives 1. Previous (0,0)-(3,4) has length 5
     * and current (0,0)-(6,8) has length 10, so the result is 2.
     */
    public float getScale() {
        if (tracker.getPointerCount() < 2) {
            return 1;
        }

        float prevDiffX = tracker.getPrevXs()[1] - tracker.getPrevXs()[0];
        float prevDiffY = tracker.getPrevYs()[1] - tracker.getPrevYs()[0];
        float currDiffX = tracker.getCurrentXs()[1] - tracker.getCurrentXs()[0];
        float currDiffY = tracker.getCurrentYs()[1] - tracker.getCurrentYs()[0];

        float prevLength = (float) Math.hypot(prevDiffX, prevDiffY);
        float currLength = (float) Math.hypot(currDiffX, currDiffY);

        return currLength / prevLength;
    }

    /**
     * Change in angle, in radians, of the vector from pointer 0 to pointer 1, using atan2. Going
     * from (1,0) to (0,1) gives about 1.571. The difference is not wrapped, so crossing the ±π
     * boundary can produce values near ±2π.
     */
    public float getRotation() {
        if (tracker.getPointerCount() < 2) {
            return 0;
        }

        float prevDiffX = tracker.getPrevXs()[1] - tracker.getPrevXs()[0];
        float prevDiffY = tracker.getPrevYs()[1] - tracker.getPrevYs()[0];
        float currDiffX = tracker.getCurrentXs()[1] - tracker.getCurrentXs()[0];
        float currDiffY = tracker.getCurrentYs()[1] - tracker.getCurrentYs()[0];

        float rPrev = (float) Math.atan2(prevDiffY, prevDiffX);
        float rCurr = (float) Math.atan2(currDiffY, currDiffX);

        return rCurr - rPrev;
    }

    public interface TouchListener {
        void onStart(MultiTouchHelper helper);

        void onEnd(MultiTouchHelper helper);

        void onChange(MultiTouchHelper helper);
    }
}
