/*
 * Builds the pull-to-refresh header as an NBLayout, with a maximum size of 25dp converted to
 * pixels and a top padding of 12 passed through unconverted.
 */
package cn.lanlarex.www.base;

import android.content.Context;

import cn.lanlarex.businessbase.refresh.RefreshLayoutCreator;
import cn.lanlarex.www.recyclerview.refresh.BaseRefreshLayout;
import cn.lanlarex.www.utils.DensityUtil;

import com.galnenia.urworkzkingutils.widget.layout.NBLayout;

public class RefreshLayoutFactory implements RefreshLayoutCreator {
    @Override
    public BaseRefreshLayout createRefreshLayout(Context context) {
        NBLayout nbLayout = new NBLayout(context);
        nbLayout.setMaxSize(DensityUtil.dip2px(context, 25));
        nbLayout.setTopPadding(12);
        return nbLayout;
    }
}
