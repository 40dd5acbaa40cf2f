/*
 * Connects a ShopOrderConfirmActivity to the views of its inflated layout using ButterKnife
 * helpers. The constructor looks up each required view by resource id and stores it in a field of
 * the activity. It also attaches debounced click listeners that forward to the activity's handler
 * methods. Views that receive listeners are also kept in private fields of this binder so unbind
 * can detach them later. unbind may run at most once, after binding: it clears every activity
 * field it set and every listener it attached, then drops its own references.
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
 * Implements Unbinder so whoever holds this object can undo the binding; the activity reference is
 * kept only until unbind runs.
 */
public class ShopOrderConfirmActivity_ViewBinding implements Unbinder {
  private ShopOrderConfirmActivity target;

  /**
   * Each of these nine fields keeps a view that received a click listener in the constructor, so
   * unbind can remove that listener again.
   */
  private View noAddressView;

  private View userinfoView;

  private View payWechatView;

  private View payAlipayView;

  private View couponView;

  private View receiptInfoView;

  private View remarksView;

  private View submitView;

  private View othersView;

  /**
   * Every lookup is required. If source lacks one of the ids, or holds a view of another type, the
   * helper throws IllegalStateException naming the field in the quoted string. Binding then stops
   * partway, with earlier fields already set.
   */
  public ShopOrderConfirmActivity_ViewBinding(ShopOrderConfirmActivity target, View source) {
    this.target = target;

    // Reused for each view that is both an activity field and a click target.
    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.shopOrderConfirmUsername = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_username, "field 'shopOrderConfirmUsername'", TextView.class);
    target.shopOrderConfirmSex = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_sex, "field 'shopOrderConfirmSex'", TextView.class);
    target.shopOrderConfirmTel = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_tel, "field 'shopOrderConfirmTel'", TextView.class);
    target.shopOrderConfirmDefault = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_default, "field 'shopOrderConfirmDefault'", TextView.class);
    target.shopOrderConfirmAddress = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_address, "field 'shopOrderConfirmAddress'", TextView.class);
    // Clickable views are fetched untyped first and cast afterwards, because the untyped view is
    // the one that gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.shop_order_confirm_no_address, "field 'shopOrderConfirmNoAddress' and method 'addAddressClick'");
    target.shopOrderConfirmNoAddress = Utils.castView(view, R.id.shop_order_confirm_no_address, "field 'shopOrderConfirmNoAddress'", LinearLayout.class);
    noAddressView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until it re-enables itself on a
    // later main-thread pass, so a fast double tap here calls addAddressClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addAddressClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_order_confirm_userinfo, "field 'shopOrderConfirmUserinfo' and method 'selectAddressClick'");
    target.shopOrderConfirmUserinfo = Utils.castView(view, R.id.shop_order_confirm_userinfo, "field 'shopOrderConfirmUserinfo'", RelativeLayout.class);
    userinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddressClick(v);
      }
    });
    target.shopOrderConfirmRv = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_rv, "field 'shopOrderConfirmRv'", RecyclerView.class);
    target.shopOrderConfirmPayMethod = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_pay_method, "field 'shopOrderConfirmPayMethod'", LinearLayout.class);
    // The WeChat and Alipay rows share payTypeClick; the handler receives the clicked view, which
    // is how the two cases can be told apart.
    view = Utils.findRequiredView(source, R.id.shop_order_confirm_pay_wechat, "field 'shopOrderConfirmPayWechat' and method 'payTypeClick'");
    target.shopOrderConfirmPayWechat = Utils.castView(view, R.id.shop_order_confirm_pay_wechat, "field 'shopOrderConfirmPayWechat'", RelativeLayout.class);
    payWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payTypeClick(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.shop_order_confirm_coupon, "field 'shopOrderConfirmCoupon' and method 'selectCoupon'");
    target.shopOrderConfirmCoupon = Utils.castView(view, R.id.shop_order_confirm_coupon, "field 'shopOrderConfirmCoupon'", RelativeLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCoupon(v);
      }
    });
    // The listener goes on the receipt info text, not on the layout_order_receipt container bound
    // just below, which gets no listener here.
    view = Utils.findRequiredView(source, R.id.tv_order_receipt_info, "field 'shopOrderConfirmReceiptInfo' and method 'inputInvoice'");
    target.shopOrderConfirmReceiptInfo = Utils.castView(view, R.id.tv_order_receipt_info, "field 'shopOrderConfirmReceiptInfo'", TextView.class);
    receiptInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inputInvoice(v);
      }
    });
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
    // The field named with Instead is filled from the view whose id ends in money_freight; ids and
    // field names need not match.
    target.shopOrderConfirmMoneyInstead = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_money_freight, "field 'shopOrderConfirmMoneyInstead'", TextView.class);
    target.shopOrderConfirmCouponInstead = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_coupon_instead, "field 'shopOrderConfirmCouponInstead'", TextView.class);
    target.shopOrderConfirmPayMoney = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_pay_money, "field 'shopOrderConfirmPayMoney'", TextView.class);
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
    // No type is requested, so a view of any class with this id is accepted and stored as a plain
    // View.
    target.mViewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'mViewCover'");
    target.headViewBack = Utils.findRequiredViewAsType(source, R.id.head_view_back, "field 'headViewBack'", LinearLayout.class);
    target.mShopOrderConfirmSelectedGoods = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_selected_goods, "field 'mShopOrderConfirmSelectedGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_order_confirm_others, "field 'mShopOrderConfirmOthers' and method 'onOtherClick'");
    target.mShopOrderConfirmOthers = Utils.castView(view, R.id.shop_order_confirm_others, "field 'mShopOrderConfirmOthers'", LinearLayout.class);
    othersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers, onOtherClick takes no argument, so the clicked view is not
        // passed on.
        target.onOtherClick();
      }
    });
    target.mShopOrderConfirmOthersTv = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_others_tv, "field 'mShopOrderConfirmOthersTv'", TextView.class);
    target.mOrderConfirmProtocolView = Utils.findRequiredViewAsType(source, R.id.orderConfirmProtocolView, "field 'mOrderConfirmProtocolView'", OrderConfirmProtocolView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method still reaches
    // the activity while the binder already counts as unbound.
    ShopOrderConfirmActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views go with the layout instead of being held by the activity
    // after unbind.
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
    target.shopOrderConfirmMoneyInstead = null;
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

    // Removing each listener cuts the link from the view back to the activity, which every
    // anonymous listener captured; these views were saved in the constructor for this step.
    noAddressView.setOnClickListener(null);
    noAddressView = null;
    userinfoView.setOnClickListener(null);
    userinfoView = null;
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
    othersView = null;
  }
}
