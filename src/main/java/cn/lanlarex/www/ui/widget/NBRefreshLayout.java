/*
 * A Material refresh layout whose refresh style is always an NBLayout with fixed sizes, which
 * getRefreshStyle exposes afterwards.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.lanlarex.www.recyclerview.refresh.BaseRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.utils.DensityUtil;

import com.galnenia.urworkzkingutils.widget.layout.NBLayout;

public class NBRefreshLayout extends MaterialRefreshLayout{

    private NBLayout nbLayout;
    public NBRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NBLayout getRefreshStyle() {
        // This stays null until setRefreshStyle has run.
        return nbLayout;
    }

    @Override
    public void setRefreshStyle(BaseRefreshLayout refreshStyle) {
        // The refreshStyle argument is not used. A new NBLayout with a 50dp header and a 25dp max
        // size is installed instead, and its top padding of 12 is passed without dp conversion.
        setHeaderHeight(DensityUtil.dip2px(getContext(), 50));
        nbLayout = new NBLayout(getContext());
        nbLayout.setMaxSize(DensityUtil.dip2px(getContext(), 25));
        nbLayout.setTopPadding(12);
        super.setRefreshStyle(nbLayout);
    }
}
