package com.brarevio.community.feed;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

/**
 * This is not a snap helper itself. The purpose of this class is to provide
 * scroll to View behavior with gravity support into RecyclerView
 *
 */
public class GravityHelper {
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;
    private boolean snapToEnd;
    /**
     * spanCount is only set here, so it stays 1 and scaleBySpan(spanSize) always equals spanSize.
     */
    private int gravity, spanCount = 1;
    private boolean isRtl;
    /**
     * Set by each findSnapView call. It is cleared when settling starts or after a report, so
     * onSnapPosition fires at most once per idle state.
     */
    private boolean snapPending;
    private GravitySnapHelper.SnapPositionListener snapListener;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Clearing the flag here means a report only happens if findSnapView found a view
            // after settling began.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                snapPending = false;
            }
            // NO_POSITION is not reported, but the flag is still cleared, so a later idle state
            // does not retry it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && snapPending && snapListener != null) {
                int position = getSnapPosition(recyclerView);
                if (position != RecyclerView.NO_POSITION) {
                    snapListener.onSnapPosition(position);
                }
                snapPending = false;
            }
        }
    };

    /**
     * Creates an instance of GravityHelper
     *
     * @param gravity  Use one of the {@link Gravity} constants
     * @param onlyTop  true - the edge view is still returned as snap view while the last item is visible,
     *                 false - no snap view is returned in that case
     * @param listener Notified of the snapped position once scrolling stops, may be null
     */
    public GravityHelper(int gravity, boolean onlyTop, GravitySnapHelper.SnapPositionListener listener) {
        // Only a single constant is accepted. Combined values such as START | TOP fail every check
        // and are rejected, and so are LEFT and RIGHT.
        if (gravity != Gravity.START && gravity != Gravity.END && gravity != Gravity.BOTTOM && gravity != Gravity.TOP && gravity != Gravity.CENTER) {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP | CENTER constants");
        }
        // onlyTop is stored as snapToEnd and is read only by findStartView and findEndView.
        this.snapToEnd = onlyTop;
        this.gravity = gravity;
        this.snapListener = listener;
    }

    /**
     * Prepares the given RecyclerView: clears its OnFlingListener, resolves the layout direction
     * for START, END and CENTER gravity and, when a listener was given, adds a
     * RecyclerView.OnScrollListener that reports the snapped position.
     *
     * @param recyclerView The RecyclerView to which GravityHelper needs to be attached
     */
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (recyclerView != null) {
            // Any fling listener already on the view is removed before GravitySnapHelper calls
            // super.attachToRecyclerView.
            recyclerView.setOnFlingListener(null);

            // isRtl comes from the default Locale at attach time, not from the view. It is not
            // updated for TOP or BOTTOM, and a later locale change is only seen on the next
            // attach.
            if (gravity == Gravity.START || gravity == Gravity.END || gravity == Gravity.CENTER) {
                isRtl = isRtl();
            }
            // The scroll listener is the only reader of snapPending, so it is added only when a
            // listener was given.
            if (snapListener != null) {
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
    }

    /**
     * Checks if the layout direction is RTL
     *
     * @return true if rtl else false
     */
    private boolean isRtl() {
        Locale locale = Locale.getDefault();
        int ltr = TextUtils.getLayoutDirectionFromLocale(locale);
        return ltr == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Calculates the amount of scroll necessary in order to align the given targetView
     * with its column in a grid
     *
     * @param layoutManager Layout manager
     * @param targetView    The view to be snapped
     * @param horizontal    OrientationHelper of the scroll direction
     * @return The distance the targetView needs to scroll
     */
    private int calculateGridDistance(RecyclerView.LayoutManager layoutManager, View targetView, OrientationHelper horizontal) {
        // Example with spanCount 1: position 7 and spanSize 3 give getSpanIndex 2, then 7 - 2 * 3
        // = 1 and 1 / 3 = 0. So mod is 0, and columnSize equals horizontal.getTotalSpace().
        int size = horizontal.getTotalSpace();
        int columnSize = size / spanCount;
        int position = layoutManager.getPosition(targetView);
        int spanSize = 1;
        if (layoutManager instanceof GridLayoutManager) {
            spanSize = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // spanSize is GridLayoutManager.getSpanCount(), or 1 for other layout managers, and it is the divisor
        // here just as in getSpanIndex.
        int mod = (position - getSpanIndex(position, spanSize) * scaleBySpan(spanSize)) / spanSize;
        mod *= columnSize;
        return isRtl ? horizontal.getDecoratedEnd(targetView) - (horizontal.getTotalSpace() - mod)
                : horizontal.getDecoratedStart(targetView) - mod;
    }

    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        // Index 0 is always measured with the horizontal helper and index 1 with the vertical one.
        // An index stays 0 when its check fails.
        if (layoutManager.canScrollHorizontally()) {
            if (gravity == Gravity.START) {
                out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager), false);
            } else if (gravity == Gravity.CENTER) {
                out[0] = calculateGridDistance(layoutManager, targetView, getHorizontalHelper(layoutManager));
            } else {
                out[0] = distanceToEnd(targetView, getHorizontalHelper(layoutManager), false);
            }
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            if (gravity == Gravity.TOP) {
                out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager), false);
            } else if (gravity == Gravity.CENTER) {
                out[1] = calculateGridDistance(layoutManager, targetView, getVerticalHelper(layoutManager));
            } else {
                out[1] = distanceToEnd(targetView, getVerticalHelper(layoutManager), false);
            }
        } else {
            out[1] = 0;
        }

        return out;
    }

    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View snapView = null;
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, get a snap view;
        // any other layout manager yields null.
        if (layoutManager instanceof LinearLayoutManager) {
            if (gravity == Gravity.CENTER) {
                if (layoutManager.canScrollVertically()) {
                    snapView = findCenterView(layoutManager, getVerticalHelper(layoutManager));
                } else {
                    snapView = findCenterView(layoutManager, getHorizontalHelper(layoutManager));
                }
            } else if (gravity == Gravity.TOP) {
                snapView = findStartView(layoutManager, getVerticalHelper(layoutManager));
            } else if (gravity == Gravity.BOTTOM) {
                snapView = findEndView(layoutManager, getVerticalHelper(layoutManager));
            } else if (gravity == Gravity.START) {
                snapView = findStartView(layoutManager, getHorizontalHelper(layoutManager));
            } else if (gravity == Gravity.END) {
                snapView = findEndView(layoutManager, getHorizontalHelper(layoutManager));
            }
        }
        // Recorded on every call, so a null result cancels a report that an earlier call had
        // armed.
        snapPending = snapView != null;
        return snapView;
    }

    /**
     * Returns the distance of targetView to the start of the RecyclerView
     *
     * @param targetView The view to be snapped
     * @param helper     {@link OrientationHelper} of the scroll direction
     * @param reverse    Reverse the math for RTL
     * @return The distance the targetView needs to scroll
     */
    private int distanceToStart(View targetView, OrientationHelper helper, boolean reverse) {
        // In RTL, start and end swap. Passing reverse = true on the inner call stops the two
        // methods from calling each other again.
        if (isRtl && !reverse) {
            return distanceToEnd(targetView, helper, true);
        } else {
            return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
    }

    /**
     * Returns the distance of targetView to the end of the RecyclerView
     *
     * @param targetView The view to be snapped
     * @param helper     {@link OrientationHelper} of the scroll direction
     * @param reverse    Reverse the math for RTL
     * @return The distance the targetView needs to scroll
     */
    private int distanceToEnd(View targetView, OrientationHelper helper, boolean reverse) {
        if (isRtl && !reverse) {
            return distanceToStart(targetView, helper, true);
        } else {
            return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        }
    }

    /**
     * Finds the view which is closest to the center of the RecyclerView.
     *
     * @param layoutManager The LayoutManager associated with the attached RecyclerView.
     * @param helper        The OrientationHelper used to calculate measurements.
     * @return The view closest to the center of the RecyclerView, if available
     * OR <code>null</code> if no child views were found
     */
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        // An empty layout has nothing to snap to.
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int center;
        if (layoutManager.getClipToPadding()) {
            if (isRtl) {
                center = helper.getTotalSpace() - helper.getEndAfterPadding() + helper.getTotalSpace() / 2;
            } else {
                center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
            }
        } else {
            center = helper.getEnd() / 2;
        }
        // Starting at MAX_VALUE makes the first child the initial candidate. The strict < keeps
        // the earlier child when two are equally close.
        int absClosest = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter;
            if (isRtl) {
                childCenter = helper.getTotalSpace() - helper.getDecoratedEnd(child) + helper.getDecoratedMeasurement(child) / 2;
            } else {
                childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
            }
            int absDistanceToCenter = Math.abs(childCenter - center);
            if (absDistanceToCenter < absClosest) { //We found a closer child
                absClosest = absDistanceToCenter;
                closestChild = child;
            }
        }
        return closestChild;
    }

    /**
     * Finds the view under the given LayoutManager that is associated with the top or left gravity.
     *
     * @param layoutManager Layout manager for the Recycler view instance
     * @param helper        The OrientationHelper used to calculate measurements.
     * @return The View that is near the left or top of the RecyclerView,
     * OR <code>null</code>, if no suitable view could be found
     */
    private View findStartView(@NonNull RecyclerView.LayoutManager layoutManager,
                               @NonNull OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
            boolean isReverse = mLayoutManager.getReverseLayout();
            int firstChild;
            // In reversed layouts the roles of findFirstVisibleItemPosition() and findLastVisibleItemPosition() swap, and the step to the neighbouring
            // view is subtracted instead of added.
            if (isReverse) {
                firstChild = mLayoutManager.findLastVisibleItemPosition();
            } else {
                firstChild = mLayoutManager.findFirstVisibleItemPosition();
            }

            // A grid steps by getSpanCount() positions at a time. This is read before the NO_POSITION check.
            int spanSize = 1;
            if (layoutManager instanceof GridLayoutManager) {
                spanSize = ((GridLayoutManager) layoutManager).getSpanCount();
            }

            if (firstChild == RecyclerView.NO_POSITION) {
                return null;
            }

            View firstChildView = layoutManager.findViewByPosition(firstChild);
            float visibleChildFraction;
            if (isRtl) {
                visibleChildFraction = ((float) (helper.getTotalSpace() - helper
                        .getDecoratedStart(firstChildView))
                        / helper.getDecoratedMeasurement(firstChildView));
            } else {
                visibleChildFraction = ((float) helper.getDecoratedEnd(firstChildView)
                        / helper.getDecoratedMeasurement(firstChildView));
            }
            boolean isLastItemVisible;
            if (isReverse) {
                isLastItemVisible = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                        == 0;
            } else {
                isLastItemVisible = mLayoutManager.findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1;
            }

            // With visibleChildFraction above 0.5 and the end not reached, this view is returned.
            // At the end, this view is returned only if snapToEnd is set, and null otherwise. In
            // every other case the view spanSize positions away is returned: for firstChild 6 and
            // spanSize 3, that is 9, or 3 when reversed.
            if (visibleChildFraction > 0.5f && !isLastItemVisible) {
                return firstChildView;
            } else if (snapToEnd && isLastItemVisible) {
                return firstChildView;
            } else if (isLastItemVisible) {
                return null;
            } else {
                return isReverse ? layoutManager.findViewByPosition(firstChild - spanSize) : layoutManager.findViewByPosition(firstChild + spanSize);
            }
        }

        return null;
    }

    /**
     * Finds the view under the given LayoutManager that is associated with the bottom or right gravity.
     *
     * @param layoutManager Layout manager for the Recycler view instance
     * @param helper        The OrientationHelper used to calculate measurements.
     * @return The View that is near the bottom or right of the RecyclerView,
     * OR <code>null</code>, if no suitable view could be found
     */
    private View findEndView(@NonNull RecyclerView.LayoutManager layoutManager,
                             @NonNull OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
            boolean isReverse = mLayoutManager.getReverseLayout();
            int lastChild;
            if (isReverse) {
                lastChild = mLayoutManager.findFirstVisibleItemPosition();
            } else {
                lastChild = mLayoutManager.findLastVisibleItemPosition();
            }

            int spanSize = 1;
            if (layoutManager instanceof GridLayoutManager) {
                spanSize = ((GridLayoutManager) layoutManager).getSpanCount();
            }
            if (lastChild == RecyclerView.NO_POSITION) {
                return null;
            }

            // This mirrors findStartView, and firstChildView holds the view at lastChild. The
            // neighbour is lastChild - spanSize, or lastChild + spanSize when reversed.
            View firstChildView = layoutManager.findViewByPosition(lastChild);
            float visibleChildFraction;
            if (isRtl) {
                visibleChildFraction = ((float) (helper
                        .getDecoratedEnd(firstChildView))
                        / helper.getDecoratedMeasurement(firstChildView));
            } else {
                visibleChildFraction = ((float) (helper.getTotalSpace() - helper
                        .getDecoratedStart(firstChildView))
                        / helper.getDecoratedMeasurement(firstChildView));
            }
            boolean isLastItemVisible;
            if (isReverse) {
                isLastItemVisible = mLayoutManager.findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1;
            } else {
                isLastItemVisible = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                        == 0;
            }

            if (visibleChildFraction > 0.5f && !isLastItemVisible) {
                return firstChildView;
            } else if (snapToEnd && isLastItemVisible) {
                return firstChildView;
            } else if (isLastItemVisible) {
                return null;
            } else {
                return isReverse ? layoutManager.findViewByPosition(lastChild + spanSize) : layoutManager.findViewByPosition(lastChild - spanSize);
            }
        }

        return null;
    }

    /**
     * Returns the position of the item aligned with the gravity edge
     *
     * @param recyclerView The attached RecyclerView.
     * @return The snapped position, or {@link RecyclerView#NO_POSITION}
     */
    int getSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // CENTER reports findFirstCompletelyVisibleItemPosition() only in LTR. In RTL, and for any non-linear layout manager, the
            // result is NO_POSITION and the scroll listener reports nothing.
            if (gravity == Gravity.START
                    || gravity == Gravity.TOP
                    || (gravity == Gravity.CENTER && !isRtl)) {
                return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            } else if (gravity == Gravity.END
                    || gravity == Gravity.BOTTOM) {
                return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager,
                                      int velocityX, int velocityY) {
        View currentView = null;
        int itemCount = layoutManager.getItemCount();
        // With no items there is no target.
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        // When canScrollVertically() is true, the canScrollHorizontally() branch is not used for the view. Every gravity except LTR
        // CENTER starts from findStartView, END and BOTTOM included.
        if (layoutManager.canScrollVertically()) {
            if (gravity == Gravity.CENTER && !isRtl) {
                currentView = findCenterView(layoutManager, getVerticalHelper(layoutManager));
            } else {
                currentView = findStartView(layoutManager, getVerticalHelper(layoutManager));
            }
        } else if (layoutManager.canScrollHorizontally()) {
            if (gravity == Gravity.CENTER && !isRtl) {
                currentView = findCenterView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                currentView = findStartView(layoutManager, getHorizontalHelper(layoutManager));
            }
        }
        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }
        int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        int spanSize = 1;
        if (layoutManager instanceof GridLayoutManager) {
            spanSize = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // From here on, currentPosition is a span group index, not an adapter position.
        currentPosition = getSpanIndex(currentPosition, spanSize);
        int targetDelta = 0;
        if (layoutManager.canScrollHorizontally()) {
            // This moves one group forward when the velocity is positive in LTR, or not positive
            // in RTL. A velocity of 0 counts as backward in LTR and forward in RTL.
            targetDelta = currentPosition + ((velocityX > 0) != isRtl ? 1 : -1);

        }
        // If both canScrollHorizontally() and canScrollVertically() hold, this value replaces the horizontal one.
        if (layoutManager.canScrollVertically()) {
            targetDelta = currentPosition + (velocityY > 0 ? 1 : -1);
        }
        // The group is clamped to the range from 0 to the last group, then scaled back to its
        // first position. Example: spanSize 3 and position 7 give group 2, and forward makes it 3.
        // With getItemCount() = 10 the last group is 9 / 3 = 3, so the target is 3 * 3 = 9.
        int targetPosition = Math.min(getSpanIndex(layoutManager.getItemCount() - 1, spanSize),
                Math.max(targetDelta, 0));
        return scaleBySpan(spanSize) * targetPosition;
    }

    private OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        // Built from the first layout manager passed in and reused for all later calls, even if a
        // different one is passed.
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Cached the same way as the horizontal helper.
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    /**
     * The method calculates the span index which defines if the position is under the same span
     * group.
     *
     * @param position The position to check span index for
     * @param spanSize The span count of the grid
     * @return int The position divided by the scaled span size
     */
    private int getSpanIndex(int position, int spanSize) {
        // Integer division truncates, so position 7 with spanSize 3 gives 2. A spanSize of 0 makes
        // this throw ArithmeticException.
        return position / scaleBySpan(spanSize);
    }

    /**
     * Scales the given span size by spanCount.
     *
     * @param spanSize The span count of the grid
     * @return the number of positions in one span group
     */
    private int scaleBySpan(int spanSize) {
        return spanSize * spanCount;
    }
}
