package com.brarevio.community.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * A snap helper that supports snapping in any scroll direction
 * and gravity.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    /**
     * Every snapping decision is passed to this GravityHelper.
     */
    private final GravityHelper helper;
    /**
     * Off by default, so the fling target comes from super.findTargetSnapPosition until setSnapEnabled(true) is called.
     */
    private boolean snapEnabled = false;

    public interface SnapPositionListener {
        /**
         * Called with the position of the snapped item once scrolling has stopped
         *
         * @param position The new snapped position
         */
        void onSnapPosition(int position);
    }

    /**
     * Creates an instance of GravitySnapHelper
     *
     * @param gravity Use one of the {@link android.view.Gravity} constants
     */
    public GravitySnapHelper(int gravity) {
        // Defaults to onlyTop false and no listener, so no scroll listener is ever added.
        this(gravity, false, null);
    }

    /**
     * Creates an instance of GravitySnapHelper
     *
     * @param gravity  Use one of the {@link android.view.Gravity} constants
     * @param onlyTop  true - the edge view is still returned as snap view while the last item is visible,
     *                 false - no snap view is returned in that case
     * @param listener Notified of the snapped position, may be null
     */
    public GravitySnapHelper(int gravity, boolean onlyTop, SnapPositionListener listener) {
        helper = new GravityHelper(gravity, onlyTop, listener);
    }

    /**
     * When enabled, the fling target position is computed by {@link GravityHelper}.
     */
    public void setSnapEnabled(boolean isSnapEnabled) {
        this.snapEnabled = isSnapEnabled;
    }

    /**
     * Prepares the RecyclerView through {@link GravityHelper} before attaching this snap helper to it.
     *
     * @param recyclerView The RecyclerView instance to which Gravity Snapper has to be attached to.
     */
    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        // The helper runs first, so the fling listener is cleared and isRtl is set before super.attachToRecyclerView
        // runs.
        helper.attachToRecyclerView(recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return helper.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return helper.findSnapView(layoutManager);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!snapEnabled) {
            // Disabled: the helper's group-based fling target is bypassed entirely.
            return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        }
        return helper.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    }
}
