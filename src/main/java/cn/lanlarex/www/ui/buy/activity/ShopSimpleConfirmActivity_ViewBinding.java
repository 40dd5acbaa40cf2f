/*
 * Binds the views of a shop order confirmation screen onto fields of ShopSimpleConfirmActivity and
 * sends clicks on eight of those views to the activity's handler methods. The constructor looks up
 * each view by id under the given root. It fails at once if a view is missing or has the wrong
 * type, assigns the view to the activity, and keeps its own reference to each clickable view.
 * unbind is meant to run once after binding: it nulls the activity's view fields and detaches
 * every click listener this class set, and a second call throws.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.OrderConfirmProtocolView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding must keep the instance and
 * call unbind when the activity's views are no longer needed.
 */
public class ShopSimpleConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses its null state to detect a repeated
   * call.
   */
  private ShopSimpleConfirmActivity target;

  /**
   * Each clickable view is held here as well as in the activity, so unbind can still remove its
   * listener after the activity's fields have been cleared.
   */
  private View noAddressView;

  private View payWechatView;

  private View payAlipayView;

  private View othersView;

  private View couponView;

  private View receiptInfoView;

  private View remarksView;

  private View submitView;

  /**
   * source is the root searched for every id; the activity must declare each assigned field with a
   * type compatible with the class named in the lookup.
   */
  public ShopSimpleConfirmActivity_ViewBinding(final ShopSimpleConfirmActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not a
    // TextView; the quoted description only feeds that error message.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.shopOrderConfirmUsername = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_username, "field 'shopOrderConfirmUsername'", TextView.class);
    target.shopOrderConfirmSex = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_sex, "field 'shopOrderConfirmSex'", TextView.class);
    target.shopOrderConfirmTel = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_tel, "field 'shopOrderConfirmTel'", TextView.class);
    target.shopOrderConfirmDefault = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_default, "field 'shopOrderConfirmDefault'", TextView.class);
    target.shopOrderConfirmAddress = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_address, "field 'shopOrderConfirmAddress'", TextView.class);
    // Clickable views take two steps, an untyped lookup and then castView, so the same View object
    // can be stored, cast for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.shop_order_confirm_no_address, "field 'shopOrderConfirmNoAddress' and method 'addAddressClick'");
    target.shopOrderConfirmNoAddress = Utils.castView(view, R.id.shop_order_confirm_no_address, "field 'shopOrderConfirmNoAddress'", LinearLayout.class);
    // Kept so unbind can clear this listener.
    noAddressView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap cannot open the
    // add-address flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged.
        target.addAddressClick(v);
      }
    });
    target.shopOrderConfirmUserinfo = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_userinfo, "field 'shopOrderConfirmUserinfo'", RelativeLayout.class);
    target.shopOrderConfirmRv = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_rv, "field 'shopOrderConfirmRv'", RecyclerView.class);
    target.shopOrderConfirmPayMethod = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_pay_method, "field 'shopOrderConfirmPayMethod'", LinearLayout.class);
    // The WeChat and Alipay rows both call payTypeClick, so that handler must tell them apart from
    // the view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.shop_order_confirm_pay_wechat, "field 'shopOrderConfirmPayWechat' and method 'payTypeClick'");
    target.shopOrderConfirmPayWechat = Utils.castView(view, R.id.shop_order_confirm_pay_wechat, "field 'shopOrderConfirmPayWechat'", RelativeLayout.class);
    payWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payTypeClick(v);
      }
    });
    // Same handler as the WeChat row; only the view passed in differs.
    view = Utils.findRequiredView(source, R.id.shop_order_confirm_pay_alipay, "field 'shopOrderConfirmPayAlipay' and method 'payTypeClick'");
    target.shopOrderConfirmPayAlipay = Utils.castView(view, R.id.shop_order_confirm_pay_alipay, "field 'shopOrderConfirmPayAlipay'", RelativeLayout.class);
    payAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payTypeClick(v);
      }
    });
    target.shopOrderConfirmCouponLeft = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_coupon_left, "field 'shopOrderConfirmCouponLeft'", TextView.class);
    target.shopOrderConfirmCouponMoney = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_coupon_money, "field 'shopOrderConfirmCouponMoney'", TextView.class);
    // The coupon row is clickable as a whole; its child text views bound just above are plain
    // fields without listeners.
    view = Utils.findRequiredView(source, R.id.shop_order_confirm_coupon, "field 'shopOrderConfirmCoupon' and method 'selectCoupon'");
    target.shopOrderConfirmCoupon = Utils.castView(view, R.id.shop_order_confirm_coupon, "field 'shopOrderConfirmCoupon'", RelativeLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCoupon(v);
      }
    });
    // The id is tv_order_receipt_info, not a shop_order_confirm id like its neighbours, and the
    // view is cast to TextView; renaming the id in the layout breaks this lookup at runtime.
    view = Utils.findRequiredView(source, R.id.tv_order_receipt_info, "field 'shopOrderConfirmReceiptInfo' and method 'inputInvoice'");
    target.shopOrderConfirmReceiptInfo = Utils.castView(view, R.id.tv_order_receipt_info, "field 'shopOrderConfirmReceiptInfo'", TextView.class);
    receiptInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inputInvoice(v);
      }
    });
    // Container of the receipt text view; it is bound without a listener, so only the inner text
    // view reacts to taps.
    target.shopOrderConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.layout_order_receipt, "field 'shopOrderConfirmReceipt'", RelativeLayout.class);
    target.shopOrderConfirmRemarkTv = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_remark_tv, "field 'shopOrderConfirmRemarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_order_confirm_remarks, "field 'shopOrderConfirmRemarks' and method 'inputRemark'");
    target.shopOrderConfirmRemarks = Utils.castView(view, R.id.shop_order_confirm_remarks, "field 'shopOrderConfirmRemarks'", RelativeLayout.class);
    remarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inputRemark(v);
      }
    });
    target.shopOrderConfirmMoneyTotal = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_money_total, "field 'shopOrderConfirmMoneyTotal'", TextView.class);
    target.shopOrderConfirmCouponInstead = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_coupon_instead, "field 'shopOrderConfirmCouponInstead'", TextView.class);
    target.shopOrderConfirmPayMoney = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_pay_money, "field 'shopOrderConfirmPayMoney'", TextView.class);
    // The submit button goes through the same debouncing, which keeps a quick double tap from
    // submitting the order twice.
    view = Utils.findRequiredView(source, R.id.shop_order_confirm_submit, "field 'shopOrderConfirmSubmit' and method 'submitOrder'");
    target.shopOrderConfirmSubmit = Utils.castView(view, R.id.shop_order_confirm_submit, "field 'shopOrderConfirmSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOrder(v);
      }
    });
    target.shopOrderConfirmPayAlipayCb = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_pay_alipay_cb, "field 'shopOrderConfirmPayAlipayCb'", CheckBox.class);
    target.shopOrderConfirmPayWechatCb = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_pay_wechat_cb, "field 'shopOrderConfirmPayWechatCb'", CheckBox.class);
    // Bound as a plain View with no type check, so any view class in the layout satisfies it.
    target.mViewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'mViewCover'");
    target.headViewBack = Utils.findRequiredViewAsType(source, R.id.head_view_back, "field 'headViewBack'", LinearLayout.class);
    target.mShopOrderConfirmSelectedGoods = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_selected_goods, "field 'mShopOrderConfirmSelectedGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_order_confirm_others, "field 'mShopOrderConfirmOthers' and method 'onOtherClick'");
    target.mShopOrderConfirmOthers = Utils.castView(view, R.id.shop_order_confirm_others, "field 'mShopOrderConfirmOthers'", LinearLayout.class);
    othersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers, onOtherClick takes no argument, so the clicked view is
        // dropped.
        target.onOtherClick();
      }
    });
    target.mShopOrderConfirmOthersTv = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_others_tv, "field 'mShopOrderConfirmOthersTv'", TextView.class);
    // Cast to the custom OrderConfirmProtocolView; a layout using another class at this id makes
    // binding throw.
    target.mOrderConfirmProtocolView = Utils.findRequiredViewAsType(source, R.id.orderConfirmProtocolView, "field 'mOrderConfirmProtocolView'", OrderConfirmProtocolView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the activity's fields are
    // reset.
    ShopSimpleConfirmActivity target = this.target;
    // A second unbind, or one after an earlier unbind, fails here instead of touching already-null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing first marks the binding as released even if a later step throws.
    this.target = null;

    // Nulling every bound field means the activity no longer holds views from this layout after
    // unbind.
    target.headTitle = null;
    target.shopOrderConfirmUsername = null;
    target.shopOrderConfirmSex = null;
    target.shopOrderConfirmTel = null;
    target.shopOrderConfirmDefault = null;
    target.shopOrderConfirmAddress = null;
    target.shopOrderConfirmNoAddress = null;
    target.shopOrderConfirmUserinfo = null;
    target.shopOrderConfirmRv = null;
    target.shopOrderConfirmPayMethod = null;
    target.shopOrderConfirmPayWechat = null;
    target.shopOrderConfirmPayAlipay = null;
    target.shopOrderConfirmCouponLeft = null;
    target.shopOrderConfirmCouponMoney = null;
    target.shopOrderConfirmCoupon = null;
    target.shopOrderConfirmReceiptInfo = null;
    target.shopOrderConfirmReceipt = null;
    target.shopOrderConfirmRemarkTv = null;
    target.shopOrderConfirmRemarks = null;
    target.shopOrderConfirmMoneyTotal = null;
    target.shopOrderConfirmCouponInstead = null;
    target.shopOrderConfirmPayMoney = null;
    target.shopOrderConfirmSubmit = null;
    target.shopOrderConfirmPayAlipayCb = null;
    target.shopOrderConfirmPayWechatCb = null;
    target.mViewCover = null;
    target.headViewBack = null;
    target.mShopOrderConfirmSelectedGoods = null;
    target.mShopOrderConfirmOthers = null;
    target.mShopOrderConfirmOthersTv = null;
    target.mOrderConfirmProtocolView = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable; calling this before the constructor finished would hit a null field.
    noAddressView.setOnClickListener(null);
    noAddressView = null;
    payWechatView.setOnClickListener(null);
    payWechatView = null;
    payAlipayView.setOnClickListener(null);
    payAlipayView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    receiptInfoView.setOnClickListener(null);
    receiptInfoView = null;
    remarksView.setOnClickListener(null);
    remarksView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    othersView.setOnClickListener(null);
    // Every listener set in the constructor has now been removed, matching the eight clickable
    // views stored above.
    othersView = null;
  }
}
