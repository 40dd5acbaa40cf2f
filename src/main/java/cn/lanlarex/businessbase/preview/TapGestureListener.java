package cn.lanlarex.businessbase.preview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener of ZoomableDraweeView that passes every gesture on to the listener set with
 * setListener (a no-op listener until then).
 */
public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    private GestureDetector.SimpleOnGestureListener delegate = new GestureDetector.SimpleOnGestureListener();

    public void setListener(GestureDetector.SimpleOnGestureListener listener) {
        delegate = listener != null ? listener : new GestureDetector.SimpleOnGestureListener();
    }

    @Override
    public void onLongPress(MotionEvent e) {
        delegate.onLongPress(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return delegate.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return delegate.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        delegate.onShowPress(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return delegate.onDown(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return delegate.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return delegate.onDoubleTapEvent(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return delegate.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return delegate.onSingleTapUp(e);
    }
}
