/*
 * Drags a header inside the first visible item of a RecyclerView downward while the list is at its
 * top, then animates it back on release. onStartNestedScroll finds the header and records its
 * layout params, its resting top margin and a limit 100dp lower. onNestedPreScroll moves that
 * margin by half of each downward drag step. onStopNestedScroll runs a 300ms animation back to the
 * resting margin. These shared fields are refreshed at every start and read by the later callbacks
 * of the same gesture.
 */
package cn.lanlarex.www.recyclerview.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.recyclerview.ResourceIds;
import cn.lanlarex.www.utils.DensityUtil;

import com.nineoldandroids.animation.ValueAnimator;

public class CompanyScrollBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Reused for every release; new gestures are refused while it runs.
     */
    private ValueAnimator animator = new ValueAnimator();
    private ValueAnimator secondAnimator = new ValueAnimator();
    private RelativeLayout.LayoutParams headerParams;
    private View headerView;
    private int maxTopMargin;
    private int initialTopMargin;

    public CompanyScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        RecyclerView recyclerView = (RecyclerView) child;
        ABaseLinearLayoutManager manager = (ABaseLinearLayoutManager) recyclerView.getLayoutManager();
        View view = recyclerView.getChildAt(0);
        // The header is looked up afresh in child 0 at each start; when it is absent, pre-scroll
        // and stop do nothing.
        headerView = view != null ? view.findViewById(ResourceIds.IdRes.company_main_header_ll) : null;

        if (headerView != null && manager.isScrolledToTop(recyclerView)) {

            headerParams = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
            initialTopMargin = headerParams.topMargin;
            // The allowed downward travel is 100dp, converted to pixels by DensityUtil.dip2px.
            maxTopMargin = headerParams.topMargin + DensityUtil.dip2px(headerView.getContext(), 100f);
        }

        // Accepts only vertical scrolls that begin with the list at its top and no return
        // animation running.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0 && !animator.isRunning() && manager.isScrolledToTop(recyclerView);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

        if (headerView != null && headerParams != null) {
            // A downward drag gives a negative dy, so half of it is added to the margin: margin 20
            // with dy -30 gives 20 + 15 = 35. Integer division drops odd remainders, so dy of -1
            // moves nothing, and Math.max keeps the value from going above the header's resting
            // position.
            int topMargin = Math.max(headerParams.topMargin - dy / 2, initialTopMargin);
            // A value past the limit is not clamped to it; the step is skipped and the margin
            // stays where it was. A value equal to the resting margin is also not written, so the
            // return to rest is left to the stop animation.
            if (topMargin <= maxTopMargin && topMargin > initialTopMargin) {
                headerParams.topMargin = topMargin;
                headerView.setLayoutParams(headerParams);
            }
        }

    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);

        // Nothing is animated when no header was found or the header is already at rest.
        if (headerView == null || headerParams.topMargin == initialTopMargin) {
            return;
        }

        if (animator.isRunning()) {
            return;
        }

        LoadMoreAdapter adapter = (LoadMoreAdapter) ((RecyclerView) child).getAdapter();

        // Animates from wherever the drag left the margin back to the recorded resting margin.
        animator.setObjectValues(new Object[]{headerParams.topMargin, initialTopMargin});
        // Clears the listener of an earlier release so frames don't update the header twice.
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator mVar) {
                headerParams.topMargin = (int) mVar.getAnimatedValue();
                headerView.setLayoutParams(headerParams);
            }
        });
        animator.setDuration(300L);
        animator.start();
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        // Flings are left to the RecyclerView.
        return false;
    }
}
