/*
 * Butter Knife binder that finds the title text view and the flow layout by id in the source,
 * casts each one and stores it on the UWSkuLayout target. Unbind clears both fields.
 */
package cn.lanlarex.www.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.flowlayout.UWFlowLayout;
import cn.lanlarex.www.R;

public class UWSkuLayout$$ViewBinder<T extends UWSkuLayout> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when the view is missing or
    // cannot be cast.
    view = finder.findRequiredView(source, R.id.shop_sku_title, "field 'shopSkuTitle'");
    target.shopSkuTitle = (TextView) finder.castView(view, R.id.shop_sku_title, "field 'shopSkuTitle'");
    view = finder.findRequiredView(source, R.id.sku_flow_layout, "field 'UWFlowLayout'");
    target.UWFlowLayout = (UWFlowLayout) finder.castView(view, R.id.sku_flow_layout, "field 'UWFlowLayout'");
  }

  @Override public void unbind(T target) {
    target.shopSkuTitle = null;
    target.UWFlowLayout = null;
  }
}
