/*
 * Pull-to-refresh container around one content child, with an optional header view. A mostly
 * vertical downward drag of more than 10dp is intercepted when the content cannot scroll up.
 * onTouchEvent then moves the content down and resizes the header along a decelerating curve. On
 * release, past headerHeight the content settles there and refresh starts 300ms later; otherwise
 * it springs back. finishRefresh slides the content home and notifies the header and listener. The
 * header hears onBegin, onPull, onRefreshing and onComlete in that order.
 */
package cn.lanlarex.www.recyclerview.refresh;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.core.view.ViewCompat;

import cn.lanlarex.www.utils.DensityUtil;

public class MaterialRefreshLayout extends FrameLayout {

    public static final String LOG_TAG = MaterialRefreshLayout.class
            .getSimpleName();
    /**
     * Pixel pull distance needed to trigger a refresh; converted from headerHeightDp.
     */
    protected float headerHeight;
    /**
     * Pixel scale of the pull curve; the drag is capped at twice this value.
     */
    protected float waveHeight;
    /**
     * While true, every touch is intercepted and then passed to the superclass, so the content
     * receives none.
     */
    protected boolean refreshing;
    private float downX;
    /**
     * Touch position at ACTION_DOWN; every pull distance is measured from here.
     */
    private float downY;
    private float initialX;
    private float initialY;
    private View contentView;
    private DecelerateInterpolator interpolator;
    private boolean pullEnabled = true;
    private boolean fingerRefreshEnabled = true;
    private boolean pulling = false;
    private BaseRefreshLayout headerLayout;
    private RefreshEventListener refreshListener;
    private long refreshStartTime;
    /**
     * Default minimum refresh time in milliseconds.
     */
    private long minDuration = 1000L;

    private float headerHeightDp;
    private float waveHeightDp;

    public MaterialRefreshLayout(final Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initialize() {
        if (isInEditMode()) {
            return;
        }

        if (getChildCount() > 1) {
            throw new RuntimeException("can only have one child widget");
        }

        // A factor of 10 makes the header grow quickly at first and then barely move.
        interpolator = new DecelerateInterpolator(10f);

        // Both dp values become pixels in onAttachedToWindow or addContentView.
        headerHeightDp = 55;

        waveHeightDp = 140;
    }

    public void setRefreshStyle(BaseRefreshLayout layout) {
        headerLayout = layout;
        attachHeader();
        // Passes the current minimum duration on to the newly attached header.
        setMinDuration(minDuration);
    }


    /**
     * True while a refresh runs, and also from an intercepted drag until a header or finish
     * animation ends.
     */
    public boolean isRefreshing() {
        return refreshing || pulling;
    }


    /**
     * 设置最小刷新时间，默认为1000毫秒，如果所设时间不为零，下拉刷新时间会延长到所设置的时间，不过加载数据不受影响
     *
     * @param minDuration
     */
    public void setMinDuration(long minDuration) {

        this.minDuration = minDuration;

        if (headerLayout != null) {
            headerLayout.setDuration(minDuration);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(LOG_TAG, "onAttachedToWindow");
        Context context = getContext();
        // The content must be child 0; the header is appended after it.
        contentView = getChildAt(0);
        if (contentView == null) {
            return;
        }

        setWaveHeight(DensityUtil.dip2px(context, waveHeightDp));
        setHeaderHeight(DensityUtil.dip2px(context, headerHeightDp));

    }

    public void addContentView(View v, ViewGroup.LayoutParams params) {
        // Inserting at index 0 keeps this view the content even when a header was added earlier.
        addView(v, 0, params);
        contentView = getChildAt(0);

        setWaveHeight(DensityUtil.dip2px(getContext(), waveHeightDp));
        setHeaderHeight(DensityUtil.dip2px(getContext(), headerHeightDp));
    }

    private void attachHeader() {
        if (headerLayout != null) {
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 100f));
            params.gravity = Gravity.TOP;
            // Hidden until a drag is intercepted.
            headerLayout.setVisibility(View.GONE);
            headerLayout.setLayoutParams(params);
            setHeaderView(headerLayout);
        }
    }

    public void setPullEnabled(boolean enabled) {
        pullEnabled = enabled;
    }

    /**
     * Same as setPullEnabled.
     */
    public void setRefreshEnabled(boolean enabled) {
        setPullEnabled(enabled);
    }

    /**
     * Same as finishRefresh.
     */
    public void stopRefreshing() {
        finishRefresh();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialX = downX = ev.getX();
                initialY = downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dX = ev.getX() - downX;
                float dY = ev.getY() - downY;
                // Example: a 30px vertical move with 5px sideways passes when 10dp is under 30px,
                // the content is at its top and both flags are enabled.
                if (Math.abs(dY) > Math.abs(dX)
                        && dY > DensityUtil.dip2px(getContext(), 10f) && !canChildScrollUp() && pullEnabled && fingerRefreshEnabled) {

                    if (headerLayout != null) {
                        headerLayout.setVisibility(View.VISIBLE);
                        headerLayout.onBegin(this);
                        pulling = true;
                    }
                    // Without a header the drag is still intercepted, but pulling stays false.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        if (refreshing) {
            return super.onTouchEvent(e);
        }

        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // initialY now holds the current finger position, and the drag is measured from
                // the ACTION_DOWN point.
                this.initialY = e.getY();
                float dY = initialY - downY;
                // Handle pulling down
                float factor = 2;
                // #enhancement this value can be ajusted to increase the threshold for the max pull to the screen
                float max = waveHeight * factor;
                // Clamps the drag to between 0 and twice waveHeight.
                dY = Math.max(0, Math.min(max, dY));

                if (contentView != null) {
                    float offset = dY / waveHeight;
                    // With waveHeight 420px and a 420px drag, offset is 1, the curve at 0.5 is 1 -
                    // 0.5^20, almost 1, so headerScale is about 210px. Fraction is that over
                    // headerHeight and can exceed 1.
                    float headerScale = interpolator.getInterpolation(offset / factor) * dY / factor;
                    float fraction = headerScale / headerHeight;
                    if (headerLayout != null) {
                        headerLayout.getLayoutParams().height = (int) headerScale;
                        headerLayout.requestLayout();
                        headerLayout.onPull(this, fraction);
                    }

                    // The content moves down by exactly the header's new height.
                    ViewCompat.setTranslationY(contentView, headerScale);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (contentView != null && this.headerLayout != null) {
                    float top = ViewCompat.getTranslationY(contentView);
                    // Past the threshold the content settles at headerHeight, and refresh starts
                    // after 300ms, just after the 250ms animation ends.
                    if (top >= headerHeight) {
                        animateHeader(contentView, headerHeight, headerLayout);
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startRefresh();
                            }
                        }, 300);
                    } else {
                        animateHeader(contentView, 0, headerLayout);
                    }
                } else if (contentView != null) {
                    ViewCompat.animate(contentView).setListener(null).setDuration(250L)
                            .translationY(0f).start();
                }
                return true;
        }
        return super.onTouchEvent(e);
    }

    public void animateHeader(final View target, final float top,
                              final BaseRefreshLayout headerLayout) {
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(target);
        animator.setDuration((long) 250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.translationY(top);
        animator.setListener(null);
        animator.start();
        // The header height follows the content translation on each frame. The first frame clears
        // pulling, and reaching 0 completes and hides the header.
        animator.setUpdateListener(new ViewPropertyAnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(View view) {
                float top = ViewCompat.getTranslationY(target);
                headerLayout.getLayoutParams().height = (int) (top);
                headerLayout.requestLayout();

                pulling = false;
                // if reach the top completely, we can say refresh completed
                if (top == 0.0f) {
                    headerLayout.onComlete(MaterialRefreshLayout.this);
                    headerLayout.setVisibility(GONE);
                }
            }
        });
    }

    public boolean canChildScrollUp() {
        if (contentView == null) {
            return false;
        }
        // Below Ice Cream Sandwich a list counts as scrolled when its first visible item is past
        // position 0 or its top lies above the padding; other views also check scrollY.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (contentView instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) contentView;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView
                        .getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                return ViewCompat.canScrollVertically(contentView, -1)
                        || contentView.getScrollY() > 0;
            }
        } else {
            // Direction -1 asks whether the content can still scroll toward its top.
            return ViewCompat.canScrollVertically(contentView, -1);
        }
    }

    private void startRefresh() {
        refreshing = true;
        // Start time used by finishRefreshDelayed.
        refreshStartTime = System.currentTimeMillis();
        if (headerLayout != null) {
            headerLayout.onRefreshing(this);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public void finishRefresh() {
        if (contentView != null) {
            // Finish pull down
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(contentView);
            animator.setDuration(200L);
            animator.y(ViewCompat.getTranslationY(contentView));
            animator.translationY(0f);

            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            // When the slide ends the header completes and pulling is cleared. On API 18 and below
            // the header is also hidden, and the listener's loadMore is called.
            animator.setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    if (headerLayout != null) {
                        headerLayout.onComlete(MaterialRefreshLayout.this);
                        pulling = false;
                        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            headerLayout.setVisibility(GONE);
                        }
                    }

                    if (refreshListener != null) {
                        refreshListener.loadMore();
                    }


                }

                @Override
                public void onAnimationCancel(View view) {

                }
            });

            // Cleared at once, before the 200ms slide ends, so touches are handled again during
            // it.
            refreshing = false;
        }
    }

    public void finishRefreshDelayed() {
        long duration = minDuration;
        long timePassed = System.currentTimeMillis() - refreshStartTime;
        // Without a positive minimum duration there is nothing to wait for
        long wait = duration > 0 ? duration - (timePassed % duration) : 0;
        // An elapsed time that is an exact multiple gives a full period here, which is turned into
        // no wait.
        if (wait == duration) {
            wait = 0;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, wait);
    }

    private void setHeaderView(View v) {
        // The int is a child index; MATCH_PARENT is -1, which appends the view after the content.
        addView(v, LayoutParams.MATCH_PARENT);
    }

    public void setHeader(View v) {
        setHeaderView(v);
    }

    public void setWaveHeight(float height) {
        waveHeight = height;
    }

    public void setHeaderHeight(float height) {
        headerHeight = height;
    }

    public void setMaterialRefreshListener(RefreshEventListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 支持刷新或停止刷新
     *
     * @param enable
     */
    public void setCanFingerRefresh(boolean enable) {
        fingerRefreshEnabled = enable;
    }

}
