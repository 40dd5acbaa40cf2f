/*
 * Binds PaymentMethodView's annotated fields to child views found under a source view, and routes
 * taps on the Alipay and WeChat rows to the target's onClick. The constructor looks up each
 * required view by id and casts it to the field's type. It also keeps the two clickable rows in
 * fields of its own, so that unbind can detach their listeners. unbind nulls every bound field on
 * the target and releases those listeners, and it can succeed only once per binding.
 */
package cn.lanlarex.www.ui.buy.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class PaymentMethodView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; its null state is what marks the bindings as already released.
     */
    private PaymentMethodView target;

    /**
     * Kept apart from the target's fields so its click listener can still be removed after those
     * fields are nulled.
     */
    private View alipayLayoutView;
    private View wechatLayoutView;

    public PaymentMethodView_ViewBinding(final PaymentMethodView target, View source) {
        this.target = target;

        View view;
        target.mTvPaymentMethodTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_title, "field 'mTvPaymentMethodTitle'", TextView.class);
        target.mCbPaymentMethodAlipay = Utils.findRequiredViewAsType(source, R.id.cb_payment_method_alipay, "field 'mCbPaymentMethodAlipay'", ImageView.class);
        target.mCbPaymentMethodWechat = Utils.findRequiredViewAsType(source, R.id.cb_payment_method_wechat, "field 'mCbPaymentMethodWechat'", ImageView.class);
        // One lookup serves both the field and the click handler, so the error description names
        // both; a missing id throws here during construction rather than later.
        view = Utils.findRequiredView(source, R.id.layout_payment_method_alipay, "field 'mLayoutPaymentMethodAlipay' and method 'onClick'");
        target.mLayoutPaymentMethodAlipay = Utils.castView(view, R.id.layout_payment_method_alipay, "field 'mLayoutPaymentMethodAlipay'", RelativeLayout.class);
        alipayLayoutView = view;
        // Debouncing wrapper suppresses rapid repeat taps, then passes the tapped view on so
        // onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_payment_method_wechat, "field 'mLayoutPaymentMethodWechat' and method 'onClick'");
        target.mLayoutPaymentMethodWechat = Utils.castView(view, R.id.layout_payment_method_wechat, "field 'mLayoutPaymentMethodWechat'", RelativeLayout.class);
        wechatLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The remaining fields are plain lookups with a type check; the company row gets no click
        // listener.
        target.mRentPaymentImmediateAuthorization = Utils.findRequiredViewAsType(source, R.id.rent_payment_immediate_authorization, "field 'mRentPaymentImmediateAuthorization'", TextView.class);
        target.mTextCompanyExclusive = Utils.findRequiredViewAsType(source, R.id.text_company_exclusive, "field 'mTextCompanyExclusive'", TextView.class);
        target.mCbPaymentMethodCompanyExclusive = Utils.findRequiredViewAsType(source, R.id.cb_payment_method_company_exclusive, "field 'mCbPaymentMethodCompanyExclusive'", ImageView.class);
        target.mLayoutPaymentMethodCompanyExclusive = Utils.findRequiredViewAsType(source, R.id.layout_payment_method_company_exclusive, "field 'mLayoutPaymentMethodCompanyExclusive'", RelativeLayout.class);
        target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
        target.mLayoutPaymentMethod = Utils.findRequiredViewAsType(source, R.id.layout_payment_method, "field 'mLayoutPaymentMethod'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PaymentMethodView target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPaymentMethodTitle = null;
        target.mCbPaymentMethodAlipay = null;
        target.mCbPaymentMethodWechat = null;
        target.mLayoutPaymentMethodAlipay = null;
        target.mLayoutPaymentMethodWechat = null;
        target.mRentPaymentImmediateAuthorization = null;
        target.mTextCompanyExclusive = null;
        target.mCbPaymentMethodCompanyExclusive = null;
        target.mLayoutPaymentMethodCompanyExclusive = null;
        target.mIvWechat = null;
        target.mLayoutPaymentMethod = null;

        // Listeners are detached through the stored row views, since the target's fields were
        // nulled just above.
        alipayLayoutView.setOnClickListener(null);
        alipayLayoutView = null;
        wechatLayoutView.setOnClickListener(null);
        wechatLayoutView = null;
    }
}
