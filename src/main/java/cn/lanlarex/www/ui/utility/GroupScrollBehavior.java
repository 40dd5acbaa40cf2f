/*
 * Stretch-on-pull header for a RecyclerView at its top, combined with pull-to-refresh. When a
 * gesture starts at the very top, it captures the header background's resting size from the first
 * item and derives a stretch limit of 5/3 and a refresh threshold of 4/3 of that height. Pulling
 * grows the background's height and width, keeps it centred with a negative left margin, and
 * scales a cover view to match. On release, two 300 ms animators shrink the size and the margin
 * back. If the pull passed the threshold while the adapter was not loading, the adapter's refresh
 * listener fires once the height is back at rest.
 */
package cn.lanlarex.www.ui.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.utils.DensityUtil;

import com.nineoldandroids.animation.ValueAnimator;

public class GroupScrollBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Shrinks height and width on release; new gestures are refused while it runs.
     */
    private ValueAnimator heightAnimator = new ValueAnimator();
    /**
     * Runs alongside heightAnimator to bring leftMargin back to 0.
     */
    private ValueAnimator marginAnimator = new ValueAnimator();
    private View backgroundView, coverView;
    /**
     * Resting size and the limits derived from it, captured when a gesture starts at the top.
     */
    private int originWidth, maxHeight, expandHeight, originHeight;
    /**
     * Set on release when the pull reached expandHeight, and cleared by the first animation frame
     * that sees the resting height.
     */
    boolean expanding;
    private RelativeLayout.LayoutParams backgroundParams;


    public GroupScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // The child must be a RecyclerView with an ABaseLinearLayoutManager, or these casts throw.
        ABaseLinearLayoutManager layoutManager = (ABaseLinearLayoutManager) ((RecyclerView) child).getLayoutManager();

        View first = ((RecyclerView) child).getChildAt(0);
        // Both views are looked up again at each gesture start; each is null when no item is laid
        // out or the first item lacks it.
        backgroundView = null == first ? null : first.findViewById(R.id.group_main_header_background);
        coverView = null == first ? null : first.findViewById(R.id.group_main_header_cover);
        if (null != backgroundView && layoutManager.isScrolledToTop((RecyclerView) child)) {
            // The limits are captured only when the first item sits exactly at the top edge;
            // otherwise the previous values stay.
            if (((RecyclerView) child).getChildAt(0).getTop() == 0) {
                backgroundParams = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
                // MATCH_PARENT is a negative constant, so it is replaced by the screen width to
                // give a real pixel width for the arithmetic below. The replaced value is written
                // back into the params.
                backgroundParams.width=backgroundParams.width== ViewGroup.LayoutParams.MATCH_PARENT? ScreenUtil.getScreenWidth() :backgroundParams.width;
                originWidth = backgroundParams.width;
                originHeight = backgroundParams.height;
                // For example, a 300 px background gives maxHeight 500 and expandHeight 400;
                // integer division rounds down.
                maxHeight = originHeight * 5 / 3;
                expandHeight=originHeight*4/3;
            }
        }


        return ((axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0) && (!heightAnimator.isRunning()) &&
                layoutManager.isScrolledToTop((RecyclerView) child);
    }


    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        if (null != backgroundView && null != backgroundParams) {

            // Stretch the header background (and its cover) while pulling down
            int height = Math.max(backgroundParams.height - dy / 2, originHeight);
            // The second test lets the header shrink while it is above rest. From 400 px with
            // originHeight 300 and dy 200, height becomes max(300, 300) = 300; this is still
            // applied and restores originWidth.
            if (height <= maxHeight && (height > originHeight || backgroundParams.height > originHeight)) {
                backgroundParams.height = height;
                // While stretched, the width grows by the full |dy| per call, twice the rate of
                // the height, and is clamped between originWidth and the screen width.
                backgroundParams.width = height == originHeight ? originWidth : Math.max(originWidth, Math.min(backgroundParams.width - dy, ScreenUtil.getScreenWidth()));
                // A negative margin of half the extra width keeps the wider background centred:
                // originWidth 1000 and width 1100 give leftMargin -50.
                backgroundParams.leftMargin = (originWidth - backgroundParams.width) / 2;
                backgroundView.setLayoutParams(backgroundParams);
                if (null != coverView) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
                    // The cover's 103dp base height is scaled by the background's stretch ratio,
                    // e.g. 103dp × 400 / 300 for a 400 px background.
                    params.height = DensityUtil.dip2px(coverView.getContext(), 103) * backgroundParams.height / originHeight;
                    params.width = backgroundParams.width;
                    params.leftMargin = backgroundParams.leftMargin;
                    coverView.setLayoutParams(params);
                }
            }
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
        // Fetched once so both animation listeners reuse one params object; null when there is no
        // cover.
        RelativeLayout.LayoutParams params = null == coverView ? null : (RelativeLayout.LayoutParams) coverView.getLayoutParams();
        if (null != backgroundView) {
            // Nothing happens when the background is already at rest or a shrink is running.
            if (backgroundParams.height != originHeight && (!heightAnimator.isRunning())) {
                // The adapter's loading flag blocks a second refresh while one is in progress.
                LoadMoreAdapter loadMoreAdapter = (LoadMoreAdapter) ((RecyclerView) child).getAdapter();
                // Pulled far enough: trigger a refresh once the header has shrunk back
                expanding = (backgroundParams.height >= expandHeight) && !loadMoreAdapter.loading;
                heightAnimator.setObjectValues(new Object[]{backgroundParams.height, originHeight});
                RelativeLayout.LayoutParams coverParams = params;
                final int startWidth = backgroundParams.width;
                heightAnimator.removeAllUpdateListeners();
                heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (null != backgroundView) {
                            backgroundParams.height = (int) animation.getAnimatedValue();
                            // Width follows the remaining fraction from the released width back to
                            // originWidth: 1000 + (1100 - 1000) × (1 - 0.5) = 1050 halfway.
                            backgroundParams.width = (int) (originWidth + (startWidth - originWidth) * (1 - animation.getAnimatedFraction()));
                            backgroundView.setLayoutParams(backgroundParams);
                        }
                        if (null != coverView) {
                            coverParams.height = DensityUtil.dip2px(coverView.getContext(), 103) * backgroundParams.height / originHeight;
                            coverParams.width = backgroundParams.width;
                            coverView.setLayoutParams(coverParams);
                        }
                        // Fires once the height reaches originHeight, the animator's end value.
                        // expanding is cleared first so later frames do not repeat the refresh,
                        // and loading is set before onRefresh is called.
                        if (expanding && backgroundParams.height == originHeight) {
                            expanding = false;
                            loadMoreAdapter.loading = true;
                            loadMoreAdapter.refreshListener.onRefresh();
                        }
                    }
                });
                heightAnimator.setDuration(300);
                heightAnimator.start();
                // Runs in parallel with the height shrink over the same 300 ms, moving the margin
                // from its negative centring offset back to 0.
                marginAnimator.setObjectValues(new Object[]{backgroundParams.leftMargin, 0});
                marginAnimator.removeAllUpdateListeners();
                marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        backgroundParams.leftMargin = (int) animation.getAnimatedValue();
                        if (null != backgroundView) {
                            backgroundView.setLayoutParams(backgroundParams);
                        }
                        if (null != coverView) {
                            coverParams.leftMargin = backgroundParams.leftMargin;
                            coverView.setLayoutParams(coverParams);
                        }
                    }
                });
                marginAnimator.setDuration(300);
                marginAnimator.start();
            }
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        // Returning false leaves the fling to the list.
        return false;
    }
}
