/*
 * Finds each view of a shop order list row inside the given source by resource id and stores it,
 * cast to its widget type, into the matching field of a ShopOrderAdapter.ViewHolder. bind and
 * unbind work on the same seventeen fields, in the same order. bind fills them all before the
 * holder reads any of them. unbind sets each back to null, and they stay null until bind runs
 * again on that holder.
 */
package cn.lanlarex.www.ui.buy.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

/**
 * The type bound lets one binder serve ShopOrderAdapter.ViewHolder or any subclass, because it
 * only reads and writes fields reached through that holder type.
 */
public class ShopOrderAdapter$ViewHolder$$ViewBinder<T extends ShopOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field takes two steps: findRequiredView locates the view by id inside source, and
   * castView converts it to the field's declared type. The quoted description names the field in
   * the exception Butter Knife throws when an id is absent or the view has another class. So a row
   * layout missing any of these ids fails here, at bind time, rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only long enough to be cast
    // and stored.
    View view;
    view = finder.findRequiredView(source, R.id.shop_order_item_time, "field 'shopOrderItemTime'");
    target.shopOrderItemTime = (TextView) finder.castView(view, R.id.shop_order_item_time, "field 'shopOrderItemTime'");
    view = finder.findRequiredView(source, R.id.shop_order_item_state, "field 'shopOrderItemState'");
    target.shopOrderItemState = (TextView) finder.castView(view, R.id.shop_order_item_state, "field 'shopOrderItemState'");
    // The nested RecyclerView and the single-item image, price, count, text, description and
    // layout views are all required lookups. The row layout must therefore contain every one of
    // them, whichever of them the adapter later shows.
    view = finder.findRequiredView(source, R.id.shop_order_product_rv, "field 'shopOrderProductRv'");
    target.shopOrderProductRv = (RecyclerView) finder.castView(view, R.id.shop_order_product_rv, "field 'shopOrderProductRv'");
    // The cast targets the project's UWImageView, so the layout must declare that class or a
    // subclass at this id; a plain image view would fail the cast.
    view = finder.findRequiredView(source, R.id.shop_order_item_single_img, "field 'shopOrderItemSingleImg'");
    target.shopOrderItemSingleImg = (UWImageView) finder.castView(view, R.id.shop_order_item_single_img, "field 'shopOrderItemSingleImg'");
    view = finder.findRequiredView(source, R.id.shop_order_item_single_price, "field 'shopOrderItemSinglePrice'");
    target.shopOrderItemSinglePrice = (TextView) finder.castView(view, R.id.shop_order_item_single_price, "field 'shopOrderItemSinglePrice'");
    view = finder.findRequiredView(source, R.id.shop_order_item_single_count, "field 'shopOrderItemSingleCount'");
    target.shopOrderItemSingleCount = (TextView) finder.castView(view, R.id.shop_order_item_single_count, "field 'shopOrderItemSingleCount'");
    view = finder.findRequiredView(source, R.id.shop_order_item_single_tv, "field 'shopOrderItemSingleTv'");
    target.shopOrderItemSingleTv = (TextView) finder.castView(view, R.id.shop_order_item_single_tv, "field 'shopOrderItemSingleTv'");
    view = finder.findRequiredView(source, R.id.shop_order_item_single_desc, "field 'shopOrderItemSingleDesc'");
    target.shopOrderItemSingleDesc = (TextView) finder.castView(view, R.id.shop_order_item_single_desc, "field 'shopOrderItemSingleDesc'");
    view = finder.findRequiredView(source, R.id.shop_order_item_single_ly, "field 'shopOrderItemSingleLy'");
    target.shopOrderItemSingleLy = (RelativeLayout) finder.castView(view, R.id.shop_order_item_single_ly, "field 'shopOrderItemSingleLy'");
    view = finder.findRequiredView(source, R.id.shop_order_item_click, "field 'shopOrderItemClick'");
    target.shopOrderItemClick = (RelativeLayout) finder.castView(view, R.id.shop_order_item_click, "field 'shopOrderItemClick'");
    view = finder.findRequiredView(source, R.id.shop_order_count, "field 'shopOrderCount'");
    target.shopOrderCount = (TextView) finder.castView(view, R.id.shop_order_count, "field 'shopOrderCount'");
    // This id lacks the shop_order prefix the others use, but it resolves the same way through the
    // app's R class.
    view = finder.findRequiredView(source, R.id.order_rental, "field 'orderRental'");
    target.orderRental = (TextView) finder.castView(view, R.id.order_rental, "field 'orderRental'");
    // The four action text views and their container are stored as plain fields. No click
    // listeners are attached here, so any button behaviour must be wired by the adapter after
    // binding.
    view = finder.findRequiredView(source, R.id.shop_order_list_item_cancel, "field 'shopOrderListItemCancel'");
    target.shopOrderListItemCancel = (TextView) finder.castView(view, R.id.shop_order_list_item_cancel, "field 'shopOrderListItemCancel'");
    view = finder.findRequiredView(source, R.id.shop_order_list_item_pay, "field 'shopOrderListItemPay'");
    target.shopOrderListItemPay = (TextView) finder.castView(view, R.id.shop_order_list_item_pay, "field 'shopOrderListItemPay'");
    view = finder.findRequiredView(source, R.id.shop_order_list_item_receive, "field 'shopOrderListItemReceive'");
    target.shopOrderListItemReceive = (TextView) finder.castView(view, R.id.shop_order_list_item_receive, "field 'shopOrderListItemReceive'");
    view = finder.findRequiredView(source, R.id.shop_order_list_item_evaluate, "field 'shopOrderListItemEvaluate'");
    target.shopOrderListItemEvaluate = (TextView) finder.castView(view, R.id.shop_order_list_item_evaluate, "field 'shopOrderListItemEvaluate'");
    view = finder.findRequiredView(source, R.id.shop_order_list_item_button_ll, "field 'shopOrderListItemButtonLl'");
    target.shopOrderListItemButtonLl = (LinearLayout) finder.castView(view, R.id.shop_order_list_item_button_ll, "field 'shopOrderListItemButtonLl'");
  }

  /**
   * Clears every field bind set so the holder no longer references the row's views. The views
   * themselves are left untouched, and any field read after this call returns null.
   */
  @Override public void unbind(T target) {
    target.shopOrderItemTime = null;
    target.shopOrderItemState = null;
    target.shopOrderProductRv = null;
    target.shopOrderItemSingleImg = null;
    target.shopOrderItemSinglePrice = null;
    target.shopOrderItemSingleCount = null;
    target.shopOrderItemSingleTv = null;
    target.shopOrderItemSingleDesc = null;
    target.shopOrderItemSingleLy = null;
    target.shopOrderItemClick = null;
    target.shopOrderCount = null;
    target.orderRental = null;
    target.shopOrderListItemCancel = null;
    target.shopOrderListItemPay = null;
    target.shopOrderListItemReceive = null;
    target.shopOrderListItemEvaluate = null;
    target.shopOrderListItemButtonLl = null;
  }
}
