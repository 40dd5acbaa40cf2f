/*
 * Wires the order-list fragment to its layout. bind looks up each view by resource id in the
 * source, casts it to the target field's type and stores it, and routes clicks on the reload view
 * to the fragment's onClick. unbind clears the same eight fields, so bind must run before the
 * fragment reads them.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class ShopStatusOrderListFragment$$ViewBinder<T extends ShopStatusOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.uw_no_data_image, "field 'uwNoDataImage'");
    target.uwNoDataImage = finder.castView(view, R.id.uw_no_data_image, "field 'uwNoDataImage'");
    view = finder.findRequiredView(source, R.id.uw_no_data_text, "field 'uwNoDataText'");
    target.uwNoDataText = finder.castView(view, R.id.uw_no_data_text, "field 'uwNoDataText'");
    view = finder.findRequiredView(source, R.id.uw_no_data_text_sub, "field 'uwNoDataTextSub'");
    target.uwNoDataTextSub = finder.castView(view, R.id.uw_no_data_text_sub, "field 'uwNoDataTextSub'");
    // The description names both the field and the method, so a missing view reports both uses.
    // findRequiredView fails with that text instead of returning null.
    view = finder.findRequiredView(source, R.id.no_network_blank_reload, "field 'noNetworkBlankReload' and method 'onClick'");
    target.noNetworkBlankReload = finder.castView(view, R.id.no_network_blank_reload, "field 'noNetworkBlankReload'");
    // The debouncing listener drops repeated clicks that arrive before it re-enables, so a quick
    // double tap triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.no_network_blank, "field 'noNetworkBlank'");
    target.noNetworkBlank = finder.castView(view, R.id.no_network_blank, "field 'noNetworkBlank'");
    view = finder.findRequiredView(source, R.id.uw_no_data_layout, "field 'uwNoDataLayout'");
    target.uwNoDataLayout = finder.castView(view, R.id.uw_no_data_layout, "field 'uwNoDataLayout'");
    view = finder.findRequiredView(source, R.id.order_info_list, "field 'orderInfoList'");
    target.orderInfoList = finder.castView(view, R.id.order_info_list, "field 'orderInfoList'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views it no longer shows. The click
    // listener stays attached to the view itself.
    target.uwNoDataImage = null;
    target.uwNoDataText = null;
    target.uwNoDataTextSub = null;
    target.noNetworkBlankReload = null;
    target.noNetworkBlank = null;
    target.uwNoDataLayout = null;
    target.orderInfoList = null;
    target.mRefreshLayout = null;
  }
}
