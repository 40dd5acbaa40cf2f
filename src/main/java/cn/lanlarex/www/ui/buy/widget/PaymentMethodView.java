/*
 * Compound LinearLayout that inflates a payment method layout, binds its child views with
 * ButterKnife, and holds one payment method as a bit code (2, 4 or 8). Taps on the Alipay or
 * WeChat rows go through onClick to setPaymentMethod. setPaymentMethod stores the code, notifies
 * the registered PaymentMethodListener, and then redraws check marks and row visibility through
 * updateSelection. getPaymentWithOrderConstant maps the stored code onto a second numbering for
 * callers. Identity and zhima status are plain stored values with getters and setters that leave
 * the views untouched.
 */
package cn.lanlarex.www.ui.buy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.www.R;

/**
 * 支付方式选择
 */

public class PaymentMethodView extends LinearLayout {

   @BindView(R.id.tv_payment_method_title)
   TextView mTvPaymentMethodTitle;
   @BindView(R.id.cb_payment_method_alipay)
   ImageView mCbPaymentMethodAlipay;
   @BindView(R.id.cb_payment_method_wechat)
   ImageView mCbPaymentMethodWechat;
   @BindView(R.id.layout_payment_method_alipay)
   RelativeLayout mLayoutPaymentMethodAlipay;
   @BindView(R.id.layout_payment_method_wechat)
   RelativeLayout mLayoutPaymentMethodWechat;
   @BindView(R.id.rent_payment_immediate_authorization)
   TextView mRentPaymentImmediateAuthorization;
   @BindView(R.id.text_company_exclusive)
   TextView mTextCompanyExclusive;
   @BindView(R.id.cb_payment_method_company_exclusive)
   ImageView mCbPaymentMethodCompanyExclusive;
    @BindView(R.id.layout_payment_method_company_exclusive)
    RelativeLayout mLayoutPaymentMethodCompanyExclusive;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.layout_payment_method)
    LinearLayout mLayoutPaymentMethod;

    private PaymentMethodListener paymentChangedListener;
    private View.OnClickListener zhimaClickListener;
    /**
     * Defaults to 1 and changes only through setCurrentIdentity.
     */
    private int currentIdentity = 1;
    // Bit flags: 2 = Alipay, 4 = WeChat, 8 = company exclusive
    private int paymentMethod = 2;
    /**
     * Starts at -1 until setZhimaStatus is called.
     */
    private int zhimaStatus = -1;

    /**
     * Inflation and binding run inside construction, so the bound child fields are non-null and
     * the default Alipay code is already drawn by the time this returns.
     */
    public PaymentMethodView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Used for XML inflation; delegates with a default style of 0.
     */
    public PaymentMethodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        initView();
        // Draws the default code 2 directly, without notifying anyone, because no listener can be
        // registered during construction.
        updateSelection(paymentMethod);
    }

    private void initView() {
        // Inflates into this view itself so the bind call below can find the child ids; binding
        // first would make the required-view lookups throw.
        inflate(getContext(), R.layout.view_payment_method, this);
        ButterKnife.bind(this);
    }

    /**
     * Each bit is tested on its own, so a value with several bits set checks several marks. For
     * example, 8 checks the company mark, shows only the company row and hides both other rows,
     * while 2 or 4 hides the company row and shows Alipay and WeChat.
     */
    private void updateSelection(int updateType) {
        mCbPaymentMethodAlipay.setSelected((updateType & 2) == 2 ? true : false);
        mCbPaymentMethodWechat.setSelected((updateType & 4) == 4 ? true : false);
        mCbPaymentMethodCompanyExclusive.setSelected((updateType & 8) == 8 ? true : false);
        mLayoutPaymentMethodCompanyExclusive.setVisibility((updateType & 8) == 8 ? VISIBLE : View.GONE);
        mLayoutPaymentMethodAlipay.setVisibility((updateType & 8) == 8 ? View.GONE : VISIBLE);
        mLayoutPaymentMethodWechat.setVisibility((updateType & 8) == 8 ? View.GONE : VISIBLE);
    }

    public void setTitle(String title) {
        mTvPaymentMethodTitle.setText(title);
    }

    public void setTitle(int title) {
        mTvPaymentMethodTitle.setText(title);
    }

    /**
     * Only the Alipay and WeChat rows are wired, so the code 8 can only come from a direct
     * setPaymentMethod call.
     */
    @OnClick({R.id.layout_payment_method_alipay, R.id.layout_payment_method_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_payment_method_alipay:
                setPaymentMethod(2);
                break;
            case R.id.layout_payment_method_wechat:
                setPaymentMethod(4);
                break;
        }
    }

    /**
     * Maps the bit code to another numbering: 2 gives 1, 4 gives 3, 8 gives 6. Any other stored
     * value, including a combined one such as 6, gives -1.
     */
    public int getPaymentWithOrderConstant() {
        if (paymentMethod == 2) {
            return 1;
        } else if (paymentMethod == 4) {
            return 3;
        } else if (paymentMethod == 8) {
            return 6;
        }
        return -1;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Accepts any int unchecked, and notifies the listener before the views change, even when the
     * value is the same as before.
     */
    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
        if (paymentChangedListener != null) {
            paymentChangedListener.onPaymentMethodSelected(paymentMethod);
        }
        updateSelection(paymentMethod);
    }

    /**
     * Only the Alipay and WeChat rows and their marks follow the enabled state; the company row
     * and the title keep their own state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mLayoutPaymentMethodAlipay.setEnabled(enabled);
        mCbPaymentMethodAlipay.setEnabled(enabled);
        mLayoutPaymentMethodWechat.setEnabled(enabled);
        mCbPaymentMethodWechat.setEnabled(enabled);
    }


    /**
     * Holds a single listener: a new one replaces the old, and null stops notifications.
     */
    public void setOnPaymentChangedListener(PaymentMethodListener paymentChangedListener) {
        this.paymentChangedListener = paymentChangedListener;
    }


    public int getCurrentIdentity() {
        return currentIdentity;
    }

    public void setCurrentIdentity(int currentIdentity) {
        this.currentIdentity = currentIdentity;
    }

    public int getZhimaStatus() {
        return zhimaStatus;
    }

    public void setZhimaStatus(int zhimaStatus) {
        this.zhimaStatus = zhimaStatus;
    }

    public void setZhimaOnClickListener(OnClickListener onClickListener) {
        this.zhimaClickListener = onClickListener;
    }
}
