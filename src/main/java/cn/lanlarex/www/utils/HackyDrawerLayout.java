/*
 * A DrawerLayout whose intercept check cannot throw. Any exception from the base check is printed
 * and treated as "do not intercept", so the event passes on to the children instead of propagating
 * out of touch dispatch.
 */
package cn.lanlarex.www.utils;

import android.content.Context;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyDrawerLayout extends DrawerLayout {

    public HackyDrawerLayout(Context context) {
        super(context);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept;
        try {
            intercept = super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            intercept = false;
        }
        return intercept;
    }

}
