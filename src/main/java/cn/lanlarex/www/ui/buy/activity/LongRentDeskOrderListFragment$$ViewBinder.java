/*
 * Binds the tab strip and the view pager of LongRentDeskOrderListFragment from its inflated view
 * by id, failing with the quoted field name when either is missing; unbind nulls both fields so
 * the fragment holds no views after its view is destroyed.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import cn.lanlarex.www.R;

public class LongRentDeskOrderListFragment$$ViewBinder<T extends LongRentDeskOrderListFragment> implements butterknife.v7.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.v7.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_list_cate_tab, "field 'mOrderListCateTab'");
        target.mOrderListCateTab = finder.castView(view, R.id.order_list_cate_tab, "field 'mOrderListCateTab'");

        view = finder.findRequiredView(source, R.id.order_list_cate_vp, "field 'mOrderListCateVp'");
        target.mOrderListCateVp = finder.castView(view, R.id.order_list_cate_vp, "field 'mOrderListCateVp'");
    }

    @Override
    public void unbind(T target) {
        target.mOrderListCateTab = null;
        target.mOrderListCateVp = null;
    }
}
