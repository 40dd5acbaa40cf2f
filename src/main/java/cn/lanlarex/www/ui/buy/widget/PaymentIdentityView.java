/*
 * Renders a payment panel with a company/personal toggle and rows for company, coupon, time,
 * virtual currency and points deduction, and passes the user's choices to a DeductionListener.
 * Setters store order state in fields and call refresh(), updateCoupon() or updateIntegral(),
 * which rebuild each row's visibility, text and enabled state from those fields. refresh() also
 * registers this view as the order confirmation activity's amount listener, which is how
 * setDeductionEnabled() gets called. paymentMethod is a bit set whose coupon bit updateCoupon()
 * rewrites and which callers read back through getPaymentMethod().
 */
package cn.lanlarex.www.ui.buy.widget;

import android.content.Context;
import android.text.TextUtils;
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
import cn.lanlarex.www.ui.meet.activity.MeetingroomOrderConfirmActivity;

import com.brarevio.community.feed.model.CompanyVo;
import com.brarevio.community.feed.model.DeductionDetail;
import com.galnenia.urworkzkingutils.utils.PhoneZutil;

import java.math.BigDecimal;

public class PaymentIdentityView extends LinearLayout implements MeetingroomOrderConfirmActivity.AmountListener {

    // 1: 个人支付, 2: 企业支付
    private int currentIdentity = 2;
    /**
     * Only read in updateIdentityState, where the personal-pay button is hidden when this value
     * has no bit other than 8.
     */
    private int orderType = 2;
    /**
     * Sets the enabled state of the time checkbox in updateCountTime().
     */
    private boolean integralChecked;
    /**
     * Bit set starting at 2. updateCoupon() clears bit 1 and sets it again only when couponPrice
     * is non-zero, and updateCountTime() ticks the time checkbox only when the whole value equals
     * 16.
     */
    private int paymentMethod = 2;
    private CompanyVo companyInfo;
    private String couponName;
    private int couponCount;
    /**
     * Null or zero means no coupon amount is shown; getSelectedCouponPrice() returns it as stored.
     */
    private BigDecimal couponPrice;
    /**
     * Last detail passed to updateIntegral; it is sent to the listener when the points row is
     * ticked.
     */
    private DeductionDetail deductionDetail;
    /**
     * When false, updateCoupon() hides the coupon row whatever the coupon count.
     */
    private boolean userCoupon = true;
    /**
     * When false, updateIdentityState() keeps the personal-pay button hidden on every refresh.
     */
    private boolean personalPayAvailable = true;
    /**
     * Static, so setting the listener on one view replaces it for every instance; a view clears it
     * when detached and sets it again when attached.
     */
    public static DeductionListener paymentChangedListener;
    /**
     * The listener this instance set, kept so attach and detach can restore or clear the static
     * field only for this view.
     */
    private DeductionListener ownListener;
    /**
     * Static switch shared by all instances: while true, every updateIdentityState() call, and so
     * every refresh(), unticks the points checkbox and reports onDeductionResult(false, null).
     */
    public static boolean integralResetEnabled = true;

    @BindView(R.id.label_payment_method_company)
    TextView mLabelPaymentMethodCompany;
    @BindView(R.id.payment_method_company_image)
    ImageView mPaymentMethodCompanyImage;
    @BindView(R.id.btn_payment_method_type_company_pay)
    TextView mBtnPaymentMethodTypeCompanyPay;
    @BindView(R.id.btn_payment_method_type_personal_pay)
    TextView mBtnPaymentMethodTypePersonalPay;
    @BindView(R.id.layout_payment_method_company)
    RelativeLayout mLayoutPaymentMethodCompany;
    @BindView(R.id.tv_payment_method_company)
    TextView mTvPaymentMethodCompany;
    @BindView(R.id.label_payment_method_coupon)
    TextView mLabelPaymentMethodCoupon;
    @BindView(R.id.text_payment_method_coupon)
    TextView mTextPaymentMethodCoupon;
    @BindView(R.id.layout_payment_method_coupon)
    RelativeLayout mLayoutPaymentMethodCoupon;
    @BindView(R.id.label_payment_method_time)
    TextView mLabelPaymentMethodTime;
    @BindView(R.id.text_payment_method_time)
    TextView mTextPaymentMethodTime;
    @BindView(R.id.cb_payment_method_time_pay)
    ImageView mCbPaymentMethodTimePay;
    @BindView(R.id.layout_payment_method_time)
    RelativeLayout mLayoutPaymentMethodTime;
    @BindView(R.id.label_payment_method_virtual_currency)
    TextView mLabelPaymentMethodVirtualCurrency;
    @BindView(R.id.cb_payment_method_label_virtual_currency)
    ImageView mCbPaymentMethodLabelVirtualCurrency;
    @BindView(R.id.layout_payment_method_virtual_currency)
    RelativeLayout mLayoutPaymentMethodVirtualCurrency;
    @BindView(R.id.payment_method_image2)
    ImageView mPaymentMethodImage2;
    @BindView(R.id.text_payment_method_coupon_amount)
    TextView mTextPaymentMethodcouponPrice;
    @BindView(R.id.layout_payment_method_integral)
    RelativeLayout mLayoutPaymentMethodIntegral;
    @BindView(R.id.label_payment_method_integral)
    TextView mLabelPaymentMethodIntegral;
    @BindView(R.id.tv_payment_method_integral)
    TextView mTvPaymentMethodIntegral;
    @BindView(R.id.tv_payment_method_integral_noneed)
    TextView mTvPaymentMethodIntegralNoneed;
    @BindView(R.id.cb_payment_method_integral)
    ImageView mCbPaymentMethodIntegal;

    public PaymentIdentityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflation and binding must come first because refresh() writes to the bound view fields,
        // which stay null until ButterKnife.bind runs.
        inflateView();
        refresh();
    }

    private void inflateView() {
        // Adds the layout's views as children of this LinearLayout; bind then fills the @BindView
        // fields through PaymentIdentityView_ViewBinding.
        inflate(getContext(), R.layout.view_payment_identity, this);
        ButterKnife.bind(this);
    }

    /**
     * Rebuilds all rows from the stored fields. updateIdentityState runs before updateIntegral, so
     * the points checkbox is reset first and the row is then shown or hidden from deductionDetail.
     */
    public void refresh() {
        updateIdentityState();
        // Registers this view on each refresh, so the activity's amount callbacks reach
        // setDeductionEnabled().
        MeetingroomOrderConfirmActivity.setAmountListener(this);

        // Placeholder for when no company is set. setSelectedCompanyInfo writes the name, or an
        // empty string, after its own refresh() call.
        if (companyInfo == null) {
            mTvPaymentMethodCompany.setText(R.string.company_create_title);
        }
        updateCoupon();
        updateCountTime();
        updateIntegral(deductionDetail);
        mLayoutPaymentMethodVirtualCurrency.setVisibility(View.GONE);
    }

    /**
     * Stores the detail and redraws the points row. A null detail hides the row. Otherwise the row
     * is hidden for personal identity (1), and its checkbox and text depend on whether deduction
     * is enabled.
     */
    private void updateIntegral(DeductionDetail deductionDetail) {
        this.deductionDetail = deductionDetail;

        if (deductionDetail != null) {
            mLayoutPaymentMethodIntegral.setVisibility(currentIdentity == 1 ? View.GONE : View.VISIBLE);
            boolean enabled = deductionDetail.isEnable();
            int deductionPoints = deductionDetail.getDeductionPoints();
            // INVISIBLE rather than GONE, so a disabled row keeps the checkbox's space and its
            // text does not shift.
            mCbPaymentMethodIntegal.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
            mLayoutPaymentMethodIntegral.setEnabled(enabled);
            if (enabled) {
                String proportion;
                // Chinese locale shows the proportion times ten with trailing zeros stripped, so
                // 0.5 gives "5". Otherwise it shows the remaining percentage truncated to an int,
                // so 0.5 gives 100 - 50 = "50%".
                if (PhoneZutil.isChinese()) {
                    proportion = new BigDecimal(String.valueOf(deductionDetail.getDeductionProportion()))
                            .multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString();
                } else {
                    proportion = String.valueOf((int) (100 - deductionDetail.getDeductionProportion() * 100)) + "%";
                }
                mTvPaymentMethodIntegral.setText(getContext().getString(R.string.order_integral_1,
                        String.valueOf(deductionDetail.getDeductionPoints()), proportion));
            } else {
                String text;
                // Zero points gets a fixed message; any other count is put into the format string.
                if (deductionPoints == 0) {
                    text = getResources().getString(R.string.order_integral_5);
                } else {
                    text = getContext().getString(R.string.order_integral_4, String.valueOf(deductionPoints));
                }
                mTvPaymentMethodIntegral.setText(text);
            }
        } else {
            mLayoutPaymentMethodIntegral.setVisibility(View.GONE);
        }
    }


    private void updateCoupon() {
        // Clearing bit 1 first makes that bit depend only on the current price. Example:
        // paymentMethod 3 becomes 2, then goes back to 3 if couponPrice is 5, or stays 2 if
        // couponPrice is null or 0.
        addPaymentFlag(1);
        mTextPaymentMethodCoupon.setText(getResources().getString(R.string.shop_coupon_left, couponCount));
        if (couponPrice != null && couponPrice.doubleValue() != 0) {
            paymentMethod = 1 | paymentMethod;
            //优惠券名称，优惠券金额
            mTextPaymentMethodcouponPrice.setText(getResources().getString(R.string.text_append_price_str,
                    couponName, String.valueOf(couponPrice)));
            mTextPaymentMethodcouponPrice.setHint("");
        } else {
            mTextPaymentMethodcouponPrice.setText("");
            mTextPaymentMethodcouponPrice.setHint(R.string.shop_remarks_not_used);
        }
        // Runs after the price branch, so an empty coupon list overrides any amount text with the
        // "no coupon" hint.
        if (couponCount == 0) {
            mTextPaymentMethodcouponPrice.setText("");
            mTextPaymentMethodcouponPrice.setHint(R.string.shop_remarks_no_coupon);
        }
        mLayoutPaymentMethodCoupon.setEnabled(couponCount != 0);
        mPaymentMethodImage2.setVisibility((couponCount == 0) ? View.INVISIBLE : View.VISIBLE);

        // Under company identity (2), the row is hidden when no company is selected or its
        // accountAuth equals 1; setUserCoupon(false) also hides it.
        boolean accountNotAuth = currentIdentity == 2 && (getSelectedCompanyInfo() == null || getSelectedCompanyInfo()
                .getAccountAuth() == 1);
        mLayoutPaymentMethodCoupon.setVisibility((accountNotAuth || !userCoupon) ? View.GONE : View.VISIBLE);
    }

    private void updateIdentityState() {
        // True only when orderType has no bits besides 8. Example: 8 & 8 = 8 gives true, 0 & 8 = 0
        // gives true, 2 & 8 = 0 ≠ 2 gives false.
        boolean guidePay = (orderType & 8) == orderType;
        mBtnPaymentMethodTypePersonalPay.setVisibility((guidePay || !personalPayAvailable) ? View.GONE : View.VISIBLE);
        mLayoutPaymentMethodCompany.setVisibility(currentIdentity == 1 ? View.GONE : View.VISIBLE);

        if (integralResetEnabled) {
            mLayoutPaymentMethodIntegral.setVisibility(currentIdentity == 1 ? View.GONE : View.VISIBLE);
            mCbPaymentMethodIntegal.setSelected(false);
            if (paymentChangedListener != null) {
                paymentChangedListener.onDeductionResult(false, null);
            }
        }

        // The two buttons act as radio buttons, because exactly one of them matches
        // currentIdentity when it is 1 or 2.
        mBtnPaymentMethodTypeCompanyPay.setSelected(currentIdentity == 2);
        mBtnPaymentMethodTypePersonalPay.setSelected(currentIdentity == 1);
    }

    public void setPersonalPayAvailable(boolean available) {
        this.personalPayAvailable = available;
        // Sets visibility directly without the orderType check; the next refresh() applies both
        // conditions.
        mBtnPaymentMethodTypePersonalPay.setVisibility(available ? View.VISIBLE : View.GONE);
    }

    public void updateCountTime() {
        // Falls back to "0" when there is no company or its count time is empty.
        mTextPaymentMethodTime.setText(getContext().getString(R.string.order_pay_time2, companyInfo != null && !TextUtils.isEmpty(companyInfo.getCountTime()) ? companyInfo.getCountTime() : "0"));
        // The time row is always hidden, although its text and checkbox are still updated.
        mLayoutPaymentMethodTime.setVisibility(View.GONE);
        mCbPaymentMethodTimePay.setSelected(paymentMethod == 16);
        mCbPaymentMethodTimePay.setEnabled(integralChecked);
    }


    /**
     * Writes the static field too, so this listener becomes the active one for every instance
     * until another view sets or clears it.
     */
    public void setOnPaymentChangedListener(DeductionListener listener) {
        ownListener = listener;
        paymentChangedListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reclaims the shared field when this view returns to a window after another instance has
        // replaced or cleared it.
        if (ownListener != null) {
            paymentChangedListener = ownListener;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the field only if it still holds this view's listener, so detaching one instance
        // leaves another instance's listener in place.
        if (paymentChangedListener == ownListener) {
            paymentChangedListener = null;
        }
        super.onDetachedFromWindow();
    }

    @OnClick({R.id.layout_payment_method_company, R.id.layout_payment_method_coupon,
            R.id.layout_payment_method_time, R.id.layout_payment_method_virtual_currency,
            R.id.layout_payment_method_integral})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layout_payment_method_company:
                if (paymentChangedListener != null) {
                    paymentChangedListener.reset();
                }
                break;
            case R.id.layout_payment_method_integral:
                if (paymentChangedListener != null) {
                    mCbPaymentMethodIntegal.setSelected(!mCbPaymentMethodIntegal.isSelected());
                    paymentChangedListener.onDeductionResult(mCbPaymentMethodIntegal.isSelected(), deductionDetail);
                }
                break;

            case R.id.layout_payment_method_coupon:
                if (paymentChangedListener != null) {
                    paymentChangedListener.onDismiss();
                }
                break;
            case R.id.layout_payment_method_time:
                if (paymentChangedListener != null && paymentChangedListener.isDeductionShown()) {
                    // Redraws the time row only while the listener reports the deduction as shown.
                    updateCountTime();
                }
                break;
            case R.id.layout_payment_method_virtual_currency:
                break;
        }
    }

    /**
     * 清除指定的抵扣类型标记
     *
     * @param method 要清除的抵扣类型标记
     */
    public void addPaymentFlag(int method) {
        // OR then XOR clears the bit whether or not it was set. Example with method 1: 3 | 1 = 3,
        // 3 ^ 1 = 2; and 2 | 1 = 3, 3 ^ 1 = 2.
        paymentMethod = paymentMethod | method;
        paymentMethod = paymentMethod ^ method;

    }


    @OnClick({R.id.btn_payment_method_type_company_pay, R.id.btn_payment_method_type_personal_pay})
    public void OnPayIdentityClick(View view) {
        // Sets the identity, then notifyIdentityChanged() informs the listener and redraws the
        // rows.
        switch (view.getId()) {
            case R.id.btn_payment_method_type_company_pay: {
                currentIdentity = 2;
            }
            break;
            case R.id.btn_payment_method_type_personal_pay: {
                currentIdentity = 1;
                // Choosing personal pay also clears the order activity's static useDeduction flag.
                MeetingroomOrderConfirmActivity.useDeduction = false;
            }
            break;
        }
        notifyIdentityChanged();
    }


    /**
     * The listener gets onPaymentMethodChanged before refresh(), so it sees the new identity
     * before refresh() may send onDeductionResult(false, null).
     */
    private void notifyIdentityChanged() {
        if (paymentChangedListener != null) {
            paymentChangedListener.onPaymentMethodChanged(currentIdentity);
        }
        refresh();
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Only stores the value; the next updateCoupon() still clears and re-derives bit 1.
     */
    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setCouponInfo(String couponName, int couponCount, BigDecimal couponPrice) {
        this.couponName = couponName;
        this.couponCount = couponCount;
        this.couponPrice = couponPrice;
        // Redraws only the coupon row; other rows keep their current state.
        updateCoupon();
    }

    public void setCoupon(int couponCount) {
        this.couponCount = couponCount;
        updateCoupon();
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
        refresh();
    }

    public CompanyVo getSelectedCompanyInfo() {
        return companyInfo;
    }

    public void setSelectedCompanyInfo(CompanyVo companyInfo) {
        // refresh() runs first and redraws the points row from the previous deductionDetail. The
        // name and the company's own detail are then applied. A null company leaves an empty name
        // and keeps the previous detail.
        this.companyInfo = companyInfo;
        refresh();
        mTvPaymentMethodCompany.setText(companyInfo == null ? "" : companyInfo.getName());
        if (companyInfo == null) {
            return;
        }
        updateIntegral(companyInfo.getDeductionDetail());
    }

    public BigDecimal getSelectedCouponPrice() {
        return couponPrice;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Propagates to the rows and checkboxes. updateIntegral and setDeductionEnabled later set
        // the points row's enabled state on their own and can override this.
        super.setEnabled(enabled);
        mLayoutPaymentMethodCompany.setEnabled(enabled);
        mLayoutPaymentMethodIntegral.setEnabled(enabled);
        mLayoutPaymentMethodCoupon.setEnabled(enabled);
        mLayoutPaymentMethodTime.setEnabled(enabled);
        mLayoutPaymentMethodVirtualCurrency.setEnabled(enabled);
        mCbPaymentMethodIntegal.setEnabled(enabled);
        mCbPaymentMethodLabelVirtualCurrency.setEnabled(enabled);
        mCbPaymentMethodTimePay.setEnabled(enabled);
    }


    public int getCurrentIdentity() {
        return currentIdentity;
    }


    public void setCurrentIdentity(int currentIdentity) {
        // Only stores the value; the toggle and rows show it after the next refresh().
        this.currentIdentity = currentIdentity;
    }

    public void setUserCoupon(boolean userCoupon) {
        this.userCoupon = userCoupon;
        updateCoupon();
    }

    @Override
    public void setDeductionEnabled(boolean enable) {
        mCbPaymentMethodIntegal.setEnabled(enable);
        mLayoutPaymentMethodIntegral.setEnabled(enable);
        mTvPaymentMethodIntegralNoneed.setVisibility(enable ? GONE : VISIBLE);
    }

}
