/*
 * ListView that asks for enough height to lay out all of its rows instead of scrolling within a
 * bounded height.
 */
package com.galnenia.urworkzkingutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MaxHeightListview extends ListView {
    public MaxHeightListview(Context context) {
        this(context, null);
    }

    public MaxHeightListview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to fit
     * the remaining bits; AT_MOST with that large size lets the list take its full content height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，使列表展开显示全部条目
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
