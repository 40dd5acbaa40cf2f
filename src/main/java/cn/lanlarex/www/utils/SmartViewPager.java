package cn.lanlarex.www.utils;

import androidx.viewpager.widget.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Keeps the parent views from intercepting the touch events once the
 * gesture detector has claimed the gesture, until the finger is lifted.
 */
public class SmartViewPager extends ViewPager {

    private GestureDetector gestureDetector;
    private boolean disallowIntercept;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Once the detector returns true it is not consulted again. The flag stays set until
        // ACTION_UP or ACTION_CANCEL clears it.
        if (!disallowIntercept) {
            disallowIntercept = gestureDetector.onTouchEvent(ev);
        }

        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            disallowIntercept = false;
        }

        // The request is reissued on every event, so the parent always sees the current flag.
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        return super.onTouchEvent(ev);
    }

    protected SmartViewPager() {
        super(null);
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return Math.abs(distanceX) > Math.abs(distanceY);
            }
        });
    }
}
