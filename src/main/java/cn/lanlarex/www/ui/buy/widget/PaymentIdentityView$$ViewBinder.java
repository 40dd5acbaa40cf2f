/*
 * Binds eighteen child views of a payment identity view to fields of the target and wires six
 * click listeners onto them. bind works through the view tree in a fixed sequence. Each step looks
 * up a required view by resource id, casts it to the field's widget type and stores it. For
 * clickable views it also installs a debounced listener that forwards to one of the target's two
 * handlers. unbind clears every field that bind set, so bind must run before the fields are read
 * and unbind after the target is done with them.
 */
package cn.lanlarex.www.ui.buy.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

/**
 * T is bounded by PaymentIdentityView so the binder can assign the target's fields directly, which
 * means those fields cannot be private.
 */
public class PaymentIdentityView$$ViewBinder<T extends PaymentIdentityView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches. A missing id or an incompatible widget type throws
   * during binding, so the layout must contain every id listed here with a view class that casts
   * to the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. It holds the uncast view, so a listener can be attached to the same
    // object that was just stored in the field.
    View view;
    // The description string is used only in the exception message when the lookup or cast fails,
    // naming the field that needed the view.
    view = (View) finder.findRequiredView(source, R.id.label_payment_method_company, "field 'mLabelPaymentMethodCompany'");
    target.mLabelPaymentMethodCompany = (TextView) finder.castView(view, R.id.label_payment_method_company, "field 'mLabelPaymentMethodCompany'");
    view = (View) finder.findRequiredView(source, R.id.payment_method_company_image, "field 'mPaymentMethodCompanyImage'");
    target.mPaymentMethodCompanyImage = (ImageView) finder.castView(view, R.id.payment_method_company_image, "field 'mPaymentMethodCompanyImage'");
    // Both pay-type buttons route to OnPayIdentityClick, so that handler must tell company from
    // personal by the clicked view's id.
    view = (View) finder.findRequiredView(source, R.id.btn_payment_method_type_company_pay, "field 'mBtnPaymentMethodTypeCompanyPay' and method 'OnPayIdentityClick'");
    target.mBtnPaymentMethodTypeCompanyPay = (TextView) finder.castView(view, R.id.btn_payment_method_type_company_pay, "field 'mBtnPaymentMethodTypeCompanyPay'");
    // DebouncingOnClickListener drops further clicks on debounced listeners until the main thread
    // runs its queued reset, so a fast double tap reaches the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // target is captured by the anonymous listener, which is why the parameter is declared
          // final.
          target.OnPayIdentityClick(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_payment_method_type_personal_pay, "field 'mBtnPaymentMethodTypePersonalPay' and method 'OnPayIdentityClick'");
    target.mBtnPaymentMethodTypePersonalPay = (TextView) finder.castView(view, R.id.btn_payment_method_type_personal_pay, "field 'mBtnPaymentMethodTypePersonalPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.OnPayIdentityClick(clickedView);
        }
      });
    // The company, coupon, time and virtual currency rows all share onClick, and the handler
    // distinguishes them by the clicked view's id.
    view = (View) finder.findRequiredView(source, R.id.layout_payment_method_company, "field 'mLayoutPaymentMethodCompany' and method 'onClick'");
    target.mLayoutPaymentMethodCompany = (RelativeLayout) finder.castView(view, R.id.layout_payment_method_company, "field 'mLayoutPaymentMethodCompany'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_payment_method_company, "field 'mTvPaymentMethodCompany'");
    target.mTvPaymentMethodCompany = (TextView) finder.castView(view, R.id.tv_payment_method_company, "field 'mTvPaymentMethodCompany'");
    view = (View) finder.findRequiredView(source, R.id.label_payment_method_coupon, "field 'mLabelPaymentMethodCoupon'");
    target.mLabelPaymentMethodCoupon = (TextView) finder.castView(view, R.id.label_payment_method_coupon, "field 'mLabelPaymentMethodCoupon'");
    view = (View) finder.findRequiredView(source, R.id.text_payment_method_coupon, "field 'mTextPaymentMethodCoupon'");
    target.mTextPaymentMethodCoupon = (TextView) finder.castView(view, R.id.text_payment_method_coupon, "field 'mTextPaymentMethodCoupon'");
    view = (View) finder.findRequiredView(source, R.id.layout_payment_method_coupon, "field 'mLayoutPaymentMethodCoupon' and method 'onClick'");
    target.mLayoutPaymentMethodCoupon = (RelativeLayout) finder.castView(view, R.id.layout_payment_method_coupon, "field 'mLayoutPaymentMethodCoupon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.label_payment_method_time, "field 'mLabelPaymentMethodTime'");
    target.mLabelPaymentMethodTime = (TextView) finder.castView(view, R.id.label_payment_method_time, "field 'mLabelPaymentMethodTime'");
    view = (View) finder.findRequiredView(source, R.id.text_payment_method_time, "field 'mTextPaymentMethodTime'");
    target.mTextPaymentMethodTime = (TextView) finder.castView(view, R.id.text_payment_method_time, "field 'mTextPaymentMethodTime'");
    // The cast follows the declared field type, ImageView. If the layout view at this id were
    // changed to a class that is not an ImageView, castView would throw here.
    view = (View) finder.findRequiredView(source, R.id.cb_payment_method_time_pay, "field 'mCbPaymentMethodTimePay'");
    target.mCbPaymentMethodTimePay = (ImageView) finder.castView(view, R.id.cb_payment_method_time_pay, "field 'mCbPaymentMethodTimePay'");
    view = (View) finder.findRequiredView(source, R.id.layout_payment_method_time, "field 'mLayoutPaymentMethodTime' and method 'onClick'");
    target.mLayoutPaymentMethodTime = (RelativeLayout) finder.castView(view, R.id.layout_payment_method_time, "field 'mLayoutPaymentMethodTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.label_payment_method_virtual_currency, "field 'mLabelPaymentMethodVirtualCurrency'");
    target.mLabelPaymentMethodVirtualCurrency = (TextView) finder.castView(view, R.id.label_payment_method_virtual_currency, "field 'mLabelPaymentMethodVirtualCurrency'");
    view = (View) finder.findRequiredView(source, R.id.cb_payment_method_label_virtual_currency, "field 'mCbPaymentMethodLabelVirtualCurrency'");
    target.mCbPaymentMethodLabelVirtualCurrency = (ImageView) finder.castView(view, R.id.cb_payment_method_label_virtual_currency, "field 'mCbPaymentMethodLabelVirtualCurrency'");
    view = (View) finder.findRequiredView(source, R.id.layout_payment_method_virtual_currency, "field 'mLayoutPaymentMethodVirtualCurrency' and method 'onClick'");
    target.mLayoutPaymentMethodVirtualCurrency = (RelativeLayout) finder.castView(view, R.id.layout_payment_method_virtual_currency, "field 'mLayoutPaymentMethodVirtualCurrency'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // No listener is attached here, as with every lookup whose description names only a field and
    // no method.
    view = (View) finder.findRequiredView(source, R.id.payment_method_image2, "field 'mPaymentMethodImage2'");
    target.mPaymentMethodImage2 = (ImageView) finder.castView(view, R.id.payment_method_image2, "field 'mPaymentMethodImage2'");
    // The field name and the resource id differ; text_payment_method_coupon_amount is the id the
    // layout must contain.
    view = (View) finder.findRequiredView(source, R.id.text_payment_method_coupon_amount, "field 'mTextPaymentMethodcouponPrice'");
    target.mTextPaymentMethodcouponPrice = (TextView) finder.castView(view, R.id.text_payment_method_coupon_amount, "field 'mTextPaymentMethodcouponPrice'");
  }

  /**
   * Nulls the eighteen references in the same sequence bind set them, releasing the views.
   * Listeners already attached stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mLabelPaymentMethodCompany = null;
    target.mPaymentMethodCompanyImage = null;
    target.mBtnPaymentMethodTypeCompanyPay = null;
    target.mBtnPaymentMethodTypePersonalPay = null;
    target.mLayoutPaymentMethodCompany = null;
    target.mTvPaymentMethodCompany = null;
    target.mLabelPaymentMethodCoupon = null;
    target.mTextPaymentMethodCoupon = null;
    target.mLayoutPaymentMethodCoupon = null;
    target.mLabelPaymentMethodTime = null;
    target.mTextPaymentMethodTime = null;
    target.mCbPaymentMethodTimePay = null;
    target.mLayoutPaymentMethodTime = null;
    target.mLabelPaymentMethodVirtualCurrency = null;
    target.mCbPaymentMethodLabelVirtualCurrency = null;
    target.mLayoutPaymentMethodVirtualCurrency = null;
    // Any field added to bind needs a matching line here, or the target keeps a reference to that
    // view after unbind.
    target.mPaymentMethodImage2 = null;
    target.mTextPaymentMethodcouponPrice = null;
  }
}
