/*
 * Pull-down effect for a header inside the first item of a RecyclerView: dragging down at the list
 * top pushes the header lower by raising its top margin, and releasing animates it back.
 * onStartNestedScroll finds the header and, when the list is at the top, records its resting
 * margin as minMargin and a limit 100dp further as maxMargin. onNestedPreScroll moves the margin
 * within that range, and onStopNestedScroll animates it back to minMargin over 300 ms. The header
 * view, its params and both limits are shared state across these callbacks.
 */
package cn.lanlarex.www.ui.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.utils.DensityUtil;

import com.nineoldandroids.animation.ValueAnimator;

public class CompanyScrollBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Drives the snap-back; new nested scrolls are refused while it runs.
     */
    private ValueAnimator animator=new ValueAnimator();
    private ValueAnimator secondaryAnimator=new ValueAnimator();
    private View headerView;
    private int minMargin,maxMargin;

    private RelativeLayout.LayoutParams headerParams;
    public CompanyScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // The child must be a RecyclerView using ABaseLinearLayoutManager, or these casts throw.
        ABaseLinearLayoutManager layoutManager=(ABaseLinearLayoutManager)((RecyclerView)child).getLayoutManager();

        View first = ((RecyclerView)child).getChildAt(0);
        // Looked up again at every gesture start; null when no item is laid out or the first item
        // has no header.
        headerView = first == null ? null : first.findViewById(R.id.company_main_header_ll);

        if (headerView != null) {
            // The limits are captured only at the list top; otherwise the values from an earlier
            // gesture remain.
            if(layoutManager.isScrolledToTop((RecyclerView)child)) {
                headerParams = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
                minMargin = headerParams.topMargin;
                // For example, a resting margin of 20 px on a screen where 100dp is 300 px gives
                // the range 20 to 320.
                maxMargin=minMargin+ DensityUtil.dip2px(headerView.getContext(),100);
            }
        }


        // Accepts only vertical scrolls that start at the list top while no snap-back is running.
        return ((axes&ViewCompat.SCROLL_AXIS_VERTICAL)!=0)&&(!animator.isRunning())&&
                layoutManager.isScrolledToTop((RecyclerView)child);
    }


    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        if (headerView != null && headerParams != null) {
            // Pull the header down at half the scroll speed, within [minMargin, maxMargin]
            int margin=Math.max(headerParams.topMargin-dy/2,minMargin);
            // Trace with minMargin 20: a topMargin of 20 and dy of -40 gives 40, which is applied.
            // From 40, an upward dy of 60 gives max(10, 20) = 20, which fails margin > minMargin,
            // so the header keeps 40 until the snap-back on stop returns it.
            if(margin<=maxMargin && margin>minMargin) {
                headerParams.topMargin =margin;
                headerView.setLayoutParams(headerParams);
            }
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
        if (headerView != null) {
            // Nothing happens when the header is already at rest or a snap-back is in progress.
            if(headerParams.topMargin!=minMargin &&(!animator.isRunning())) {
                LoadMoreAdapter loadMoreAdapter = (LoadMoreAdapter) ((RecyclerView) child).getAdapter();
                // Animate the header back to its original margin
                animator.setObjectValues(new Object[]{headerParams.topMargin, minMargin});
                // Old listeners are cleared because the same animator is reused on every release.
                animator.removeAllUpdateListeners();
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame writes the interpolated margin back through setLayoutParams
                        // so the header is laid out again.
                        headerParams.topMargin = (int) animation.getAnimatedValue();
                        headerView.setLayoutParams(headerParams);
                    }
                });
                animator.setDuration(300);
                animator.start();
            }
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        // Returning false leaves the fling to the list.
        return false;
    }
}
