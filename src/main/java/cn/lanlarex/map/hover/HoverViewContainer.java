/*
 * Hosts one draggable HoverView child as a bottom sheet that rests at the tops of the FILL, HOVER
 * and CLOSE states and moves between them by finger drag or by setState. onInterceptTouchEvent
 * screens touches and sets the shared dragging flag, which onTouchEvent then relies on. While
 * dragging, onTouchEvent resizes the panel to follow the finger and feeds the same events to
 * ViewDragHelper. On release, DragCallback snaps to the nearer state through setStateAnimated, and
 * computeScroll keeps the settle animation running frame by frame.
 */
package cn.lanlarex.map.hover;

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

public class HoverViewContainer extends FrameLayout {


    private final String tag = this.getClass().getSimpleName();
    private Context context;
    /**
     * Created in initViews with sensitivity 1, which keeps the helper's default touch slop.
     */
    private ViewDragHelper dragHelper;

    private DragCallback dragCallback = new DragCallback();

    /**
     * Holds the first HoverView child found after inflation, or placeholder when there is none.
     * Most methods dereference it, so onFinishInflate must set it before measuring or touch
     * handling.
     */
    private HoverView hoverView;
    /**
     * 占位视图
     */
    HoverView placeholder;
    /**
     * 触摸到拖动边缘的偏移
     */
    private int touchOffset;
    /**
     * Y of the last ACTION_DOWN in container coordinates. MOVE events compare against it to detect
     * an upward swipe.
     */
    private float touchDownY;

    /**
     * Set on MOVE by onInterceptTouchEvent and read by onTouchEvent. It is cleared on any event
     * that neither method consumes.
     */
    private boolean dragging = false;
    /**
     * Height captured on the first nonzero measure. Zero means the initial layout has not been
     * applied yet.
     */
    private int measuredHeight = 0;


    public HoverViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    int getStateTop(HoverState state) {
        return state.getTop(hoverView);
    }

    private void initViews(Context context) {
        this.context = context;
        dragHelper = ViewDragHelper.create(this, 1f, dragCallback);
        // 8 is ViewDragHelper.EDGE_BOTTOM, so edge tracking is enabled for the bottom edge only.
        dragHelper.setEdgeTrackingEnabled(8);
        placeholder = new HoverView(context);
        placeholder.setLayoutParams(new LayoutParams(0, 0));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super runs first so getMeasuredHeight is valid. The initial layout is applied once; a
        // measured height of zero defers it to the next pass, and later size changes are not
        // reapplied.
        if (measuredHeight == 0) {
            measuredHeight = getMeasuredHeight();
            resetLayout(measuredHeight);
        }
    }

    /**
     * Places the panel just below the container: a top margin equal to the container height pushes
     * it out of view, and its height matches the container. The margin is set only when the params
     * support margins, and the params are changed in place during measuring.
     */
    private void resetLayout(int totalHeight) {
        state = HoverState.CLOSE;
        ViewGroup.LayoutParams layoutParams = hoverView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, totalHeight, 0, 0);
        }
        layoutParams.height = totalHeight;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hoverView = findHoverView();
        // The placeholder is added as a child only when the layout had no HoverView, so it takes
        // part in layout like a real panel.
        if (hoverView == placeholder) {
            addView(placeholder);
        }
    }

    /**
     * Returns the first HoverView in child order; any later ones are ignored.
     */
    private HoverView findHoverView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof HoverView) {
                return (HoverView) getChildAt(i);
            }
        }
        return placeholder;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownY = ev.getY();
            // Distance from the finger to the panel's top edge, kept so the panel does not jump
            // under the finger while dragging. For example, a touch at y=500 on a panel whose top
            // is 400 gives 100.
            touchOffset = (int) (touchDownY - hoverView.getTop());
            return dragHelper.shouldInterceptTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A move counts as a drag when it lands on the panel's first child, or when the panel
            // is hovering and the finger has risen more than 30 px from the down point. For
            // example, down at 500 and now at 460 qualifies.
            dragging = isTouchOnContent(ev) ||
                    (hoverView.getState() == HoverState.HOVER && touchDownY - ev.getY() > 30f);
            if (dragging) {
                Log.d("test", "onInterceptTouchEvent move");
                return dragHelper.shouldInterceptTouchEvent(ev);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP && dragging) {
            return dragHelper.shouldInterceptTouchEvent(ev);
        }
        // Any event not consumed by a branch above ends the drag flag.
        dragging = false;
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //容器onInterceptTouchEvent 事件返回时，dragging如是true说明应该处理事件

            if (dragging) {
                Log.d("test", "onTouchEvent down");
                dragHelper.processTouchEvent(event);
                return true;
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int touchY = (int) event.getY();
            Log.d("test", "onTouchEvent move : " + touchY);
            if (dragging) {
                //边缘限值
                int top = Math.max(touchY - touchOffset, HoverState.FILL.getTop(hoverView));
                View view = hoverView;
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                layoutParams.gravity = Gravity.BOTTOM;
                // The height follows the finger. With a 1000 px container, touchY 300 and
                // touchOffset 100, the top is 200 (or FILL's top if that is larger) and the height
                // is 800; BOTTOM gravity keeps the lower edge fixed.
                layoutParams.height = getMeasuredHeight() - top;
                view.setLayoutParams(layoutParams);
                // The helper also sees the move, so it can capture and track the panel for the
                // later release.
                dragHelper.processTouchEvent(event);

                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP && dragging) {
            // Clearing the flag before forwarding UP ends the drag. The helper then calls
            // onViewReleased, which picks the state to settle at.
            dragging = false;
            dragHelper.processTouchEvent(event);
            return true;
        }
        dragging = false;
        return super.onTouchEvent(event);
    }

    private boolean isTouchOnContent(MotionEvent ev) {
        View content = hoverView == null ? null : hoverView.getChildAt(0);
        // Without a first child, no touch counts as on the content.
        if (content == null) return false;
        float touchY = ev.getY();
        // The content bounds are shifted by the panel's top into container coordinates, with both
        // ends included. A panel at 600 whose child spans 0..80 accepts touches at y 600 through
        // 680.
        int top = hoverView.getTop() + content.getTop();
        int bottom = hoverView.getTop() + content.getBottom();
        Log.d("test", "top : " + top + ", bottom : " + bottom + ", touchY : " + touchY);
        return top <= touchY && bottom >= touchY;
    }

    /**
     * The panel is made full height first so its body covers the whole slide. The helper then
     * moves its top, and the trailing invalidate starts the computeScroll loop.
     * onViewDragStateChanged trims the height once the slide goes idle.
     */
    private void animateTo(int finalTop) {
        View view = hoverView;
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.height = getMeasuredHeight();
        view.setLayoutParams(layoutParams);
        ViewCompat.postInvalidateOnAnimation(view);
        dragHelper.smoothSlideViewTo(hoverView, 0, finalTop);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        // Passing true lets the helper defer its idle callback to the next frame. Invalidating
        // again repeats this each frame until settling ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Jumps without animation by resizing the panel and setting its top directly. No drag state
     * change fires, so the height is set here rather than on idle.
     */
    private void moveTo(int top) {
        View view = hoverView;
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.height = getMeasuredHeight() - top;
        view.setLayoutParams(layoutParams);
        hoverView.setTop(top);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Starts as CLOSE and is reset to CLOSE by the first layout. It changes on each setState call,
     * not while the finger drags.
     */
    private HoverState state = HoverState.CLOSE;

    public void setStateAnimated(HoverState state) {
        setState(state, true);
    }

    /**
     * The state and the listener update immediately, before any animation finishes. The listener
     * fires even when the state is unchanged.
     */
    public void setState(HoverState state, boolean animated) {
        this.state = state;
        if (animated) {
            animateTo(getStateTop(state));
        } else {
            moveTo(getStateTop(state));
        }
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    public HoverState getState() {
        return state;
    }

    /**
     * Only one listener is kept; a later call to the setter replaces it.
     */
    private OnStateChangedListener listener;

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the panel can be captured; the placeholder qualifies when it is the panel.
            return child == hoverView;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (child == hoverView) {
                // The panel cannot be dragged above FILL's top. Downward movement is not bounded
                // here.
                return Math.max(top, HoverState.FILL.getTop(hoverView));
            }
            return top;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            // Once a drag or settle stops, the height is cut back to the container height minus
            // the top, so the panel reaches exactly to the bottom.
            if (state == ViewDragHelper.STATE_IDLE) {
                View view = hoverView;
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.height = getMeasuredHeight() - view.getTop();
                view.setLayoutParams(layoutParams);
                ViewCompat.postInvalidateOnAnimation(view);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (releasedChild == hoverView) {
                int curTop = releasedChild.getTop();
                // Only one range is checked. A top between two states snaps to the nearer one, and a
                // top below CLOSE changes nothing. At exactly HOVER's top the lower range is used.
                if (curTop < getStateTop(HoverState.HOVER)) {
                    settleBetween(HoverState.FILL, HoverState.HOVER, curTop);
                } else {
                    settleBetween(HoverState.HOVER, HoverState.CLOSE, curTop);
                }
            }
        }

        /**
         * Nothing happens when curTop lies outside [topFrom, topTo]. Inside that range the integer
         * midpoint decides: with topFrom 0 and topTo 600 the midpoint is 300, so 300 or more goes
         * to stateTo and 299 goes to stateFrom.
         */
        private void settleBetween(HoverState stateFrom, HoverState stateTo, int curTop) {
            int topFrom = getStateTop(stateFrom);
            int topTo = getStateTop(stateTo);
            if (curTop >= topFrom && curTop <= topTo) {
                setStateAnimated(curTop >= (topFrom + topTo) / 2 ? stateTo : stateFrom);
            }
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // Any positive value makes ViewDragHelper count vertical movement toward its touch
            // slop when deciding to capture. The value also scales its settle duration.
            return 1;
        }
    }

    public interface OnStateChangedListener {
        void onStateChanged(HoverState newState);
    }
}
