/*
 * ScrollView that forwards every scroll position change to one optional listener, passing itself
 * plus the new and old offsets.
 */
package cn.lanlarex.www.ui.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private ScrollViewListener scrollListener;

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollListener = listener;
    }

    public interface ScrollViewListener {
        void onScrollChange(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The superclass runs first; with no listener set the change is simply not reported, and a
        // new setScrollViewListener call replaces the previous listener.
        if (scrollListener != null) {
            scrollListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    protected ObservableScrollView() {
        super(null);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
