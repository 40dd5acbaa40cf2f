/*
 * Copies view references from an inflated order footer layout into the fields of a
 * ShopOrderDetailAdapter.ViewBottomHolder, and clears them again later. ButterKnife.bind, called
 * from the holder's constructor, finds this class by the holder's class name plus _ViewBinding and
 * runs its constructor. That constructor looks up each field's view by resource id under source.
 * unbind may run once after that: it drops the stored holder and nulls every field the constructor
 * set, and a second call throws.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopOrderDetailAdapter$ViewBottomHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private ShopOrderDetailAdapter.ViewBottomHolder target;

  /**
   * Fills all 26 fields in one pass. The quoted string names the field and is only used in the
   * error raised when an id is missing under source or the view is not of the requested class. A
   * footer layout lacking any of these ids therefore fails at bind time rather than at first use.
   */
  public ShopOrderDetailAdapter$ViewBottomHolder_ViewBinding(
      ShopOrderDetailAdapter.ViewBottomHolder target, View source) {
    this.target = target;

    target.shopOrderDetailTotalPrice = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_total_price, "field 'shopOrderDetailTotalPrice'", TextView.class);
    target.rvGiftcardLabel = Utils.findRequiredViewAsType(source, R.id.rv_giftcard_label, "field 'rvGiftcardLabel'", RelativeLayout.class);
    target.rvCouponLabel = Utils.findRequiredViewAsType(source, R.id.rv_coupon_label, "field 'rvCouponLabel'", RelativeLayout.class);
    target.shopOrderDetailGiftcardTv = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_giftcard_tv, "field 'shopOrderDetailGiftcardTv'", TextView.class);
    target.shopOrderDetailCouponTv = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_coupon_tv, "field 'shopOrderDetailCouponTv'", TextView.class);
    target.tvTotalPayTittle = Utils.findRequiredViewAsType(source, R.id.tv_total_pay_tittle, "field 'tvTotalPayTittle'", TextView.class);
    target.shopOrderDetailPay = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_pay, "field 'shopOrderDetailPay'", TextView.class);
    target.shopOrderDetailFreight = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_freight, "field 'shopOrderDetailFreight'", TextView.class);
    // The payment-type panel is requested as a LinearLayout, so the layout element with this id
    // must be one as well or the typed lookup fails.
    target.shopOrderDetailPayType = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_pay_type, "field 'shopOrderDetailPayType'", LinearLayout.class);
    target.textRemittanceName = Utils.findRequiredViewAsType(source, R.id.text_remittance_name, "field 'textRemittanceName'", TextView.class);
    target.textRemittanceNum = Utils.findRequiredViewAsType(source, R.id.text_remittance_num, "field 'textRemittanceNum'", TextView.class);
    target.textRemittanceAccountBank = Utils.findRequiredViewAsType(source, R.id.text_remittance_account_bank, "field 'textRemittanceAccountBank'", TextView.class);
    target.textRemittanceRemark = Utils.findRequiredViewAsType(source, R.id.text_remittance_remark, "field 'textRemittanceRemark'", TextView.class);
    target.imgDriver2 = Utils.findRequiredViewAsType(source, R.id.img_driver2, "field 'imgDriver2'", ImageView.class);
    target.shopOrderCrateTime = Utils.findRequiredViewAsType(source, R.id.shop_order_crate_time, "field 'shopOrderCrateTime'", TextView.class);
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", LinearLayout.class);
    target.shop_order_pay_time = Utils.findRequiredViewAsType(source, R.id.shop_order_pay_time, "field 'shop_order_pay_time'", TextView.class);
    target.send_time = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'send_time'", LinearLayout.class);
    target.shop_order_send_time = Utils.findRequiredViewAsType(source, R.id.shop_order_send_time, "field 'shop_order_send_time'", TextView.class);
    target.invoice_layout = Utils.findRequiredViewAsType(source, R.id.invoice_layout, "field 'invoice_layout'", LinearLayout.class);
    target.shop_invoice_head = Utils.findRequiredViewAsType(source, R.id.shop_invoice_head, "field 'shop_invoice_head'", TextView.class);
    target.tax_number = Utils.findRequiredViewAsType(source, R.id.tax_number, "field 'tax_number'", LinearLayout.class);
    target.shop_order_tax_number = Utils.findRequiredViewAsType(source, R.id.shop_order_tax_number, "field 'shop_order_tax_number'", TextView.class);
    target.invoice_remark = Utils.findRequiredViewAsType(source, R.id.invoice_remark, "field 'invoice_remark'", LinearLayout.class);
    target.shop_order_invoice_remark = Utils.findRequiredViewAsType(source, R.id.shop_order_invoice_remark, "field 'shop_order_invoice_remark'", TextView.class);
    target.shopRemarks = Utils.findRequiredViewAsType(source, R.id.shop_remarks, "field 'shopRemarks'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderDetailAdapter.ViewBottomHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are cleared, so this binding no longer
    // holds the holder; the 26 view fields are then nulled so the holder stops referencing the
    // footer views.
    this.target = null;

    target.shopOrderDetailTotalPrice = null;
    target.rvGiftcardLabel = null;
    target.rvCouponLabel = null;
    target.shopOrderDetailGiftcardTv = null;
    target.shopOrderDetailCouponTv = null;
    target.tvTotalPayTittle = null;
    target.shopOrderDetailPay = null;
    target.shopOrderDetailFreight = null;
    target.shopOrderDetailPayType = null;
    target.textRemittanceName = null;
    target.textRemittanceNum = null;
    target.textRemittanceAccountBank = null;
    target.textRemittanceRemark = null;
    target.imgDriver2 = null;
    target.shopOrderCrateTime = null;
    target.pay_time = null;
    target.shop_order_pay_time = null;
    target.send_time = null;
    target.shop_order_send_time = null;
    target.invoice_layout = null;
    target.shop_invoice_head = null;
    target.tax_number = null;
    target.shop_order_tax_number = null;
    target.invoice_remark = null;
    target.shop_order_invoice_remark = null;
    target.shopRemarks = null;
  }
}
