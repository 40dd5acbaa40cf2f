// Stand-in for the BGA SwipeItemLayout library (cn.bingoogolapple.swipeitemlayout), which no registry serves; not the
// real library, only the members this project calls.
package cn.bingoogolapple.swipeitemlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A list item that slides open sideways: the first child is the bottom (action) view, the last
 * child the top view; dragging the top view to the left by up to the bottom view's width reveals
 * the actions, and close() puts it back. While closed the bottom view is hidden, so no tap reaches
 * it; a tap that slides nothing closes an open item, or clicks the item while it is closed.
 */
public class BGASwipeItemLayout extends RelativeLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;

    public BGASwipeItemLayout(Context context) {
        this(context, null);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Closes the item at once, covering the bottom view again. */
    public void close() {
        View top = topView();
        if (top != null) {
            top.setTranslationX(0);
            getChildAt(0).setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        close();
    }

    private View topView() {
        return getChildCount() >= 2 ? getChildAt(getChildCount() - 1) : null;
    }

    private int maxOffset() {
        return getChildCount() >= 2 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (topView() == null) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startOffset = topView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = topView();
        if (top == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startOffset = top.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.abs(event.getX() - downX) > touchSlop;
                float offset = Math.max(-maxOffset(), Math.min(0, startOffset + event.getX() - downX));
                top.setTranslationX(offset);
                getChildAt(0).setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean tap = !dragging && event.getActionMasked() == MotionEvent.ACTION_UP;
                dragging = false;
                if (tap && startOffset == 0) {
                    close();
                    return performClick();
                }
                // Released past half of the bottom view it stays open, otherwise it closes.
                if (!tap && -top.getTranslationX() > maxOffset() / 2f) {
                    top.setTranslationX(-maxOffset());
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
