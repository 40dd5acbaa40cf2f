/*
 * A vertical panel that stores its HOVER fraction and passes state reads, changes and listener
 * setup to its parent container. Outside such a container it reports CLOSE and ignores state
 * changes and listeners.
 */
package com.brarevio.video.widget.hover;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brarevio.video.R2;

public class VideoReplyHoverView extends LinearLayout {
    private final String tag = this.getClass().getSimpleName();
    private Context context;
    /**
     * Fraction of the container height at which the HOVER top sits; 0.60 unless the topHover
     * attribute gives another value.
     */
    private float topHover = 0.60f;

    public VideoReplyHoverView(Context context) {
        super(context);
        this.setContext(context);
        this.readAttributes(context, null);
    }

    public VideoReplyHoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setContext(context);
        this.readAttributes(context, attrs);
    }

    public float getTopHover() {
        return topHover;
    }

    public void setTopHover(float topHover) {
        this.topHover = topHover;
    }

    public VideoReplyHoverContainer getContainer() {
        if (getParent() instanceof VideoReplyHoverContainer) {
            return (VideoReplyHoverContainer) getParent();
        }
        return null;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    protected void readAttributes(Context context, AttributeSet attrs) {
        // With null attrs only theme or default values apply, so topHover keeps its 0.60 default.
        TypedArray a = context.obtainStyledAttributes(attrs, R2.styleable.VideoReplyHoverView);
        this.topHover = a.getFloat(R2.styleable.VideoReplyHoverView_topHover, this.topHover);
        a.recycle();
    }

    /**
     * Animates only when the state differs, which the container's setState does not check.
     */
    public void changeStateIfNeeded(HoverState s) {
        if (this.getState() != s) {
            changeState(s, true);
        }
    }

    public void changeState(HoverState s, boolean animation) {
        if (this.getContainer() != null) {
            this.getContainer().setState(s, animation);
        }
    }

    public HoverState getState() {
        if (this.getContainer() != null) {
            return this.getContainer().getState();
        }
        return HoverState.CLOSE;
    }


    /**
     * Has no effect before the view has a container parent, so call it after the view is added.
     */
    public void setOnStateChangedListener(VideoReplyHoverContainer.StateChangedListener l) {
        if (this.getContainer() != null) {
            this.getContainer().setOnStateChangedListener(l);
        }
    }

}
