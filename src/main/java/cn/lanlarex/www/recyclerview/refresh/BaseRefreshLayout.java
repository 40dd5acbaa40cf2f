/*
 * Base class for refresh header views: a RelativeLayout that receives refresh state callbacks and
 * stores a duration given by its host.
 */
package cn.lanlarex.www.recyclerview.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class BaseRefreshLayout extends RelativeLayout implements RefreshStateListener {

    /**
     * Set from MaterialRefreshLayout.setMinDuration, the minimum refresh time in milliseconds.
     */
    protected long mDuration;

    public BaseRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRefreshLayout(Context context) {
        super(context);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

}
