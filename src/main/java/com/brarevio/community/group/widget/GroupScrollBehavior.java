/*
 * Stretches a header image at the top of a RecyclerView when the user pulls down past the top, and
 * springs it back on release, starting a refresh if it was pulled far enough. onStartNestedScroll
 * finds the header background and cover inside the list's first child and records their resting
 * size. onNestedPreScroll grows or shrinks them with the drag, and onStopNestedScroll animates
 * height, width and left margin back to rest. The header views, their layout params and the size
 * limits are fields shared by these callbacks, so the start callback must run before the other two
 * in each gesture.
 */
package com.brarevio.community.group.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.utils.DensityUtil;

import com.brarevio.community.R;
import com.nineoldandroids.animation.ValueAnimator;

public class GroupScrollBehavior extends CoordinatorLayout.Behavior<View> {

    private RelativeLayout.LayoutParams headerParams;
    private int fullWidth;
    private int maxHeight;
    private int minHeight;
    /**
     * A release at or above this height, four thirds of minHeight, triggers a refresh once the
     * header settles.
     */
    private int expandThreshold;//展开阈值

    private ValueAnimator heightAnimator = new ValueAnimator();
    private ValueAnimator marginAnimator = new ValueAnimator();
    private View headerBackground, headerCover;
    /**
     * Set on release and read by the height animator's listener; it is cleared before onRefresh so
     * a refresh fires once per release.
     */
    boolean expandOnStop;


    public GroupScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        // Returning false leaves flings to the list.
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes) {
        RecyclerView listView = (RecyclerView) child;
        ABaseLinearLayoutManager layoutManager = (ABaseLinearLayoutManager) listView.getLayoutManager();
        View first = listView.getChildAt(0);
        // Looked up again on each gesture start; null when the list has no children or its first
        // child lacks the header.
        headerBackground = first == null ? null : first.findViewById(R.id.group_main_header_background);
        headerCover = first == null ? null : first.findViewById(R.id.group_main_header_cover);

        if (headerBackground != null) {
            headerParams = (RelativeLayout.LayoutParams) headerBackground.getLayoutParams();
        }
        //折叠列表的头布局
        if (headerBackground != null && headerParams != null) {
            // Sizes are captured only when the header sits fully at rest at the top, so a header
            // still stretched from an earlier drag is not recorded as the rest size. Example: a
            // rest height of 300 gives maxHeight 500 and expandThreshold 400; a MATCH_PARENT width
            // becomes the screen width so the width arithmetic has a real number.
            if (layoutManager.isScrolledToTop(listView) && listView.getChildAt(0).getTop() == 0) {
                headerParams.width = headerParams.width == ViewGroup.LayoutParams.MATCH_PARENT ? ScreenUtil.getScreenWidth() : headerParams.width;
                fullWidth = headerParams.width;
                minHeight = headerParams.height;
                maxHeight = minHeight * 5 / 3;
                expandThreshold = minHeight * 4 / 3;
            }
        }
        // Nested scrolling is accepted only for vertical gestures while the list is at its top and
        // no spring-back is running.
        return ((axes & View.SCROLL_AXIS_VERTICAL) != 0
                && !heightAnimator.isRunning() && layoutManager.isScrolledToTop(listView)
        );
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        if (headerBackground != null && headerParams != null) {
            // Height moves by half the drag: a downward drag has a negative dy, so a dy of -40
            // adds 20px, and the result never goes below minHeight.
            int height = Math.max(headerParams.height - (dy / 2), minHeight);
            // Above maxHeight, or at minHeight with the header already at rest, nothing changes,
            // and consumed stays untouched, so the list still scrolls.
            if (height > maxHeight || (height <= minHeight && headerParams.height <= minHeight)) {
                return;
            }
            headerParams.height = height;
            // At rest height the width snaps back to fullWidth; otherwise it widens by the drag
            // distance, capped at screen width, and never narrows below fullWidth.
            headerParams.width = height == minHeight ? fullWidth : Math.max(fullWidth, Math.min(headerParams.width - dy, ScreenUtil.getScreenWidth()));
            // A width above fullWidth gives a negative margin that keeps the wider header
            // centered: 1100 wide over a fullWidth of 1080 gives -10.
            headerParams.leftMargin = (fullWidth - headerParams.width) / 2;
            headerBackground.setLayoutParams(headerParams);
            if (headerCover != null) {
                RelativeLayout.LayoutParams coverLayoutParams = (RelativeLayout.LayoutParams) headerCover.getLayoutParams();
                int screenHeight = DensityUtil.dip2px(headerCover.getContext(), 103);
                // Cover height keeps the header's ratio to its rest height: at 1.5 times minHeight
                // the cover is 1.5 times its 103dp base.
                coverLayoutParams.height = screenHeight * headerParams.height / minHeight;
                coverLayoutParams.width = headerParams.width ;
                coverLayoutParams.leftMargin = headerParams.leftMargin ;
                headerCover.setLayoutParams(coverLayoutParams);
            }
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
        // Taken once so both animator listeners update the same params object.
        final RelativeLayout.LayoutParams coverLayoutParams = headerCover == null? null: (RelativeLayout.LayoutParams) headerCover.getLayoutParams();
        // Nothing is animated when the header is already at rest, and a running spring-back is not
        // restarted.
        if (headerBackground != null && headerParams != null && headerParams.height != minHeight && !heightAnimator.isRunning()) {
            final LoadMoreAdapter adapter = (LoadMoreAdapter) ((RecyclerView) child).getAdapter();
            // Refresh is skipped if the adapter is already loading. Example: with rest 300 and
            // threshold 400, a release at 420 triggers it and a release at 380 does not.
            expandOnStop = headerParams.height >= expandThreshold && !adapter.loading;

            heightAnimator.setObjectValues(new Object[]{headerParams.height, minHeight});
            final int startWidth = headerParams.width;
            // Listeners from an earlier release are cleared so they do not also drive this
            // animation.
            heightAnimator.removeAllUpdateListeners();
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (headerBackground != null) {
                        headerParams.height = (int) animation.getAnimatedValue();
                        // Width returns linearly with animation progress, from the width at
                        // release to fullWidth.
                        headerParams.width = (int) (fullWidth + (startWidth - fullWidth) * (1 - animation.getAnimatedFraction()));
                        headerBackground.setLayoutParams(headerParams);
                    }
                    if(headerCover !=null){
                        coverLayoutParams.height = DensityUtil.dip2px(headerCover.getContext(), 103) * headerParams.height/ minHeight;
                        coverLayoutParams.width = headerParams.width ;
                        headerCover.setLayoutParams(coverLayoutParams);
                    }
                    // Refresh starts only when the height lands exactly on minHeight, which is the
                    // animation's end value.
                    if (expandOnStop && headerParams.height == minHeight) {
                        expandOnStop = false;
                        // Marking loading before onRefresh keeps later releases from triggering
                        // another refresh.
                        adapter.loading = true;
                        adapter.refreshListener.onRefresh();
                    }
                }
            });
            heightAnimator.setDuration(300);
            heightAnimator.start();

            // The margin returns to zero alongside the height, over the same 300ms.
            marginAnimator.setObjectValues(new Object[]{headerParams.leftMargin, 0});
            marginAnimator.removeAllUpdateListeners();
            marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    headerParams.leftMargin = (int) animation.getAnimatedValue();
                    if(headerBackground!=null){
                        headerBackground.setLayoutParams(headerParams);
                    }
                    if(headerCover!=null){
                        coverLayoutParams.leftMargin = headerParams.leftMargin;
                        headerCover.setLayoutParams(coverLayoutParams);
                    }
                }
            });
            marginAnimator.setDuration(300);
            marginAnimator.start();
        }
    }


}
