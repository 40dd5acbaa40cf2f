package cn.lanlarex.businessbase.preview;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the positions of up to two pointers across touch events, keeping each pointer's position
 * at the previous event next to its current one, and tells its listeners when a gesture begins,
 * changes and ends. A gesture ends and restarts whenever a pointer goes down or up, so the tracked
 * pointers never change within one gesture.
 */
public class TouchSource {

    public interface TouchSourceListener {
        void onGestureBegin(TouchSource tracker);

        void onGestureChanged(TouchSource tracker);

        void onGestureEnd(TouchSource tracker);
    }

    private static final int MAX_POINTERS = 2;

    private boolean gestureInProgress;
    private int pointerCount;
    private final int[] ids = new int[MAX_POINTERS];
    private final float[] prevXs = new float[MAX_POINTERS];
    private final float[] prevYs = new float[MAX_POINTERS];
    private final float[] currentXs = new float[MAX_POINTERS];
    private final float[] currentYs = new float[MAX_POINTERS];
    private final List<TouchSourceListener> listeners = new ArrayList<>();

    public static TouchSource create() {
        return new TouchSource();
    }

    public TouchSource() {
        reset();
    }

    public void addListener(TouchSourceListener listener) {
        listeners.add(listener);
    }

    /**
     * Forgets all pointers without notifying the listeners.
     */
    public void reset() {
        gestureInProgress = false;
        pointerCount = 0;
        for (int i = 0; i < MAX_POINTERS; i++) {
            ids[i] = MotionEvent.INVALID_POINTER_ID;
        }
    }

    /**
     * Takes the current positions as the previous ones, so the next change is measured from here.
     */
    public void clear() {
        for (int i = 0; i < pointerCount; i++) {
            prevXs[i] = currentXs[i];
            prevYs[i] = currentYs[i];
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < pointerCount; i++) {
                    int index = event.findPointerIndex(ids[i]);
                    if (index != -1) {
                        prevXs[i] = currentXs[i];
                        prevYs[i] = currentYs[i];
                        currentXs[i] = event.getX(index);
                        currentYs[i] = event.getY(index);
                    }
                }
                if (gestureInProgress) {
                    for (TouchSourceListener listener : listeners) {
                        listener.onGestureChanged(this);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                endGesture();
                trackPointers(event);
                if (pointerCount > 0) {
                    gestureInProgress = true;
                    for (TouchSourceListener listener : listeners) {
                        listener.onGestureBegin(this);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                endGesture();
                reset();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Takes the first pointers still down; on an up event the lifted pointer is skipped.
     */
    private void trackPointers(MotionEvent event) {
        int action = event.getActionMasked();
        int liftedIndex = (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
                ? event.getActionIndex() : -1;
        pointerCount = 0;
        for (int index = 0; index < event.getPointerCount() && pointerCount < MAX_POINTERS; index++) {
            if (index == liftedIndex) {
                continue;
            }
            ids[pointerCount] = event.getPointerId(index);
            currentXs[pointerCount] = prevXs[pointerCount] = event.getX(index);
            currentYs[pointerCount] = prevYs[pointerCount] = event.getY(index);
            pointerCount++;
        }
    }

    private void endGesture() {
        if (gestureInProgress) {
            gestureInProgress = false;
            for (TouchSourceListener listener : listeners) {
                listener.onGestureEnd(this);
            }
        }
    }

    public int getPointerCount() {
        return pointerCount;
    }

    public float[] getPrevXs() {
        return prevXs;
    }

    public float[] getPrevYs() {
        return prevYs;
    }

    public float[] getCurrentXs() {
        return currentXs;
    }

    public float[] getCurrentYs() {
        return currentYs;
    }
}
