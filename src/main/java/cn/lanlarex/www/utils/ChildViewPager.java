/*
 * A ViewPager that claims every touch gesture for itself. A tap released exactly where it was
 * pressed goes to an optional listener instead of paging. Moves that stay within 30 pixels
 * horizontally of the press let the parent take the gesture back.
 */
package cn.lanlarex.www.utils;

import android.content.Context;
import android.graphics.PointF;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChildViewPager extends ViewPager {

	OnSingleTouchListener singleTouchListener;

    PointF downPoint = new PointF();
    PointF touchPoint = new PointF();

	public void notifySingleTouch() {
		if (singleTouchListener != null) {
			singleTouchListener.onSingleTouch();
		}
	}

	public ChildViewPager(Context context) {
		super(context);
	}

	public ChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returning true sends every event that reaches this view to onTouchEvent, so child views
	 * never receive touches.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean hasDoneAction = true;
        touchPoint.x = event.getX();
        touchPoint.y = event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = event.getX();
            downPoint.y = event.getY();
            // Each new press asks the parent not to intercept, so the gesture starts out owned by
            // this pager.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            // The current x is truncated to an int before subtracting: a press at x=100 and a move
            // at x=130.8 give dX 30, which is not over 30, so the parent may still intercept.
            int dX = (int) Math.abs((int) event.getX() - downPoint.x);
            int dY = (int) Math.abs((int) event.getY() - downPoint.y);
            if (dX > 30) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // A release at the exact press position counts as a single touch and is not passed to the pager
        if (event.getAction() == MotionEvent.ACTION_UP
                && downPoint.x == touchPoint.x && downPoint.y == touchPoint.y) {
            notifySingleTouch();
        } else {
            hasDoneAction = super.onTouchEvent(event);
        }
        return hasDoneAction;
    }

	public void setOnSingleTouchListener(OnSingleTouchListener l) {
		singleTouchListener = l;
	}

}
