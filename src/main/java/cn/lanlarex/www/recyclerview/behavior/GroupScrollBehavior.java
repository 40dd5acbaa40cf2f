/*
 * Stretches a header background, and a cover view laid over it, inside the first RecyclerView item
 * when the list is pulled down at its top. On release it springs the header back and can trigger a
 * refresh. onStartNestedScroll records the background's starting size and two thresholds.
 * onNestedPreScroll grows the height by half the drag and the width by the full drag, and keeps
 * the image centred with a negative left margin, with the cover following the same size.
 * onStopNestedScroll animates height, width and margin back over 300ms. When the release went far
 * enough and the adapter is idle, it sets adapter.loading and calls the adapter's refresh listener
 * as the height lands.
 */
package cn.lanlarex.www.recyclerview.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.recyclerview.ResourceIds;
import cn.lanlarex.www.utils.DensityUtil;

import com.nineoldandroids.animation.ValueAnimator;

public class GroupScrollBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * The height animator also gates new gestures; the margin animator runs alongside it and is
     * not checked.
     */
    private ValueAnimator heightAnimator = new ValueAnimator();
    private ValueAnimator marginAnimator = new ValueAnimator();
    private RelativeLayout.LayoutParams backgroundParams;
    private View backgroundView;
    private View coverView;
    private int maxHeight;
    private int initialHeight;
    private int initialWidth;
    private int expandHeight;
    /**
     * Set on release and cleared on the first frame that reaches the starting height, so each
     * release fires the refresh at most once.
     */
    boolean expanding;

    public GroupScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        RecyclerView recyclerView = (RecyclerView) child;
        ABaseLinearLayoutManager manager = (ABaseLinearLayoutManager) recyclerView.getLayoutManager();
        View view = recyclerView.getChildAt(0);
        backgroundView = view == null ? null : view.findViewById(ResourceIds.IdRes.group_main_header_background);
        coverView = view == null ? null : view.findViewById(ResourceIds.IdRes.group_main_header_cover);

        // Sizes are recorded only when the header item sits exactly at the top edge, so they are
        // its resting values.
        if (backgroundView != null && manager.isScrolledToTop(recyclerView) && recyclerView.getChildAt(0).getTop() == 0) {

            backgroundParams = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
            // MATCH_PARENT is replaced by the screen width in pixels so the width can be used in
            // arithmetic below.
            backgroundParams.width = backgroundParams.width == ViewGroup.LayoutParams.MATCH_PARENT ? getScreenWidth(child.getContext()) : backgroundParams.width;
            initialWidth = backgroundParams.width;
            initialHeight = backgroundParams.height;
            // For a 300px header the stretch limit is 500px and the refresh threshold
            // (expandHeight) is 400px.
            maxHeight = backgroundParams.height * 5 / 3;
            expandHeight = backgroundParams.height * 4 / 3;
        }
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0 && !heightAnimator.isRunning() && manager.isScrolledToTop(recyclerView);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

        if (backgroundView != null && backgroundParams != null) {
            // A downward drag has a negative dy: height 300 with dy -40 becomes 320, and Math.max
            // stops it shrinking below the start.
            int height = Math.max(backgroundParams.height - dy / 2, initialHeight);
            // Shrinking steps are applied while the header is still above its starting height. So
            // height 310 with dy 40 writes exactly 300 and also resets the width, and heights past
            // the limit skip the step.
            if (height <= maxHeight && (height > initialHeight || backgroundParams.height > initialHeight)) {
                backgroundParams.height = height;
                // Width changes by the whole dy and stays between the starting width and the
                // screen width. At the starting height it snaps back exactly.
                backgroundParams.width = height == initialHeight ? initialWidth : Math.max(initialWidth, Math.min(backgroundParams.width - dy, getScreenWidth(child.getContext())));
                // Half the extra width becomes a negative margin, keeping the image centred: start
                // 1000, width 1040 gives -20, and at the starting width the margin is 0.
                backgroundParams.leftMargin = (initialWidth - backgroundParams.width) / 2;
                backgroundView.setLayoutParams(backgroundParams);

                if (coverView != null) {
                    RelativeLayout.LayoutParams coverParam = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
                    // The cover's 103dp height is scaled by the same ratio as the background,
                    // multiplying before dividing to keep integer precision.
                    coverParam.height = DensityUtil.dip2px(coverView.getContext(), 103f) * backgroundParams.height / initialHeight;
                    coverParam.width = backgroundParams.width;
                    coverParam.leftMargin = backgroundParams.leftMargin;
                    coverView.setLayoutParams(coverParam);
                }
            }
        }

    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
        // The cover params are read once here and captured by both animation listeners.
        RelativeLayout.LayoutParams coverParam = coverView == null ? null : (RelativeLayout.LayoutParams) coverView.getLayoutParams();
        if (backgroundView == null || backgroundParams.height == initialHeight) {
            return;
        }


        if (heightAnimator.isRunning()) {
            return;
        }

        final LoadMoreAdapter adapter = (LoadMoreAdapter) ((RecyclerView) child).getAdapter();

        // A refresh is armed only when released at or beyond expandHeight and the adapter is not
        // already loading.
        expanding = backgroundParams.height >= expandHeight && !adapter.loading;

        heightAnimator.setObjectValues(new Object[]{backgroundParams.height, initialHeight});
        final RelativeLayout.LayoutParams finalCoverParam = coverParam;
        // The release width is kept so the width shrinks linearly with the animation fraction:
        // from 1100 to 1000 at fraction 0.25 gives 1075.
        final int startWidth = backgroundParams.width;
        heightAnimator.removeAllUpdateListeners();
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator mVar) {
                if (backgroundView != null) {
                    backgroundParams.height = (int) mVar.getAnimatedValue();
                    backgroundParams.width = (int) (initialWidth + (startWidth - initialWidth) * (1 - mVar.getAnimatedFraction()));
                    backgroundView.setLayoutParams(backgroundParams);
                }

                if (coverView != null) {
                    finalCoverParam.height = DensityUtil.dip2px(coverView.getContext(), 103f) * backgroundParams.height / initialHeight;
                    finalCoverParam.width = backgroundParams.width;
                    coverView.setLayoutParams(finalCoverParam);
                }

                // Runs once the animated height reaches the start. Setting loading before calling
                // onRefresh keeps a later release from arming another refresh while this one
                // loads.
                if (expanding && backgroundParams.height == initialHeight) {
                    expanding = false;
                    adapter.loading = true;
                    adapter.refreshListener.onRefresh();
                }

            }
        });
        heightAnimator.setDuration(300L);
        heightAnimator.start();

        // Animates to 0, the margin that the pre-scroll formula gives at the starting width.
        marginAnimator.setObjectValues(new Object[]{backgroundParams.leftMargin, 0});
        marginAnimator.removeAllUpdateListeners();
        marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator mVar) {
                backgroundParams.leftMargin = (int) mVar.getAnimatedValue();
                if (backgroundView != null) {
                    backgroundView.setLayoutParams(backgroundParams);
                }

                if (coverView != null) {
                    finalCoverParam.leftMargin = backgroundParams.leftMargin;
                    coverView.setLayoutParams(finalCoverParam);
                }
            }
        });
        marginAnimator.setDuration(300L);
        marginAnimator.start();
    }

    /**
     * Returns the default display's width in pixels, the upper bound for the stretched width.
     */
    int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        // Flings are left to the RecyclerView.
        return false;
    }
}
