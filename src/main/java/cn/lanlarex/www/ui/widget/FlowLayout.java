/*
 * Arranges children left to right, tag style, and wraps to a new row when the next child's margin
 * box would pass the inner width. onMeasure sizes the layout and, when maxLines cuts the content
 * short, stores in childLimit the index of the first child left out. onLayout then rebuilds rows,
 * lineHeights and lineWidths up to that child and places each row according to gravity. Item and
 * line spacing are given in dp and converted to pixels.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.www.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowLayout  标签布局
 */
public class FlowLayout extends ViewGroup {
    /**
     * Read in onLayout as -1 left, 0 centered, 1 right or 3 stretched; the default 0 centers each
     * row.
     */
    private int gravity;
    private int itemSpacing;
    private int lineSpacing;
    private int maxLines;

    protected List<List<View>> rows = new ArrayList<>();
    protected List<Integer> lineHeights = new ArrayList<>();
    protected List<Integer> lineWidths = new ArrayList<>();
    private List<View> currentRow = new ArrayList<>();

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setItemExtra(int extra) {
        this.itemSpacing = DensityUtil.dip2px(getContext(), extra);
    }

    public void setLineExtra(int extra) {
        this.lineSpacing = DensityUtil.dip2px(getContext(), extra);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    /**
     * Index of the first child that did not fit within maxLines in the last measure pass; 0 means
     * no limit, and onLayout places only children before it.
     */
    private int childLimit;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int cCount = getChildCount();
        // Reset on every pass so a limit from an earlier measure does not carry over.
        childLimit = 0;

        int childWidth = 0;
        int childHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int lineCount = 0;
        for (int i = 0; i < cCount; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                // A gone child takes no space, but when it is the last child the open row still
                // has to be added to the totals here, because continue skips the closing step
                // below.
                if (i == cCount - 1) {//最后一个
                    childWidth = Math.max(lineWidth, childWidth);
                    childHeight += lineHeight;
                }
                continue;
            }
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams mlp = (MarginLayoutParams) view.getLayoutParams();
            int wl = view.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            int wh = view.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;
            // lineWidth already includes the itemSpacing after each earlier child. Example: inner
            // width 300, children 100 wide, spacing 10: lineWidth goes 110, then 220, and a third
            // child gives 320 > 300, so it wraps.
            if (lineWidth + wl > width - getPaddingLeft() - getPaddingRight()) {
                childWidth = Math.max(childWidth, lineWidth);
                // Each closed row adds its height plus lineSpacing, so the gap appears only
                // between rows.
                childHeight += lineHeight + lineSpacing;

                lineCount++;
                // A wrap that would start row maxLines+1 ends measuring; the height counted so far
                // covers exactly maxLines rows.
                if (lineCount >= maxLines && maxLines > 0) {
                    childLimit = i;
                    break;
                }
                lineWidth = wl + itemSpacing;
                lineHeight = wh;
            } else {
                lineWidth += wl + itemSpacing;
                lineHeight = Math.max(lineHeight, wh);
            }
            // The last child closes its row, and its trailing itemSpacing stays in lineWidth.
            if (i == cCount - 1) {
                childWidth = Math.max(lineWidth, childWidth);
                childHeight += lineHeight;
            }
        }
        if (widthMode != MeasureSpec.EXACTLY) {
            width = childWidth + getPaddingLeft() + getPaddingRight();
        }
        height = heightMode == MeasureSpec.EXACTLY ?
                height : childHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt from the measured sizes on each layout pass, and the lists remain
        // readable by subclasses afterwards.
        rows.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentRow.clear();

        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = childLimit > 0 && childLimit <= getChildCount() ?
                childLimit : getChildCount();
        for (int i = 0; i < cCount; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == View.GONE) continue;
            MarginLayoutParams mlp = (MarginLayoutParams) view.getLayoutParams();
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();

            // This is the same wrap test as onMeasure, so the rows here match the rows that were
            // measured.
            if (lineWidth + childWidth + mlp.leftMargin + mlp.rightMargin
                    > width - getPaddingLeft() - getPaddingRight()) {
                lineHeights.add(lineHeight);
                // The stored width of a closed row drops the spacing after its last child.
                lineWidths.add(lineWidth - itemSpacing);
                rows.add(currentRow);

                currentRow = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth + mlp.leftMargin + mlp.rightMargin + itemSpacing;
            lineHeight = Math.max(lineHeight, childHeight + mlp.topMargin + mlp.bottomMargin);
            currentRow.add(view);
        }
        // The open row is always added, so rows holds at least one entry, even an empty one when
        // there are no children.
        lineHeights.add(lineHeight);
        lineWidths.add(lineWidth);
        rows.add(currentRow);

        int top = getPaddingTop();
        int left = getPaddingLeft();
        // maxLines caps the number of rows placed; 0 or less places all of them.
        int count = maxLines > 0 ? Math.min(maxLines, rows.size()) : rows.size();
        for (int i = 0; i < count; i++) {
            currentRow = rows.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);
            int extra = 0;

            // 3 stretches the items to fill every line but the last; -1 left, 0 center, 1 right
            switch (gravity) {
                case 3:
                    left = getPaddingLeft();

                    // Free inner width is split evenly among the row's children, and the last
                    // placed row is not stretched. Example: inner width 300, row width 250, 5
                    // children: extra is 10 each, and any remainder from the integer division is
                    // dropped.
                    if (currentRow.size() > 0 && i < count - 1) {
                        extra = (width - getPaddingLeft() - getPaddingRight()
                                - lineWidths.get(i)) / currentRow.size();
                    }
                    break;
                case -1:
                    left = getPaddingLeft();
                    break;
                case 0:
                    // Centering offsets the row by half of the free inner width.
                    left = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight() - lineWidth) / 2;
                    break;
                case 1:
                    left = width - getPaddingRight() - lineWidth;
                    break;
            }
            for (int j = 0; j < currentRow.size(); j++) {
                View view = currentRow.get(j);
                if (view.getVisibility() == View.GONE) continue;
                MarginLayoutParams mlp = (MarginLayoutParams) view.getLayoutParams();
                // A widened child is measured again at that width before it is placed.
                int cw = view.getMeasuredWidth() + extra;
                if (extra != 0) view.measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY));

                // left advances only by widths and margins, so item gaps are added here as
                // j*itemSpacing; likewise top sums row heights and line gaps are added as
                // i*lineSpacing.
                int cl = left + mlp.leftMargin + j * itemSpacing;
                int ct = top + mlp.topMargin + i * lineSpacing;
                view.layout(cl, ct, cl + cw, ct + view.getMeasuredHeight());

                left += cw + mlp.leftMargin + mlp.rightMargin;
            }
            top += lineHeight;
        }
    }

    /**
     * Every child gets MarginLayoutParams, whether inflated from XML, added without params or
     * added with other params, so the casts in onMeasure and onLayout hold.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    protected FlowLayout() {
        super(null);
    }

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
