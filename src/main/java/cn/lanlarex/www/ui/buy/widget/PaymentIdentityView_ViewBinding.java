/*
 * Connects PaymentIdentityView's @BindView fields and @OnClick methods to the views of its
 * inflated layout, and undoes this in unbind(). The constructor looks up each view by id under
 * source, casts it to the field's type and stores it on the target. The seven clickable views also
 * get a DebouncingOnClickListener that calls OnPayIdentityClick or onClick, and each is kept in a
 * field. unbind() nulls every target field and removes those listeners, and a binding can be
 * unbound only once.
 */
package cn.lanlarex.www.ui.buy.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

/**
 * ButterKnife.bind(this) in the view finds this class by its name (target class name plus
 * "_ViewBinding") and calls the constructor with the view as both target and source.
 */
public class PaymentIdentityView_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); setting it to null marks the binding as cleared.
     */
    private PaymentIdentityView target;
    /**
     * These fields hold the views that received a click listener, only so unbind() can detach
     * those listeners.
     */
    private View viewCompanyPay;
    private View viewPersonalPay;
    private View viewCompany;
    private View viewCoupon;
    private View viewTime;
    private View viewVirtualCurrency;
    private View viewIntegral;

    /**
     * Each view passed to Utils.findRequiredView/findRequiredViewAsType must exist under source
     * with the matching type; otherwise the lookup throws and the quoted description names the
     * field or method in the error.
     */
    public PaymentIdentityView_ViewBinding(PaymentIdentityView target, View source) {
        this.target = target;
        View view;
        // Views that are only displayed are looked up and cast in one call and get no listener.
        target.mLabelPaymentMethodCompany = Utils.findRequiredViewAsType(source, R.id.label_payment_method_company, "field 'mLabelPaymentMethodCompany'", TextView.class);
        target.mPaymentMethodCompanyImage = Utils.findRequiredViewAsType(source, R.id.payment_method_company_image, "field 'mPaymentMethodCompanyImage'", ImageView.class);
        // Clickable views are looked up as plain Views first, because the same reference is needed
        // both for the cast field and for the listener.
        view = Utils.findRequiredView(source, R.id.btn_payment_method_type_company_pay, "field 'mBtnPaymentMethodTypeCompanyPay' and method 'OnPayIdentityClick'");
        // castView checks the view against the declared field type (TextView here) and throws on a
        // mismatch.
        target.mBtnPaymentMethodTypeCompanyPay = Utils.castView(view, R.id.btn_payment_method_type_company_pay, "field 'mBtnPaymentMethodTypeCompanyPay'", TextView.class);
        viewCompanyPay = view;
        // The debouncing wrapper drops repeat clicks until the current one has finished, so a
        // double tap does not switch identity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both identity buttons call the same method, which tells them apart by view id.
                target.OnPayIdentityClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_payment_method_type_personal_pay, "field 'mBtnPaymentMethodTypePersonalPay' and method 'OnPayIdentityClick'");
        target.mBtnPaymentMethodTypePersonalPay = Utils.castView(view, R.id.btn_payment_method_type_personal_pay, "field 'mBtnPaymentMethodTypePersonalPay'", TextView.class);
        viewPersonalPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnPayIdentityClick(v);
            }
        });
        // The company, coupon, time, virtual currency and integral rows all go to the view's
        // single onClick, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.layout_payment_method_company, "field 'mLayoutPaymentMethodCompany' and method 'onClick'");
        target.mLayoutPaymentMethodCompany = Utils.castView(view, R.id.layout_payment_method_company, "field 'mLayoutPaymentMethodCompany'", RelativeLayout.class);
        viewCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The order of lookups follows the layout fields; no binding depends on another, so the
        // order has no effect on behaviour.
        target.mTvPaymentMethodCompany = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_company, "field 'mTvPaymentMethodCompany'", TextView.class);
        target.mLabelPaymentMethodCoupon = Utils.findRequiredViewAsType(source, R.id.label_payment_method_coupon, "field 'mLabelPaymentMethodCoupon'", TextView.class);
        target.mTextPaymentMethodCoupon = Utils.findRequiredViewAsType(source, R.id.text_payment_method_coupon, "field 'mTextPaymentMethodCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_payment_method_coupon, "field 'mLayoutPaymentMethodCoupon' and method 'onClick'");
        target.mLayoutPaymentMethodCoupon = Utils.castView(view, R.id.layout_payment_method_coupon, "field 'mLayoutPaymentMethodCoupon'", RelativeLayout.class);
        viewCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLabelPaymentMethodTime = Utils.findRequiredViewAsType(source, R.id.label_payment_method_time, "field 'mLabelPaymentMethodTime'", TextView.class);
        target.mTextPaymentMethodTime = Utils.findRequiredViewAsType(source, R.id.text_payment_method_time, "field 'mTextPaymentMethodTime'", TextView.class);
        target.mCbPaymentMethodTimePay = Utils.findRequiredViewAsType(source, R.id.cb_payment_method_time_pay, "field 'mCbPaymentMethodTimePay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_payment_method_time, "field 'mLayoutPaymentMethodTime' and method 'onClick'");
        target.mLayoutPaymentMethodTime = Utils.castView(view, R.id.layout_payment_method_time, "field 'mLayoutPaymentMethodTime'", RelativeLayout.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLabelPaymentMethodVirtualCurrency = Utils.findRequiredViewAsType(source, R.id.label_payment_method_virtual_currency, "field 'mLabelPaymentMethodVirtualCurrency'", TextView.class);
        target.mCbPaymentMethodLabelVirtualCurrency = Utils.findRequiredViewAsType(source, R.id.cb_payment_method_label_virtual_currency, "field 'mCbPaymentMethodLabelVirtualCurrency'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_payment_method_virtual_currency, "field 'mLayoutPaymentMethodVirtualCurrency' and method 'onClick'");
        target.mLayoutPaymentMethodVirtualCurrency = Utils.castView(view, R.id.layout_payment_method_virtual_currency, "field 'mLayoutPaymentMethodVirtualCurrency'", RelativeLayout.class);
        viewVirtualCurrency = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The coupon arrow image and amount text are bound here; updateCoupon() changes their
        // visibility and text.
        target.mPaymentMethodImage2 = Utils.findRequiredViewAsType(source, R.id.payment_method_image2, "field 'mPaymentMethodImage2'", ImageView.class);
        target.mTextPaymentMethodcouponPrice = Utils.findRequiredViewAsType(source, R.id.text_payment_method_coupon_amount, "field 'mTextPaymentMethodcouponPrice'", TextView.class);
        // The integral row is the last clickable view; its toggle state is kept on the checkbox
        // bound a few lines below.
        view = Utils.findRequiredView(source, R.id.layout_payment_method_integral, "field 'mLayoutPaymentMethodIntegral' and method 'onClick'");
        target.mLayoutPaymentMethodIntegral = Utils.castView(view, R.id.layout_payment_method_integral, "field 'mLayoutPaymentMethodIntegral'", RelativeLayout.class);
        viewIntegral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLabelPaymentMethodIntegral = Utils.findRequiredViewAsType(source, R.id.label_payment_method_integral, "field 'mLabelPaymentMethodIntegral'", TextView.class);
        target.mTvPaymentMethodIntegral = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_integral, "field 'mTvPaymentMethodIntegral'", TextView.class);
        target.mTvPaymentMethodIntegralNoneed = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_integral_noneed, "field 'mTvPaymentMethodIntegralNoneed'", TextView.class);
        // The points checkbox's selected flag holds the user's deduction choice, which onClick
        // reads after toggling.
        target.mCbPaymentMethodIntegal = Utils.findRequiredViewAsType(source, R.id.cb_payment_method_integral, "field 'mCbPaymentMethodIntegal'", ImageView.class);
    }

    @Override
    public void unbind() {
        PaymentIdentityView target = this.target;
        // A second unbind() call fails here instead of hitting null listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so this binding counts as cleared even if a later step
        // throws.
        this.target = null;

        // Any view method that touches these fields after unbind() gets a NullPointerException.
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
        target.mPaymentMethodImage2 = null;
        target.mTextPaymentMethodcouponPrice = null;
        target.mLayoutPaymentMethodIntegral = null;
        target.mLabelPaymentMethodIntegral = null;
        target.mTvPaymentMethodIntegral = null;
        target.mTvPaymentMethodIntegralNoneed = null;
        target.mCbPaymentMethodIntegal = null;

        // Each stored clickable view loses its debouncing listener, which drops the listener's
        // reference to target.
        viewCompanyPay.setOnClickListener(null);
        viewCompanyPay = null;
        viewPersonalPay.setOnClickListener(null);
        viewPersonalPay = null;
        viewCompany.setOnClickListener(null);
        viewCompany = null;
        viewCoupon.setOnClickListener(null);
        viewCoupon = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewVirtualCurrency.setOnClickListener(null);
        viewVirtualCurrency = null;
        viewIntegral.setOnClickListener(null);
        viewIntegral = null;
    }
}
