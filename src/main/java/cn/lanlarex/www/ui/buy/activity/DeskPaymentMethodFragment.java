/*
 * Adapts the shared payment-method panel to a station booking. It keeps two coupon lists: one for
 * the personal identity (1) and one for the company identity (2). setStationInfo registers this
 * object as both listeners, sets the price limit and picks the first listed company, and
 * setCompanyInfo then rebuilds the company coupons. Switching identity swaps which list is handed
 * to replaceCoupons and tells the summary listener. onDismiss opens the coupon picker with request
 * code 17, and onActivityResult stores the picked coupons in the list for the current identity.
 * setParams has to be called before onDismiss, because onDismiss writes into params.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.lanlarex.www.ui.buy.models.StationInfoVo;
import cn.lanlarex.www.ui.buy.widget.DeductionListener;
import cn.lanlarex.www.ui.buy.widget.PaymentMethodListener;
import cn.lanlarex.www.ui.company.activity.CompanyCreateActivity;
import cn.lanlarex.www.ui.personal.order.OrderCompanyActivity;
import cn.lanlarex.www.ui.station.StationOrderConfirmActivity;

import com.brarevio.community.feed.model.CompanyVo;
import com.brarevio.community.feed.model.DeductionDetail;
import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class DeskPaymentMethodFragment extends PaymentMethodFragment implements DeductionListener, PaymentMethodListener {
    private StationInfoVo stationInfo;
    private HashMap<String, String> params;
    /**
     * Personal-identity coupons. They are seeded once from the station's first coupon and are
     * otherwise replaced only by picker results, so a choice survives identity switches.
     */
    private ArrayList<CouponVo> hourCoupons = new ArrayList<>();
    /**
     * Company-identity coupons. They are cleared on every applyCompanyMode, so a picked company
     * coupon lasts only until the next switch or company change.
     */
    private ArrayList<CouponVo> companyCoupons = new ArrayList<>();

    public void setStationInfo(StationInfoVo stationInfoVo) {
        this.stationInfo = stationInfoVo;
        if (this.stationInfo == null) {
            return;
        }
        // Hides the payment method row when the station's currency unit is "SGD" and shows it for
        // any other unit.
        mViewPaymentMethod.setVisibility(stationInfoVo.getCurrencyType().getEnUnit().equals("SGD") ? View.GONE : View.VISIBLE);
        setIdentityListener(this);
        setMethodListener(this);
        setPriceLimit(stationInfoVo.getPrice());
        CompanyVo defaultCompany = null;
        // A null or empty company list leaves defaultCompany null, and setCompanyInfo still runs
        // with that null.
        if (stationInfoVo.getListCompany() != null && !stationInfoVo.getListCompany().isEmpty()) {
            defaultCompany = stationInfoVo.getListCompany().get(0);
        }
        setCompanyInfo(defaultCompany);
    }

    /**
     * Reads the count from the host when it is a StationOrderConfirmActivity; any other host
     * counts as 1. The picker price is station price times this, e.g. 30 × 3 gives 90.
     */
    private int getQuantity() {
        if (getActivity() instanceof StationOrderConfirmActivity) {
            StationOrderConfirmActivity act = (StationOrderConfirmActivity) getActivity();
            return act.getCurrentValue();
        }
        return 1;
    }

    @Override
    public void onPaymentMethodChanged(int paymentMethod) {
        if (stationInfo == null) return;
        // Every value other than 1 takes the company branch.
        if (paymentMethod == 1) { //个人
            applyHourMode();
        } else { //企业
            applyCompanyMode();
        }
        if (getSummaryListener() != null) {
            getSummaryListener().onZhimaAuthorized();
        }
    }

    /**
     * Always reports the deduction section as shown.
     */
    @Override
    public boolean isDeductionShown() {
        return true;
    }

    @Override
    public void onPaymentMethodSelected(int i) {
        if (getSummaryListener() != null) {
            getSummaryListener().onZhimaAuthorized();
        }
    }

    @Override
    public void onDeductionResult(boolean available, DeductionDetail deductionDetail) {

    }

    @Override
    public void reset() {
        // With no company chosen, opens company creation (request 19). Otherwise opens the company
        // list (request 18) with the station's companies and the current selection.
        if (getCompanyInfo() == null) {
            fetchUserInfo();
        } else {
            openCompanyList();
        }
    }

    protected void fetchUserInfo() {
        Intent act = new Intent(getActivity(), CompanyCreateActivity.class);
        startActivityForResult(act, 19);
    }

    protected void openCompanyList() {
        Intent act = new Intent(getActivity(), OrderCompanyActivity.class);
        act.putExtra("postCompanyList", stationInfo.getListCompany());
        act.putExtra("postCompanySelect", getCompanyInfo());
        startActivityForResult(act, 18);
    }

    @Override
    public void onDismiss() {
        // Personal identity sends couponType 1. Company identity sends couponType 2 plus
        // companyId, and does nothing when no company is set. Both pass price times quantity and
        // the current coupons as the preselection.
        if (mViewPaymentIdentity.getCurrentIdentity() == 1) {
            params.put("couponType", "1");
            params.put("couponCacheKey", stationInfo.getCouponCacheKey());
            Intent intent = new Intent(getActivity(), RentHourCouponActivity.class);
            intent.putExtra("params", params);
            intent.putExtra("price", stationInfo.getPrice().multiply(new BigDecimal(getQuantity())));
            intent.putExtra("SelectCouponVo", getCoupons());
            startActivityForResult(intent, 17);
        } else {
            if (getCompanyInfo() != null) {
                params.put("couponType", "2");
                params.put("couponCacheKey", stationInfo.getCouponCacheKey());
                params.put("companyId", String.valueOf(getCompanyInfo().getId()));
                Intent intent = new Intent(getActivity(), RentHourCouponActivity.class);
                intent.putExtra("params", params);
                intent.putExtra("price", stationInfo.getPrice().multiply(new BigDecimal(getQuantity())));
                intent.putExtra("SelectCouponVo", getCoupons());
                startActivityForResult(intent, 17);
            }
        }
    }

    private void applyHourMode() {
        if (stationInfo.getList() != null && !stationInfo.getList().isEmpty()) {
            // Seeds only while the list is empty, so a coupon picked earlier is not overwritten by
            // the default.
            if (hourCoupons == null || hourCoupons.isEmpty())
                hourCoupons.add(stationInfo.getList().get(0));
        }
        // The coupon count comes from the station's personal coupon info, or 0 when there is none.
        setCouponCode(stationInfo.getPersonalCoupon() != null ? stationInfo.getPersonalCoupon().getCouponNum() : 0);
        replaceCoupons(hourCoupons);
        mViewPaymentMethod.setPaymentMethod(2);
        mViewPaymentMethod.setZhimaStatus(stationInfo.getZhimaStatus());
        mViewPaymentMethod.setCurrentIdentity(1);
    }

    private void applyCompanyMode() {
        companyCoupons.clear();
        //企业
        int num = 0;
        // Company coupons are offered only when a company is selected and its account auth is 0.
        // Otherwise the count stays 0 and the list stays empty.
        if (mViewPaymentIdentity.getSelectedCompanyInfo() != null && getCompanyInfo().getAccountAuth() == 0) {
            if (mViewPaymentIdentity.getSelectedCompanyInfo().getListCoupon() != null && mViewPaymentIdentity.getSelectedCompanyInfo().getListCoupon().size() > 0) {
                companyCoupons.add(mViewPaymentIdentity.getSelectedCompanyInfo().getListCoupon().get(0));
            }
            num = mViewPaymentIdentity.getSelectedCompanyInfo().getCouponNum();
        }
        setCouponCode(num);
        replaceCoupons(companyCoupons);
        mViewPaymentMethod.setPaymentMethod(2);
        mViewPaymentMethod.setCurrentIdentity(2);
    }

    @Override
    public void setCompanyInfo(CompanyVo companyInfo) {
        // The superclass runs first so that getCompanyInfo inside applyCompanyMode reads the new
        // company.
        super.setCompanyInfo(companyInfo);
        applyCompanyMode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Masking to the low 16 bits matches code 17 even when the code arrives with extra bits
        // set above them.
        if ((requestCode & 0xffff) == 17 && resultCode == Activity.RESULT_OK) {
            // A missing extra leaves the current identity's list empty after the clear.
            ArrayList<CouponVo> couponVos = data.getParcelableArrayListExtra("CouponVo");
            if (mViewPaymentIdentity.getCurrentIdentity() == 1) {
                hourCoupons.clear();
                if (couponVos != null) hourCoupons.addAll(couponVos);
            } else {
                companyCoupons.clear();
                if (couponVos != null) companyCoupons.addAll(couponVos);
            }
        }
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
