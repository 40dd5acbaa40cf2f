/*
 * Shows a row of three indicator views from a layout and keeps exactly one of them selected.
 * setSelection moves the selected state, and showNext advances it by one.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.lanlarex.www.R;

import java.util.ArrayList;

public class UShowIndicator extends LinearLayout {

    private Context context;
    private ArrayList<View> indicatorViews;
    private int currentIndex;

    /**
     * 构造方法
     * @param context
     * @param attrs
     */
    public UShowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 初始化
     * @param context
     * @param attrs
     */
    protected void init(Context context, AttributeSet attrs) {
        this.context = context;
        inflate(context, R.layout.view_u_show_indicator, this);
        indicatorViews = new ArrayList<>();
        indicatorViews.add(findViewById(R.id.tv_u_show_indicator_1));
        indicatorViews.add(findViewById(R.id.tv_u_show_indicator_2));
        indicatorViews.add(findViewById(R.id.tv_u_show_indicator_3));
        // Selects the first indicator. currentIndex starts at 0, so this deselects and then
        // reselects the same view.
        setSelection(0);
    }

    /**
     * 设置指示器到指定位置
     * @param position
     */
    public void setSelection(int position) {
        // Positions past the last indicator are ignored, so at index 2 showNext makes no change.
        if (position >= indicatorViews.size()) {
            return;
        }
        // The previous indicator is cleared before the new one is set, which keeps a single
        // selection.
        indicatorViews.get(currentIndex).setSelected(false);
        indicatorViews.get(position).setSelected(true);
        currentIndex = position;
    }

    /**
     * 下一页
     */
    public void showNext() {
        setSelection(currentIndex + 1);
    }

}
