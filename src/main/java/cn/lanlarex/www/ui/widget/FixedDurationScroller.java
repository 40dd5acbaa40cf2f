/*
 * Scroller whose startScroll overloads both use its own duration field, ignoring any duration the
 * caller passes.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A scroller that has a fixed scroll duration
 */
public class FixedDurationScroller extends Scroller {

    // milliseconds
    private int duration = 1500;

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int durationIgnored) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    /**
     * Only scrolls started after this call use the new value.
     */
    public void setDuration(int durationInMillis) {
        this.duration = durationInMillis;
    }
}
