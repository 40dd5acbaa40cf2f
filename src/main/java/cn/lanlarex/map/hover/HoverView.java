/*
 * A LinearLayout panel that reads two fractional tops, mTopFill and mTopHover, from XML
 * attributes. It keeps no state of its own beyond those two floats. State queries and listener
 * registration are forwarded to its parent, the container that owns the current HoverState and the
 * listener, when that parent is a HoverViewContainer.
 */
package cn.lanlarex.map.hover;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.lanlarex.map.Res;

/**
 * 拖住视图
 */

public class HoverView extends LinearLayout {
    private final String tag = this.getClass().getSimpleName();
    private Context context;

    /**
     * 完全显示时的top
     */
    private float topFill = 0f;

    /**
     * 悬浮时的top
     */
    private float topHover = 0.6f;

    public HoverView(Context context) {
        super(context);
        setContext(context);
        initAttributes(context, null);
    }

    public HoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
        initAttributes(context, attrs);
    }

    public float getTopFill() {
        return topFill;
    }

    public void setTopFill(float topFill) {
        this.topFill = topFill;
    }

    public float getTopHover() {
        return topHover;
    }

    public void setTopHover(float topHover) {
        this.topHover = topHover;
    }

    /**
     * Returns null for any other parent, including when the view has no parent yet.
     */
    public HoverViewContainer getContainer() {
        if (getParent() instanceof HoverViewContainer) {
            return (HoverViewContainer) getParent();
        }
        return null;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Attributes absent from attrs keep the field defaults 0 and 0.6, because those are passed as
     * fallbacks. attrs may be null, as it is from the one-argument constructor.
     */
    protected void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Res.styleable.HoverView);
        topFill = typedArray.getFloat(Res.styleable.HoverView_mTopFill, topFill);
        topHover = typedArray.getFloat(Res.styleable.HoverView_mTopHover, topHover);
        typedArray.recycle();
    }

    /**
     * Reports CLOSE when not inside a HoverViewContainer, so a panel with no such parent always
     * reads as closed.
     */
    public HoverState getState() {
        if (getContainer() != null) {
            return getContainer().getState();
        }
        return HoverState.CLOSE;
    }

    /**
     * Requires the parent to already be a HoverViewContainer, since the listener is stored on the
     * container and not here.
     */
    public void setOnStateChangedListener(HoverViewContainer.OnStateChangedListener listener) {
        getContainer().setOnStateChangedListener(listener);
    }

}
