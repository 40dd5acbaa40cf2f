/*
 * Hosts a reply panel that slides up from the bottom and can be dragged between a partly open
 * HOVER position and a hidden CLOSE position. The panel is its first VideoReplyHoverView child, or
 * an empty fallback made in the constructor and added in onFinishInflate. Each height change
 * resets the panel to CLOSE below the visible area. Touches are intercepted only when a drag
 * should start, and the panel then follows the finger. On release a ViewDragHelper animates it to
 * the nearer state, with computeScroll driving each frame, and the state listener is told of the
 * new state.
 */
package com.brarevio.video.widget.hover;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.video.R2;

public class VideoReplyHoverContainer extends FrameLayout {

    /**
     * Static slot holding the fallback panel from construction until onFinishInflate, which adds
     * it if needed and then clears it.
     */
    static VideoReplyHoverView defaultHoverView;
    private final String tag = this.getClass().getSimpleName();
    private Context context;
    private ViewDragHelper dragHelper;
    private DragCallback dragCallback = new DragCallback();
    private VideoReplyHoverView hoverView;
    private StateChangedListener stateListener;
    private float touchDownY;
    private boolean dragging = false;
    private HoverState state;

    /**
     * Distance from the panel's top to the finger at ACTION_DOWN, so the panel keeps its grip
     * point while dragged: a touch at 700 on a panel whose top is 600 gives 100.
     */
    private int touchOffset;
    private int lastMeasuredHeight = 0;

    public VideoReplyHoverContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.state = HoverState.CLOSE;
        initViews(context);
    }

    int getStateTop(HoverState state) {
        return state.getTop(hoverView);
    }

    private void initViews(Context context) {
        this.context = context;
        this.dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback);
        // bottom edge tracking
        dragHelper.setEdgeTrackingEnabled(8);
        defaultHoverView = new VideoReplyHoverView(context);
        defaultHoverView.setLayoutParams(new LayoutParams(0, 0));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs on the first measure and on each later change of height, not on repeated measures
        // at the same height.
        if (lastMeasuredHeight == 0 || lastMeasuredHeight != getMeasuredHeight()) {//去除重复处理
            applyHeight(this.lastMeasuredHeight = getMeasuredHeight());
        }
    }

    /**
     * Puts the panel just below the container by giving it a top margin and a height both equal to
     * the container height, and records CLOSE without calling the listener.
     */
    private void applyHeight(int height) {
        this.state = HoverState.CLOSE;
        ViewGroup.LayoutParams params = hoverView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(0, height, 0, 0);
        }
        params.height = height;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hoverView = findHoverView();
        // Only the fallback needs adding, since a panel found among the children is already in the
        // layout.
        if (hoverView == defaultHoverView) {
            addView(defaultHoverView);
        }
        defaultHoverView = null;
    }

    private VideoReplyHoverView findHoverView() {
        for (int i = 0; i < getChildCount(); ++i) {
            if (getChildAt(i) instanceof VideoReplyHoverView) {
                return (VideoReplyHoverView) getChildAt(i);
            }
        }
        return defaultHoverView;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN also clears dragging via the fall-through at the end, and feeding DOWN to
        // the helper gives it the start point for later moves.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownY = ev.getY();
            touchOffset = (int) (ev.getY() - hoverView.getTop());
            dragHelper.shouldInterceptTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // dragging is recomputed on every move, so it turns off as soon as shouldStartDrag
            // says no.
            if (dragging = shouldStartDrag(ev)) {
                Log.d("test", "onInterceptTouchEvent move");
                return dragHelper.shouldInterceptTouchEvent(ev);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (dragging)
                return dragHelper.shouldInterceptTouchEvent(ev);
        }
        dragging = false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            dragHelper.processTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int dragTop = (int) ev.getY();
            Log.d("test", "onTouchEvent move : " + dragTop);
            if (dragging) {

                //限制不超越HOVER视图
                final int limitDragTop = Math.max(dragTop - touchOffset, HoverState.HOVER.getTop(hoverView));

                final View view = hoverView;
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                // With bottom gravity, the height alone places the top edge at limitDragTop.
                lp.gravity = Gravity.BOTTOM;
                lp.height = getMeasuredHeight() - limitDragTop;
                view.setLayoutParams(lp);
                dragHelper.processTouchEvent(ev);
                return true;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (dragging) {
                dragging = false;
                dragHelper.processTouchEvent(ev);
                return true;
            }
        }
        dragging = false;
        return super.onTouchEvent(ev);
    }

    /**
     * Lets the panel drag only while its list is at the top, so an upward scroll moves the list
     * and not the panel.
     */
    private boolean shouldStartDrag(MotionEvent event) {
        if (hoverView == null)
            return false;

        RecyclerView rv = (RecyclerView) hoverView.findViewById(R2.id.list_view);
        // With no list or an empty list, the test uses the ACTION_DOWN position rather than the
        // current one.
        if (rv == null || rv.getAdapter().getItemCount() == 0)
            return hoverView.getTop() <= touchDownY && hoverView.getBottom() >= touchDownY;
        View child = rv.getChildAt(0);
        // A first visible child past position 0 means the list is scrolled, so the touch belongs
        // to the list.
        if (child != null && (rv.getChildLayoutPosition(child) > 0 || child.getScrollY() < 0))
            return false;

        final float y = event.getY();
        return hoverView.getTop() <= y && hoverView.getBottom() >= y;
    }


    private void animateHoverTo(final int top) {
        final View view = hoverView;
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        // The full height lets the helper slide the top edge anywhere; once the slide ends,
        // onViewDragStateChanged trims the height to fit.
        lp.height = getMeasuredHeight();
        view.setLayoutParams(lp);
        ViewCompat.postInvalidateOnAnimation(view);
        dragHelper.smoothSlideViewTo(hoverView, 0, top);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        // Each frame advances the slide started by smoothSlideViewTo and asks for another frame
        // until it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }


    /**
     * Moves the panel at once with no slide: height and top are set to match, so nothing has to be
     * trimmed later.
     */
    private void moveHoverTo(final int top) {
        final View view = hoverView;
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        lp.height = getMeasuredHeight() - top;
        view.setLayoutParams(lp);
        this.hoverView.setTop(top);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void animateToState(HoverState s) {
        setState(s, true);
    }

    /**
     * The listener is told on every call, even when s equals the current state.
     */
    public void setState(HoverState s, boolean animation) {
        this.state = s;
        if (animation)
            animateHoverTo(getStateTop(s));
        else
            moveHoverTo(getStateTop(s));
        if (stateListener != null)
            stateListener.onStateChanged(s);
    }

    public HoverState getState() {
        return state;
    }

    public void setOnStateChangedListener(StateChangedListener l) {
        this.stateListener = l;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == hoverView;
        }

        @Override
        public int clampViewPositionVertical(View view, int top, int dy) {
            if (view == hoverView) {
                // Keeps the panel from being dragged above its HOVER position; no lower bound is
                // set here.
                return Math.max(top, HoverState.HOVER.getTop(hoverView));
            }

            return top;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A positive range lets ViewDragHelper count vertical motion toward capturing this
            // child.
            return 1;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            // drag state idle
            if (state == 0) {
                final View view = hoverView;
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                lp.gravity = Gravity.BOTTOM;
                // After a drag or slide ends, the height is reset from the final top so the
                // bottom-gravity layout keeps that position.
                lp.height = getMeasuredHeight() - view.getTop();
                view.setLayoutParams(lp);
                ViewCompat.postInvalidateOnAnimation(view);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (releasedChild == hoverView) {
                final int top = releasedChild.getTop();
                settle(HoverState.HOVER, HoverState.CLOSE, top);
            }
        }


        /**
         * Snaps to the nearer of two tops: with 600 and 1000 the midpoint is 800, so a release at
         * 750 goes to HOVER and one at 850 to CLOSE. A top outside that range leaves the panel
         * where it is.
         */
        private void settle(HoverState state1, HoverState state2, int top) {
            final int top1 = getStateTop(state1);
            final int top2 = getStateTop(state2);
            if (top < top1 || top > top2)
                return;

            final int threshold = (top1 + top2) / 2;
            HoverState ret = top < threshold ? state1 : state2;
            animateToState(ret);
        }
    }

    public interface StateChangedListener {
        void onStateChanged(HoverState state);
    }
}
