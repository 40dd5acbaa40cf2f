/*
 * Wires the order-confirmation screen's views into a ShopSimpleConfirmActivity. bind looks up each
 * view by resource id in the source and casts it to the field's declared type, then stores it on
 * the target. For tappable rows it also installs a debounced listener that forwards the click to a
 * handler on the target. unbind nulls every field bind set, so the activity stops referring to the
 * view tree. The activity and this class share state only through those fields, so bind must run
 * before any target code reads them.
 */
package cn.lanlarex.www.ui.buy.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

import com.brarevio.coin.widget.OrderConfirmProtocolView;

/**
 * Generic over T, so a subclass of ShopSimpleConfirmActivity is bound with the same field and
 * handler mapping. ButterKnife locates this class by the target's class name plus the $$ViewBinder
 * suffix.
 */
public class ShopSimpleConfirmActivity$$ViewBinder<T extends ShopSimpleConfirmActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * The finder abstracts where views come from, and source is the object it searches. Each lookup
   * goes through findRequiredView, so a missing id aborts binding with an exception that quotes
   * the description string, and castView reports a wrong view type the same way. Fields assigned
   * before such a failure stay set, and those after it stay null.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.headTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.head_title, "field 'headTitle'"), R.id.head_title, "field 'headTitle'"));
    target.shopOrderConfirmUsername = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_username, "field 'shopOrderConfirmUsername'"), R.id.shop_order_confirm_username, "field 'shopOrderConfirmUsername'"));
    target.shopOrderConfirmSex = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_sex, "field 'shopOrderConfirmSex'"), R.id.shop_order_confirm_sex, "field 'shopOrderConfirmSex'"));
    target.shopOrderConfirmTel = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_tel, "field 'shopOrderConfirmTel'"), R.id.shop_order_confirm_tel, "field 'shopOrderConfirmTel'"));
    target.shopOrderConfirmDefault = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_default, "field 'shopOrderConfirmDefault'"), R.id.shop_order_confirm_default, "field 'shopOrderConfirmDefault'"));
    target.shopOrderConfirmAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_address, "field 'shopOrderConfirmAddress'"), R.id.shop_order_confirm_address, "field 'shopOrderConfirmAddress'"));
    // When an id backs both a field and a handler, the view is fetched once into the local view,
    // cast for the field, and then given a listener. The description names both uses, so an error
    // message points at either one.
    View view = (View)finder.findRequiredView(source, R.id.shop_order_confirm_no_address, "field 'shopOrderConfirmNoAddress' and method 'addAddressClick'");
    target.shopOrderConfirmNoAddress = ((TextView)finder.castView(view, R.id.shop_order_confirm_no_address, "field 'shopOrderConfirmNoAddress'"));
    // DebouncingOnClickListener drops clicks that follow a handled one within the same main-thread
    // pass, across all such listeners, so a double tap calls addAddressClick only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        // target is a final parameter captured by the anonymous class, so the handler still
        // reaches the bound instance even though the local view is reassigned below.
        target.addAddressClick(clicked);
      }
    });
    target.shopOrderConfirmUserinfo = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_userinfo, "field 'shopOrderConfirmUserinfo'"), R.id.shop_order_confirm_userinfo, "field 'shopOrderConfirmUserinfo'"));
    target.shopOrderConfirmRv = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_rv, "field 'shopOrderConfirmRv'"), R.id.shop_order_confirm_rv, "field 'shopOrderConfirmRv'"));
    target.shopOrderConfirmPayMethod = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_pay_method, "field 'shopOrderConfirmPayMethod'"), R.id.shop_order_confirm_pay_method, "field 'shopOrderConfirmPayMethod'"));
    // The WeChat and Alipay rows both route to payTypeClick, so that handler can only tell them
    // apart from the clicked view, for example by its id (shop_order_confirm_pay_wechat versus
    // shop_order_confirm_pay_alipay).
    view = (View)finder.findRequiredView(source, R.id.shop_order_confirm_pay_wechat, "field 'shopOrderConfirmPayWechat' and method 'payTypeClick'");
    target.shopOrderConfirmPayWechat = ((RelativeLayout)finder.castView(view, R.id.shop_order_confirm_pay_wechat, "field 'shopOrderConfirmPayWechat'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.payTypeClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.shop_order_confirm_pay_alipay, "field 'shopOrderConfirmPayAlipay' and method 'payTypeClick'");
    target.shopOrderConfirmPayAlipay = ((RelativeLayout)finder.castView(view, R.id.shop_order_confirm_pay_alipay, "field 'shopOrderConfirmPayAlipay'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.payTypeClick(clicked);
      }
    });
    target.shopOrderConfirmCouponLeft = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_coupon_left, "field 'shopOrderConfirmCouponLeft'"), R.id.shop_order_confirm_coupon_left, "field 'shopOrderConfirmCouponLeft'"));
    target.shopOrderConfirmCouponMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_coupon_money, "field 'shopOrderConfirmCouponMoney'"), R.id.shop_order_confirm_coupon_money, "field 'shopOrderConfirmCouponMoney'"));
    view = (View)finder.findRequiredView(source, R.id.shop_order_confirm_coupon, "field 'shopOrderConfirmCoupon' and method 'selectCoupon'");
    target.shopOrderConfirmCoupon = ((RelativeLayout)finder.castView(view, R.id.shop_order_confirm_coupon, "field 'shopOrderConfirmCoupon'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.selectCoupon(clicked);
      }
    });
    // The receipt info text view receives the inputInvoice click, while the surrounding
    // layout_order_receipt row is bound only as a field.
    view = (View)finder.findRequiredView(source, R.id.tv_order_receipt_info, "field 'shopOrderConfirmReceiptInfo' and method 'inputInvoice'");
    target.shopOrderConfirmReceiptInfo = ((TextView)finder.castView(view, R.id.tv_order_receipt_info, "field 'shopOrderConfirmReceiptInfo'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.inputInvoice(clicked);
      }
    });
    target.shopOrderConfirmReceipt = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_order_receipt, "field 'shopOrderConfirmReceipt'"), R.id.layout_order_receipt, "field 'shopOrderConfirmReceipt'"));
    target.shopOrderConfirmRemarkTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_remark_tv, "field 'shopOrderConfirmRemarkTv'"), R.id.shop_order_confirm_remark_tv, "field 'shopOrderConfirmRemarkTv'"));
    view = (View)finder.findRequiredView(source, R.id.shop_order_confirm_remarks, "field 'shopOrderConfirmRemarks' and method 'inputRemark'");
    target.shopOrderConfirmRemarks = ((RelativeLayout)finder.castView(view, R.id.shop_order_confirm_remarks, "field 'shopOrderConfirmRemarks'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.inputRemark(clicked);
      }
    });
    target.shopOrderConfirmMoneyTotal = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_money_total, "field 'shopOrderConfirmMoneyTotal'"), R.id.shop_order_confirm_money_total, "field 'shopOrderConfirmMoneyTotal'"));
    target.shopOrderConfirmCouponInstead = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_coupon_instead, "field 'shopOrderConfirmCouponInstead'"), R.id.shop_order_confirm_coupon_instead, "field 'shopOrderConfirmCouponInstead'"));
    target.shopOrderConfirmPayMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_pay_money, "field 'shopOrderConfirmPayMoney'"), R.id.shop_order_confirm_pay_money, "field 'shopOrderConfirmPayMoney'"));
    // Debouncing keeps a quick double tap on the submit button from calling submitOrder twice in
    // one pass.
    view = (View)finder.findRequiredView(source, R.id.shop_order_confirm_submit, "field 'shopOrderConfirmSubmit' and method 'submitOrder'");
    target.shopOrderConfirmSubmit = ((Button)finder.castView(view, R.id.shop_order_confirm_submit, "field 'shopOrderConfirmSubmit'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.submitOrder(clicked);
      }
    });
    // The two pay checkboxes get no listener here. Only the views with ids
    // shop_order_confirm_pay_wechat and shop_order_confirm_pay_alipay carry payTypeClick.
    target.shopOrderConfirmPayAlipayCb = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_pay_alipay_cb, "field 'shopOrderConfirmPayAlipayCb'"), R.id.shop_order_confirm_pay_alipay_cb, "field 'shopOrderConfirmPayAlipayCb'"));
    target.shopOrderConfirmPayWechatCb = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_pay_wechat_cb, "field 'shopOrderConfirmPayWechatCb'"), R.id.shop_order_confirm_pay_wechat_cb, "field 'shopOrderConfirmPayWechatCb'"));
    // mViewCover is a plain View, so the found view is stored without a castView type check.
    target.mViewCover = ((View)finder.findRequiredView(source, R.id.view_cover, "field 'mViewCover'"));
    target.headViewBack = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.head_view_back, "field 'headViewBack'"), R.id.head_view_back, "field 'headViewBack'"));
    target.mShopOrderConfirmSelectedGoods = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_selected_goods, "field 'mShopOrderConfirmSelectedGoods'"), R.id.shop_order_confirm_selected_goods, "field 'mShopOrderConfirmSelectedGoods'"));
    // This row's handler is bound the same way as the others, but see below for how its click
    // reaches the target.
    view = (View)finder.findRequiredView(source, R.id.shop_order_confirm_others, "field 'mShopOrderConfirmOthers' and method 'onOtherClick'");
    target.mShopOrderConfirmOthers = ((LinearLayout)finder.castView(view, R.id.shop_order_confirm_others, "field 'mShopOrderConfirmOthers'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        // onOtherClick takes no argument, so the clicked view is dropped here.
        target.onOtherClick();
      }
    });
    target.mShopOrderConfirmOthersTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.shop_order_confirm_others_tv, "field 'mShopOrderConfirmOthersTv'"), R.id.shop_order_confirm_others_tv, "field 'mShopOrderConfirmOthersTv'"));
    // If the layout declares a different view type at orderConfirmProtocolView, castView fails
    // here, and bind ends with every earlier field already set.
    target.mOrderConfirmProtocolView = ((OrderConfirmProtocolView)finder.castView((View)finder.findRequiredView(source, R.id.orderConfirmProtocolView, "field 'mOrderConfirmProtocolView'"), R.id.orderConfirmProtocolView, "field 'mOrderConfirmProtocolView'"));
  }
  
  /**
   * Nulls the same fields that bind assigned, so the activity no longer holds the views after
   * teardown. The click listeners set in bind stay attached to the views. Calling this on an
   * instance that was never bound just writes nulls.
   */
  @Override
  public void unbind(T target)
  {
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
  }
}
