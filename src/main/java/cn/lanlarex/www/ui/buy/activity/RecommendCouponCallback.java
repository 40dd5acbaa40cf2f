/*
 * Applies a server recommendation to the coupon picker. The recommended coupons replace the
 * fragment's selection, and page 1 is reloaded so CouponListCallback puts them first. An empty
 * recommendation shows a toast and reloads nothing, though selectedCoupons is already that empty
 * list by then.
 */
package cn.lanlarex.www.ui.buy.activity;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.RecommendCouponVo;
import cn.lanlarex.www.utils.ToastUtil;

import cn.lanlarex.businessbase.beans.CouponVo;

class RecommendCouponCallback extends BaseListFragment<CouponVo>.ListCallback<RecommendCouponVo> {
    final CouponSelectFragment fragment;

    RecommendCouponCallback(CouponSelectFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(RecommendCouponVo response) {
        fragment.selectedCoupons = response.getRecommendCoupons();
        if(fragment.selectedCoupons.isEmpty()){
            ToastUtil.show(fragment.getActivity(),R.string.text_recommended_null);
            return;
        }
        fragment.loadData(1);
    }
}
