/*
 * Fills the five view fields of ShopRefundOrderDetailAdapter.ViewItemHolder from a product row in
 * the refund detail list, and unbind clears them once.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ShopRefundOrderDetailAdapter$ViewItemHolder_ViewBinding implements Unbinder {
	private ShopRefundOrderDetailAdapter.ViewItemHolder target;

	/**
	 * Each lookup throws if its id is missing from source or has another widget class, so
	 * shop_order_detail_item must contain all five views.
	 */
	public ShopRefundOrderDetailAdapter$ViewItemHolder_ViewBinding(ShopRefundOrderDetailAdapter.ViewItemHolder target,
	                                                               View source) {
		this.target = target;

		target.mShopOrderDetailItemImg = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_item_img, "field 'mShopOrderDetailItemImg'", UWImageView.class);
		target.mShopOrderDetailItemPrice = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_item_price, "field 'mShopOrderDetailItemPrice'", TextView.class);
		target.mShopOrderDetailItemTitle = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_item_title, "field 'mShopOrderDetailItemTitle'", TextView.class);
		target.mShopOrderDetailItemNum = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_item_num, "field 'mShopOrderDetailItemNum'", TextView.class);
		target.mShopOrderDetailItemSpec = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_item_spec, "field 'mShopOrderDetailItemSpec'", TextView.class);
	}

	@Override
	public void unbind() {
		ShopRefundOrderDetailAdapter.ViewItemHolder target = this.target;
		// A repeated unbind fails here, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mShopOrderDetailItemImg = null;
		target.mShopOrderDetailItemPrice = null;
		target.mShopOrderDetailItemTitle = null;
		target.mShopOrderDetailItemNum = null;
		target.mShopOrderDetailItemSpec = null;
	}
}
