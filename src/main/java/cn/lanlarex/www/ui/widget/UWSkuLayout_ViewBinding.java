/*
 * Assigns the title and flow-layout fields of a UWSkuLayout by id from a source view, and clears
 * them again on unbind.
 */
package cn.lanlarex.www.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import cn.lanlarex.flowlayout.UWFlowLayout;

public class UWSkuLayout_ViewBinding implements Unbinder {
  private UWSkuLayout target;

  public UWSkuLayout_ViewBinding(UWSkuLayout target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the required lookup throw, so the layout must
    // contain both views.
    target.shopSkuTitle = Utils.findRequiredViewAsType(source, R.id.shop_sku_title, "field 'shopSkuTitle'", TextView.class);
    target.UWFlowLayout = Utils.findRequiredViewAsType(source, R.id.sku_flow_layout, "field 'UWFlowLayout'", UWFlowLayout.class);
  }

  @Override
  public void unbind() {
    UWSkuLayout target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopSkuTitle = null;
    target.UWFlowLayout = null;
  }
}
