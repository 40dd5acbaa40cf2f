/*
 * Fills and clears the two view fields of a CompanyTypeLayout. The constructor looks up each view
 * by id in source and fails if one is missing or of the wrong type. unbind drops the target
 * reference first and then nulls both fields.
 */
package cn.lanlarex.www.ui.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import cn.lanlarex.flowlayout.UWFlowLayout;

public class CompanyTypeLayout_ViewBinding implements Unbinder {
  private CompanyTypeLayout target;

  public CompanyTypeLayout_ViewBinding(CompanyTypeLayout target, View source) {
    this.target = target;

    target.shopSkuTitle = Utils.findRequiredViewAsType(source, R.id.shop_sku_title, "field 'shopSkuTitle'", TextView.class);
    target.UWFlowLayout = Utils.findRequiredViewAsType(source, R.id.sku_flow_layout, "field 'UWFlowLayout'", UWFlowLayout.class);
  }

  @Override
  public void unbind() {
    CompanyTypeLayout target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopSkuTitle = null;
    target.UWFlowLayout = null;
  }
}
