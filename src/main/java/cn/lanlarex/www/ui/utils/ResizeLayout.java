/*
 * RelativeLayout that reports each size change, with new and old width and height, to one optional
 * listener after the superclass has handled it; setting a new listener replaces the old one.
 */
package cn.lanlarex.www.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ResizeLayout extends RelativeLayout {
    private OnResizeListener resizeListener;

    public void setOnResizeListener(OnResizeListener resizeListener) {
        this.resizeListener = resizeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no listener set, size changes go unreported.
        if(resizeListener!=null){
            resizeListener.onResize(w,h,oldw,oldh);
        }
    }

    protected ResizeLayout() {
        super(null);
    }

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnResizeListener{
        void onResize(int w, int h, int oldw, int oldh);
    }
}
