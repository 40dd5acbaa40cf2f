/*
 * ButterKnife binder for UWFindPeopleLayout. bind finds the title text, the flow layout and the
 * arrow image by id in source and casts them into the layout's fields, throwing if any id is
 * missing. unbind sets the three fields back to null.
 */
package cn.lanlarex.www.ui.widget;

import android.view.View;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class UWFindPeopleLayout$$ViewBinder<T extends UWFindPeopleLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_sku_title, "field 'shopSkuTitle'");
    target.shopSkuTitle = finder.castView(view, R.id.shop_sku_title, "field 'shopSkuTitle'");
    view = finder.findRequiredView(source, R.id.sku_flow_layout, "field 'UWFlowLayout'");
    target.UWFlowLayout = finder.castView(view, R.id.sku_flow_layout, "field 'UWFlowLayout'");
    view = finder.findRequiredView(source, R.id.find_people_image, "field 'findPeopleImage'");
    target.findPeopleImage = finder.castView(view, R.id.find_people_image, "field 'findPeopleImage'");
  }

  @Override public void unbind(T target) {
    target.shopSkuTitle = null;
    target.UWFlowLayout = null;
    target.findPeopleImage = null;
  }
}
