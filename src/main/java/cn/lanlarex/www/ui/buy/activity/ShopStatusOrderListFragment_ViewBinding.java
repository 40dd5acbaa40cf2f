/*
 * Wires the fragment's view fields to the views found by id in the inflated root, and sends reload
 * button clicks to the fragment's onClick through a debouncing listener. unbind clears every bound
 * field and detaches that listener, and it may run only once per binding.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;

public class ShopStatusOrderListFragment_ViewBinding implements Unbinder {
  private ShopStatusOrderListFragment target;

  /**
   * Kept so unbind can remove the click listener that was set on it.
   */
  private View reloadView;

  public ShopStatusOrderListFragment_ViewBinding(final ShopStatusOrderListFragment target,
      View source) {
    this.target = target;

    View view;
    target.uwNoDataImage = Utils.findRequiredViewAsType(source, R.id.uw_no_data_image, "field 'uwNoDataImage'", ImageView.class);
    target.uwNoDataText = Utils.findRequiredViewAsType(source, R.id.uw_no_data_text, "field 'uwNoDataText'", TextView.class);
    target.uwNoDataTextSub = Utils.findRequiredViewAsType(source, R.id.uw_no_data_text_sub, "field 'uwNoDataTextSub'", TextView.class);
    // Looked up once, then used both for the field cast and for the click listener.
    view = Utils.findRequiredView(source, R.id.no_network_blank_reload, "field 'noNetworkBlankReload' and method 'onClick'");
    target.noNetworkBlankReload = Utils.castView(view, R.id.no_network_blank_reload, "field 'noNetworkBlankReload'", TextView.class);
    reloadView = view;
    // The debouncing listener drops rapid repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.noNetworkBlank = Utils.findRequiredViewAsType(source, R.id.no_network_blank, "field 'noNetworkBlank'", RelativeLayout.class);
    target.uwNoDataLayout = Utils.findRequiredViewAsType(source, R.id.uw_no_data_layout, "field 'uwNoDataLayout'", ViewSwitcher.class);
    target.orderInfoList = Utils.findRequiredViewAsType(source, R.id.order_info_list, "field 'orderInfoList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", MaterialRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopStatusOrderListFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uwNoDataImage = null;
    target.uwNoDataText = null;
    target.uwNoDataTextSub = null;
    target.noNetworkBlankReload = null;
    target.noNetworkBlank = null;
    target.uwNoDataLayout = null;
    target.orderInfoList = null;
    target.mRefreshLayout = null;

    // Removing the listener drops its reference to the fragment, which the anonymous listener
    // holds.
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
