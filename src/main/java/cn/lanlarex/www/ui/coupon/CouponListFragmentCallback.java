/*
 * Relays the company coupon reply from the request started in CouponListFragment.loadData back to
 * that fragment's onDataLoaded.
 */
package cn.lanlarex.www.ui.coupon;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;

import cn.lanlarex.businessbase.beans.CouponVo;

import java.util.List;

class CouponListFragmentCallback extends BaseListFragment<CouponVo>.ListCallback<ResponseBean<List<CouponVo>>> {
    final CouponListFragment outer;

    CouponListFragmentCallback(CouponListFragment couponListFragment) {
        // The qualified super() call binds this inner ListCallback to the given fragment as its
        // enclosing instance.
        couponListFragment.super();
        this.outer = couponListFragment;
    }

    @Override
    public void onResponse(ResponseBean<List<CouponVo>> responsebean) {
        outer.onDataLoaded(responsebean);
    }

}
