/*
 * Drives the meeting room payment panel: bindRoomReserve takes a reservation and picks the payer
 * identity, coupon visibility and first company, then loads the matching coupons. When the
 * identity changes, onPaymentMethodChanged reloads the personal or company coupon list. Other
 * screens are opened with request codes 17 (coupon picker), 18 (company order choice) and 19
 * (company creation). Coupon results come back through onActivityResult, which fills the list for
 * the current identity and notifies the CouponChangeListener. Deduction state and the company
 * coupon list are also written to static fields of MeetingroomOrderConfirmActivity, which shares
 * them with that screen.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.RoomReserveVo;
import cn.lanlarex.www.ui.buy.widget.DeductionListener;
import cn.lanlarex.www.ui.buy.widget.PaymentMethodListener;
import cn.lanlarex.www.ui.company.activity.CompanyCreateActivity;
import cn.lanlarex.www.ui.meet.activity.MeetingroomOrderConfirmActivity;
import cn.lanlarex.www.ui.personal.order.OrderCompanyActivity;

import com.brarevio.community.feed.model.CompanyVo;
import com.brarevio.community.feed.model.DeductionDetail;
import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class MeetPaymentMethodFragment extends PaymentMethodFragment implements DeductionListener, PaymentMethodListener {
    private RoomReserveVo roomReserve;
    private HashMap<String, String> params;
    /**
     * Told after the coupon picker returns; the argument is true when the company list changed and
     * false for the personal one.
     */
    private CouponChangeListener couponListener;

    public interface CouponChangeListener{
        void onCouponChanged(boolean company);
    }

    private ArrayList<CouponVo> personalCoupons = new ArrayList<>();
    private ArrayList<CouponVo> companyCoupons = new ArrayList<>();
    /**
     * Set only by onDeductionResult. When true, onDismiss scales the price by the deduction
     * proportion, so deductionDetail must be set as well.
     */
    private boolean useDeduction;
    private DeductionDetail deductionDetail;

    /**
     * With a null reservation only the field is cleared. Several other methods read roomReserve
     * without a null check, so this must run with a real reservation first.
     */
    public void bindRoomReserve(RoomReserveVo roomReserve) {
        this.roomReserve = roomReserve;
        if (roomReserve == null) {
            return;
        }
        // Identity 2 (company) when the reservation carries at least one company, otherwise 1
        // (personal).
        mViewPaymentIdentity.setCurrentIdentity((roomReserve.getList() != null && roomReserve.getList().size() > 0) ? 2 : 1);
        // The coupon entry is shown only when the reservation is not in limit and its isCoupons
        // flag is 1.
        mViewPaymentIdentity.setUserCoupon(!roomReserve.isInLimit() && roomReserve.getIsCoupons() == 1);
        // For a currency whose English unit is "SGD" the payment method choice is hidden entirely.
        mViewPaymentMethod.setVisibility(roomReserve.getCurrencyType().getEnUnit().equals("SGD") ? View.GONE : View.VISIBLE);
        setIdentityListener(this);
        setMethodListener(this);
        setPriceLimit(roomReserve.getTotalPrice());
        // setCompanyInfo is overridden below to reload company coupons, so this call already fills
        // the company list, or an empty one for a null company.
        setCompanyInfo((roomReserve.getList() != null && !roomReserve.getList().isEmpty()) ? roomReserve.getList().get(0) : null);

        // With no companies, the company refresh above still ran with a null company. The personal
        // refresh here then sets identity 1 and replaces the empty company coupons.
        if (roomReserve.getList() == null || roomReserve.getList().size() <= 0) {
            refreshPersonalCoupons();
        }

        mViewPaymentIdentity.setPersonalPayAvailable(!roomReserve.isInLimit());
        // In limit, personal pay is turned off and the company image is set to INVISIBLE, which
        // keeps its layout space; payment method 8 is then forced.
        if (roomReserve.isInLimit()) {
            mViewPaymentIdentity.findViewById(R.id.payment_method_company_image).setVisibility(View.INVISIBLE);
            mViewPaymentMethod.setPaymentMethod(8);
        }

    }

    /**
     * Opens company creation with request code 19; reset calls this when no company is selected.
     */
    protected void fetchUserInfo() {
        Intent intent = new Intent(getActivity(), CompanyCreateActivity.class);
        startActivityForResult(intent, 19);
    }

    /**
     * Passes the company list, the current choice and the booking details (room, date, hours, and
     * isLong when meeting type is 0) to the company picker under request code 18. Nothing is
     * opened while the reservation is in limit.
     */
    protected void openCompanyOrder() {
        if (roomReserve.isInLimit()) {
            return;
        }
        Intent intent = new Intent(getActivity(), OrderCompanyActivity.class);
        intent.putExtra("postCompanyList", roomReserve.getList());
        intent.putExtra("postCompanySelect", getCompanyInfo());
        intent.putExtra("meetingRoomId", roomReserve.getMeetingRoomId());
        intent.putExtra("startTime", roomReserve.getSelectDate());
        intent.putExtra("orderTimeLength", roomReserve.getHours());
        intent.putExtra("isLong", roomReserve.getMeetingType() == 0);
        startActivityForResult(intent, 18);
    }

    /**
     * 1 selects personal coupons and any other value selects company coupons. Nothing happens when
     * there is no reservation or it is in limit.
     */
    @Override
    public void onPaymentMethodChanged(int paymentMethod) {
        if (roomReserve == null) {
            return;
        }
        if (roomReserve.isInLimit()) {
            return;
        }
        if (paymentMethod == 1) {
            refreshPersonalCoupons();
        } else {
            refreshCompanyCoupons();
        }
        if (getSummaryListener() != null) {
            getSummaryListener().onZhimaAuthorized();
        }
    }

    /**
     * Rebuilds the company coupon list in place. Coupons are loaded only when the reservation is
     * not in limit and coupons are enabled. The recommended coupons and count come from the
     * identity view's selected company, not from getCompanyInfo. Either way the payment method is
     * reset to 2 and identity 2 is shown.
     */
    private void refreshCompanyCoupons() {
        companyCoupons.clear();
        mViewPaymentIdentity.setUserCoupon(roomReserve.getIsCoupons() == 1);
        if (!roomReserve.isInLimit() && roomReserve.getIsCoupons() == 1) {
            int couponCount = 0;
            if (getCompanyInfo() != null) {
                // Only accountAuth 0 loads coupons; any other value leaves the list empty and the
                // count at 0.
                if (getCompanyInfo().getAccountAuth() == 0) {
                    if (mViewPaymentIdentity.getSelectedCompanyInfo().getRecommendCoupons() != null
                            && mViewPaymentIdentity.getSelectedCompanyInfo().getRecommendCoupons().size() > 0) {
                        companyCoupons.addAll(mViewPaymentIdentity.getSelectedCompanyInfo().getRecommendCoupons());
                    }
                    couponCount = mViewPaymentIdentity.getSelectedCompanyInfo().getCouponNum();
                }
            }
            setCouponCode(couponCount);
            replaceCoupons(companyCoupons);
        }
        refreshPaymentMethod();
        mViewPaymentMethod.setCurrentIdentity(2);
    }

    /**
     * Replaces personalCoupons with a new list instead of clearing it, so earlier holders of the
     * old list keep its contents. The coupon count is read whenever a personal coupon exists, even
     * with coupons turned off.
     */
    private void refreshPersonalCoupons() {
        int couponCount;
        personalCoupons = new ArrayList<>();
        mViewPaymentIdentity.setUserCoupon(roomReserve.getIsCoupons() == 1);
        if (roomReserve.getIsCoupons() == 1 && roomReserve.getPersonalCoupon() != null) {

            if (roomReserve.getPersonalCoupon().getRecommendCoupons() != null && !roomReserve.getPersonalCoupon().getRecommendCoupons().isEmpty()) {
                if (personalCoupons == null || personalCoupons.isEmpty()) {
                    personalCoupons.addAll(roomReserve.getPersonalCoupon().getRecommendCoupons());
                }
            }
        }
        couponCount = roomReserve.getPersonalCoupon() != null ? roomReserve.getPersonalCoupon().getCouponNum() : 0;
        setCouponCode(couponCount);
        replaceCoupons(personalCoupons);
        // If the identity view's payment method is 16, flag 16 is added and its countdown is
        // updated.
        if (mViewPaymentIdentity.getPaymentMethod() == 16) {
            mViewPaymentIdentity.addPaymentFlag(16);
            mViewPaymentIdentity.updateCountTime();
        }
        // Personal identity always resets to payment method 2 and refreshes the Zhima status from
        // the reservation.
        mViewPaymentMethod.setPaymentMethod(2);
        mViewPaymentMethod.setZhimaStatus(roomReserve.getZhimaStatus());
        mViewPaymentMethod.setCurrentIdentity(1);
    }

    @Override
    public void onPaymentMethodSelected(int payMethod) {
        if (getSummaryListener() != null) {
            getSummaryListener().onZhimaAuthorized();
        }
    }

    /**
     * With no company selected this leads to company creation; otherwise it opens company order
     * selection.
     */
    @Override
    public void reset() {
        if (getCompanyInfo() == null) {
            fetchUserInfo();
        } else {
            openCompanyOrder();
        }
    }

    @Override
    public boolean isDeductionShown() {
        return true;
    }

    /**
     * Stores the result both here and in the static fields of MeetingroomOrderConfirmActivity.
     * useDeduction and deductionEnabled both receive isUse.
     */
    @Override
    public void onDeductionResult(boolean isUse, DeductionDetail deductionDetail) {
        useDeduction = isUse;
        this.deductionDetail = deductionDetail;
        MeetingroomOrderConfirmActivity.useDeduction = isUse;
        MeetingroomOrderConfirmActivity.deductionEnabled = isUse;
        MeetingroomOrderConfirmActivity.deductionDetail = deductionDetail;

        if (getSummaryListener() != null) {
            getSummaryListener().onZhimaAuthorized();
        }
    }

    /**
     * Opens the coupon picker with request code 17. The params map from setCouponParams must
     * already be set; it is written in place, so the caller's map also gets couponType,
     * couponCacheKey and, for companies, companyId. For the company identity nothing opens until a
     * company is selected.
     */
    @Override
    public void onDismiss() {
        if (mViewPaymentIdentity.getCurrentIdentity() == 1) {
            params.put("couponType", "1");
            params.put("couponCacheKey", roomReserve.getCouponCacheKey());
            Intent intent = new Intent(getActivity(), RentHourCouponActivity.class);
            intent.putExtra("params", params);
            intent.putExtra("price", roomReserve.getTotalPrice());
            intent.putExtra("SelectCouponVo", getCoupons());
            startActivityForResult(intent, 17);
        } else {
            if (getCompanyInfo() != null) {
                params.put("couponType", "2");
                params.put("couponCacheKey", roomReserve.getCouponCacheKey());
                params.put("companyId", String.valueOf(getCompanyInfo().getId()));
                Intent intent2 = new Intent(getActivity(), RentHourCouponActivity.class);
                intent2.putExtra("params", params);
                if (useDeduction) {
                    // The price is the total times the deduction proportion; for example, a total
                    // of 200.00 with a proportion of 0.5 gives 100.000.
                    intent2.putExtra("price", roomReserve.getTotalPrice().multiply(BigDecimal.valueOf(deductionDetail.getDeductionProportion())));
                } else {
                    intent2.putExtra("price", roomReserve.getTotalPrice());
                }
                intent2.putExtra("SelectCouponVo", getCoupons());

                startActivityForResult(intent2, 17);
            }
        }
    }

    /**
     * Every change of company, including the one in bindRoomReserve, reloads the company coupons
     * right away.
     */
    @Override
    public void setCompanyInfo(CompanyVo vo) {
        super.setCompanyInfo(vo);
        refreshCompanyCoupons();
    }

    /**
     * Resets the payment method to 2 and asks the summary listener to refresh through
     * onZhimaAuthorized.
     */
    private void refreshPaymentMethod() {
        mViewPaymentMethod.setPaymentMethod(2);
        if (getSummaryListener() != null) {
            getSummaryListener().onZhimaAuthorized();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the lower 16 bits carry this fragment's own request code
        if ((requestCode & 0xFFFF) == 18) {
            // After the company picker returns OK, only the payment method and summary are
            // refreshed here.
            if (resultCode == Activity.RESULT_OK) {
                refreshPaymentMethod();
            }
        }
        if ((requestCode & 0xFFFF) == 17) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the intent is assumed to be present. The coupons go to whichever
                // identity is current when the picker returns.
                ArrayList<CouponVo> temp = data.getParcelableArrayListExtra("CouponVo");
                if (mViewPaymentIdentity.getCurrentIdentity() == 1) {
                    personalCoupons.clear();
                    if (temp != null) {
                        personalCoupons.addAll(temp);
                    }
                    if (couponListener != null) {
                        couponListener.onCouponChanged(false);
                    }
                } else {
                    companyCoupons.clear();
                    if (temp != null) {
                        companyCoupons.addAll(temp);
                    }
                    // The static field gets the same list object, so a later clear in
                    // refreshCompanyCoupons also empties what the confirm screen sees.
                    MeetingroomOrderConfirmActivity.selectedCoupons = companyCoupons;
                    if (couponListener != null) {
                        couponListener.onCouponChanged(true);
                    }
                }
            }
        }

    }

    public void setCouponParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void setCouponChangeListener(CouponChangeListener listener) {
        couponListener = listener;
    }
}
