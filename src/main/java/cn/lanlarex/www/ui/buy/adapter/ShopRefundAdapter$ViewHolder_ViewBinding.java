/*
 * Fills the view fields of ShopRefundAdapter.ViewHolder from an inflated refund-list row and later
 * releases them. The constructor looks up each of the thirteen ids inside the given source view
 * and casts it to the field's type. unbind clears those same fields and works only once per
 * instance.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ShopRefundAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * The holder being filled. unbind sets this to null, which marks the bindings as released.
	 */
	private ShopRefundAdapter.ViewHolder target;

	/**
	 * The ViewHolder constructor calls this through ButterKnife.bind, so every field is set before
	 * the holder is used for binding.
	 */
	public ShopRefundAdapter$ViewHolder_ViewBinding(ShopRefundAdapter.ViewHolder target,
	                                                View source) {
		this.target = target;

		// findRequiredViewAsType throws if an id is missing from source or belongs to another
		// widget class, so the row layout must hold all thirteen ids with matching types. The
		// quoted text names the field in that error.
		target.mRentHourOrderText = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_text, "field 'mRentHourOrderText'", TextView.class);
		target.mOrderNumberText = Utils.findRequiredViewAsType(source, R.id.order_number_text, "field 'mOrderNumberText'", TextView.class);
		target.mOrderPayWait = Utils.findRequiredViewAsType(source, R.id.order_pay_wait, "field 'mOrderPayWait'", TextView.class);
		target.mShopOrderProductRv = Utils.findRequiredViewAsType(source, R.id.shop_order_product_rv, "field 'mShopOrderProductRv'", RecyclerView.class);
		target.mShopOrderItemSingleImg = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_img, "field 'mShopOrderItemSingleImg'", UWImageView.class);
		target.mShopOrderItemSinglePrice = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_price, "field 'mShopOrderItemSinglePrice'", TextView.class);
		target.mShopOrderItemSingleCount = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_count, "field 'mShopOrderItemSingleCount'", TextView.class);
		target.mShopOrderItemSingleTv = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_tv, "field 'mShopOrderItemSingleTv'", TextView.class);
		target.mShopOrderItemSingleDesc = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_desc, "field 'mShopOrderItemSingleDesc'", TextView.class);
		target.mShopOrderItemSingleLy = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_ly, "field 'mShopOrderItemSingleLy'", RelativeLayout.class);
		target.mShopOrderItemClick = Utils.findRequiredViewAsType(source, R.id.shop_order_item_click, "field 'mShopOrderItemClick'", RelativeLayout.class);
		target.mOrderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'mOrderMoney'", TextView.class);
		target.mOrderRefundMoney = Utils.findRequiredViewAsType(source, R.id.order_refund_money, "field 'mOrderRefundMoney'", TextView.class);
	}

	@Override
	public void unbind() {
		ShopRefundAdapter.ViewHolder target = this.target;
		// A second unbind call fails here because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping each reference lets the holder stop keeping the row's views alive once it is
		// released.
		target.mRentHourOrderText = null;
		target.mOrderNumberText = null;
		target.mOrderPayWait = null;
		target.mShopOrderProductRv = null;
		target.mShopOrderItemSingleImg = null;
		target.mShopOrderItemSinglePrice = null;
		target.mShopOrderItemSingleCount = null;
		target.mShopOrderItemSingleTv = null;
		target.mShopOrderItemSingleDesc = null;
		target.mShopOrderItemSingleLy = null;
		target.mShopOrderItemClick = null;
		target.mOrderMoney = null;
		target.mOrderRefundMoney = null;
	}
}
