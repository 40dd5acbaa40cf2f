/*
 * Breaks its children into lines by one rule shared by onMeasures, onMeasure and onLayout: a
 * visible child starts a new line when the line already holds something and the gap plus the
 * child's width, margins included, would pass the width inside the padding, so a child wider than
 * that still gets a line of its own. Spacing goes only between neighbours and between lines, never
 * at the edges, and GONE children take no space. Every child carries MarginLayoutParams, which the
 * layout-params overrides enforce and the size helpers cast to.
 */
package cn.lanlarex.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when a child does not fit. The gap
 * between items and between lines is set in dp; gravity places each line: -1 (default) left,
 * 0 centre, 1 right.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Values other than 0 and 1 place lines at the left, like -1.
     */
    private int gravity = -1;
    private int itemSpacing;
    private int lineSpacing;

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public void setItemExtra(int extraDp) {
        // Converted to pixels when called; for example, 8 dp on a density-2 screen gives 16 px.
        this.itemSpacing = dp(extraDp);
        requestLayout();
    }

    public void setLineExtra(int extraDp) {
        this.lineSpacing = dp(extraDp);
        requestLayout();
    }

    /**
     * Height in pixels the children need when laid out in the given width (padding included),
     * for example to know how tall a collapsed list becomes when expanded.
     */
    public int onMeasures(int width) {
        // AT_MOST lets each child take up to the whole width; measureChildWithMargins takes
        // padding and margins off that, and Math.max keeps a negative width out of the spec.
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxLineWidth = width - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // This replaces the children's measured sizes, as a normal measure pass does.
            measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
            int childWidth = itemWidth(child);
            if (lineWidth > 0 && lineWidth + itemSpacing + childWidth > maxLineWidth) {
                height += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? itemSpacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, itemHeight(child));
        }
        if (lineWidth > 0) {
            height += lineHeight;
            lines++;
        }
        // Gaps lie only between lines: two 40 px lines with lineSpacing 8 give 88.
        if (lines > 1) {
            height += (lines - 1) * lineSpacing;
        }
        return height + getPaddingTop() + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The parent's own specs are passed; measureChildWithMargins subtracts padding and
            // margins from them.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int childWidth = itemWidth(child);
            if (lineWidth > 0 && lineWidth + itemSpacing + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? itemSpacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, itemHeight(child));
        }
        if (lineWidth > 0) {
            usedWidth = Math.max(usedWidth, lineWidth);
            usedHeight += lineHeight;
            lines++;
        }
        if (lines > 1) {
            usedHeight += (lines - 1) * lineSpacing;
        }
        // EXACTLY keeps the given width; otherwise the widest line plus padding is used, capped by
        // the limit under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY
                ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // resolveSize treats the height mode the same way: exact, capped or as needed.
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Lines break by the bounds actually given, which can differ from the width onMeasure
        // broke lines by.
        int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int start = 0;
        int count = getChildCount();
        while (start < count) {
            // Collects one line: children from start up to end (exclusive).
            int end = start;
            int lineWidth = 0;
            int lineHeight = 0;
            while (end < count) {
                View child = getChildAt(end);
                if (child.getVisibility() != GONE) {
                    int childWidth = itemWidth(child);
                    if (lineWidth > 0 && lineWidth + itemSpacing + childWidth > maxLineWidth) {
                        // end stays on the child that does not fit, so that child begins the next
                        // line; the first visible child always fits because lineWidth is 0, so
                        // each pass moves forward.
                        break;
                    }
                    lineWidth += (lineWidth > 0 ? itemSpacing : 0) + childWidth;
                    lineHeight = Math.max(lineHeight, itemHeight(child));
                }
                end++;
            }
            int left = getPaddingLeft();
            if (gravity == 0) {
                // For example, a 250 px line in 300 px starts 25 px in when centred and 50 px in
                // when right-aligned.
                left += (maxLineWidth - lineWidth) / 2;
            } else if (gravity == 1) {
                left += maxLineWidth - lineWidth;
            }
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());
                // Advancing by the margins plus the gap mirrors how lineWidth was summed.
                left += itemWidth(child) + itemSpacing;
            }
            // lineSpacing is also added after the last line, but nothing is placed below it.
            top += lineHeight + lineSpacing;
            start = end;
        }
    }

    private int itemWidth(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private int itemHeight(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // MarginLayoutParams keep their margins; other params keep only width and height.
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // When a child is added, ViewGroup converts rejected params through generateLayoutParams,
        // so the casts in itemWidth, itemHeight and onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}
