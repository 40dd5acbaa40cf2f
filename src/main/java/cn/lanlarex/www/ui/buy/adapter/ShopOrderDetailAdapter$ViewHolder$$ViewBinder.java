/*
 * Binds the six per-item view fields of a ShopOrderDetailAdapter.ViewHolder to views found under
 * the given source, and nulls them on unbind. Each lookup is required and is followed by a cast to
 * the field's type. bind only stores references and attaches no listeners.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ShopOrderDetailAdapter$ViewHolder$$ViewBinder<T extends ShopOrderDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // castView infers its target from the field's declared class. A view of a different class
        // under this id fails here, and the error names shopOrderDetailItemImg.
        view = finder.findRequiredView(source, R.id.shop_order_detail_item_img, "field 'shopOrderDetailItemImg'");
        target.shopOrderDetailItemImg = finder.castView(view, R.id.shop_order_detail_item_img, "field 'shopOrderDetailItemImg'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_item_price, "field 'shopOrderDetailItemPrice'");
        target.shopOrderDetailItemPrice = finder.castView(view, R.id.shop_order_detail_item_price, "field 'shopOrderDetailItemPrice'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_item_spec, "field 'shopOrderDetailItemSpec'");
        target.shopOrderDetailItemSpec = finder.castView(view, R.id.shop_order_detail_item_spec, "field 'shopOrderDetailItemSpec'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_item_title, "field 'shopOrderDetailItemTitle'");
        target.shopOrderDetailItemTitle = finder.castView(view, R.id.shop_order_detail_item_title, "field 'shopOrderDetailItemTitle'");
        view = finder.findRequiredView(source, R.id.shop_order_detail_item_num, "field 'shopOrderDetailItemNum'");
        target.shopOrderDetailItemNum = finder.castView(view, R.id.shop_order_detail_item_num, "field 'shopOrderDetailItemNum'");
        // applyForRefund is looked up like the others and only stored; no click handling is wired
        // in this binder.
        view = finder.findRequiredView(source, R.id.apply_for_refund, "field 'applyForRefund'");
        target.applyForRefund = finder.castView(view, R.id.apply_for_refund, "field 'applyForRefund'");
    }

    @Override
    public void unbind(T target) {
        // Sets all six bound fields back to null, in bind's order, so the item holder keeps no
        // views.
        target.shopOrderDetailItemImg = null;
        target.shopOrderDetailItemPrice = null;
        target.shopOrderDetailItemSpec = null;
        target.shopOrderDetailItemTitle = null;
        target.shopOrderDetailItemNum = null;
        target.applyForRefund = null;
    }
}
