package cn.lanlarex.www.ui.buy.adapter;

import cn.lanlarex.businessbase.beans.CouponVo;

import java.util.ArrayList;

/**
 * The coupon picker adapter under the name RentCouponListFragment uses: the chosen coupons are
 * the list kept by {@link CouponAdapter}.
 */
public class CouponListAdapter2 extends CouponAdapter {

    public ArrayList<CouponVo> getSelectedCoupons() {
        return getCoupons();
    }

    public void clearSelectedCoupons() {
        clearSelection();
    }
}
