/*
 * Hosts the payment identity and payment method views of an order screen and keeps the coupons
 * chosen for the order. Coupons arrive through setCoupons, replaceCoupons or result 17. After each
 * arrival, reset sums their original amounts, passes sign, code and total to the identity view,
 * and enables the method view only while the total stays within priceLimit. Results 18 and 19 set
 * the company, and result 20 refetches the user after the credit sign-in page. Most setters touch
 * bound views, so they need onCreateView to have run first.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.ui.buy.widget.DeductionListener;
import cn.lanlarex.www.ui.buy.widget.PaymentIdentityView;
import cn.lanlarex.www.ui.buy.widget.PaymentMethodListener;
import cn.lanlarex.www.ui.buy.widget.PaymentMethodView;
import cn.lanlarex.www.ui.buy.widget.ZhimaListener;
import cn.lanlarex.www.ui.utility.WebActivity;

import com.brarevio.community.feed.model.CompanyVo;
import com.brarevio.user.login.UserRepository;
import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PaymentMethodFragment extends BaseFragment {

    @BindView(R.id.view_payment_identity)
    PaymentIdentityView mViewPaymentIdentity;

    @BindView(R.id.view_payment_method)
    PaymentMethodView mViewPaymentMethod;

    /**
     * The fragment's own list; setCoupons and replaceCoupons clear and refill it rather than
     * keeping the caller's list object.
     */
    private ArrayList<CouponVo> coupons = new ArrayList<>();
    /**
     * Null means no limit; otherwise payment methods are disabled once the coupon total exceeds
     * it.
     */
    private BigDecimal priceLimit;
    private ZhimaListener summaryListener;
    /**
     * Stored so each reset can pass it to setCouponInfo again; setCouponCode also sends it
     * straight to the identity view.
     */
    private int couponCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_payment_method);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        mViewPaymentMethod.setZhimaOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // Request code 20 sends the return from this page to fetchUserInfo.
                intent.putExtra("url", TextUtils.concat(UrlConfig.zhimaAuthUrl, "?retUrl=confirmingOrder"));
                startActivityForResult(intent, 20);
            }
        });
    }

    public void setOrderType(int orderType) {
        mViewPaymentIdentity.setOrderType(orderType);
    }

    public ArrayList<CouponVo> getCoupons() {
        return coupons;
    }

    public BigDecimal getCouponPrice() {
        return mViewPaymentIdentity.getSelectedCouponPrice();
    }

    /**
     * Same body as replaceCoupons; a null argument is treated as an empty list.
     */
    public void setCoupons(ArrayList<CouponVo> coupons) {
        this.coupons.clear();
        if (coupons != null) {
            this.coupons.addAll(coupons);
        }
        reset();
    }

    public void setIdentityListener(DeductionListener listener) {
        mViewPaymentIdentity.setOnPaymentChangedListener(listener);
    }

    public void setMethodListener(PaymentMethodListener listener) {
        mViewPaymentMethod.setOnPaymentChangedListener(listener);
    }

    public void replaceCoupons(ArrayList<CouponVo> coupons) {
        this.coupons.clear();
        if (coupons != null) {
            this.coupons.addAll(coupons);
        }
        reset();
    }

    /**
     * Example: coupons worth 10 and 5 give a total of 15. With priceLimit 20 the method view stays
     * enabled, and with 12 it is disabled. An empty list gives sign "" and total 0.
     */
    private void reset() {
        BigDecimal couponPrice = new BigDecimal(0);
        for (int i = 0, n = coupons.size(); i < n; i++) {
            couponPrice = couponPrice.add(coupons.get(i).getOriginMoney());
        }

        // The currency sign comes from the first coupon alone.
        String sign = coupons.isEmpty() ? "" : coupons.get(0).getCurrencyType().getSign();
        mViewPaymentIdentity.setCouponInfo(sign, couponCode, couponPrice);
        // compareTo is used rather than equals, so 15 and 15.00 count as the same amount.
        mViewPaymentMethod.setEnabled(priceLimit == null || couponPrice.compareTo(priceLimit) <= 0);

        if (summaryListener != null) {
            summaryListener.onZhimaAuthorized();
        }
    }

    public void setPriceLimit(BigDecimal priceLimit) {
        this.priceLimit = priceLimit;
        reset();
    }

    /**
     * Unlike reset, this toggles both views and ignores priceLimit; the next reset sets the method
     * view again from the limit.
     */
    public void setPaymentEnabled(boolean enabled) {
        mViewPaymentMethod.setEnabled(enabled);
        mViewPaymentIdentity.setEnabled(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Masking keeps the low 16 bits, so codes with higher bits set still match 17 to 20.
        int code = requestCode & 0xffff;
        if (code == 17 && resultCode == Activity.RESULT_OK) {
            // setCoupons already notifies summaryListener through reset, and the call below
            // notifies it once more.
            setCoupons(data.<CouponVo>getParcelableArrayListExtra("CouponVo"));

            if (summaryListener != null) {
                summaryListener.onZhimaAuthorized();
            }
        } else if (code == 18 && resultCode == Activity.RESULT_OK) {
            CompanyVo info = data.getParcelableExtra("CompanyVo");
            setCompanyInfo(info);
        } else if (code == 19 && resultCode == Activity.RESULT_OK) {
            CompanyVo info = data.getParcelableExtra("company");
            setCompanyInfo(info);
        } else if (code == 20 && resultCode == Activity.RESULT_OK) {
            //芝麻信用登录之后更新用户信息
            fetchUserInfo();
        }
    }

    /**
     * Asks the parent activity to request the user profile and, on response, saves the returned
     * UserVo through UserRepository.
     */
    private void fetchUserInfo() {
        getParentActivity().requestData(UserRepository.getInstance().getUserInfo(),
                UserVo.class, false, new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        saveUser((UserVo) response);
                    }

                    public void saveUser(UserVo userVo) {
                        UserRepository.saveUser(PaymentMethodFragment.this.getParentActivity(), userVo);
                    }
                });
    }

    /**
     * Returns 4 when the identity view's method is non-zero and has no bits outside 0x10, meaning
     * it equals 0x10; otherwise the method view's constant decides. Example: 0x10 gives 4, while
     * 0x11 or 0 defers to the method view.
     */
    public int getPaymentMethod() {
        return mViewPaymentIdentity.getPaymentMethod() != 0
                && (mViewPaymentIdentity.getPaymentMethod() & 0x10)
                == mViewPaymentIdentity.getPaymentMethod() ?
                4 : mViewPaymentMethod.getPaymentWithOrderConstant();
    }

    public ZhimaListener getSummaryListener() {
        return summaryListener;
    }

    public void setSummaryListener(ZhimaListener listener) {
        summaryListener = listener;
    }

    public void setCouponCode(int couponCode) {
        this.couponCode = couponCode;
        mViewPaymentIdentity.setCoupon(couponCode);
    }

    public CompanyVo getCompanyInfo() {
        return mViewPaymentIdentity.getSelectedCompanyInfo();
    }

    public void setCompanyInfo(CompanyVo companyInfo) {
        mViewPaymentIdentity.setSelectedCompanyInfo(companyInfo);
    }

    public int getCurrentIdentity() {
        return mViewPaymentIdentity.getCurrentIdentity();
    }
}
