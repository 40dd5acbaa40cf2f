/*
 * Relays the coupon list reply from the request started in CouponAvailableFragment.loadData back
 * to that fragment's onDataLoaded.
 */
package cn.lanlarex.www.ui.coupon;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;

import cn.lanlarex.businessbase.beans.CouponVo;

import java.util.List;

class CouponAvailableFragmentCallback extends BaseListFragment<CouponVo>.ListCallback<ResponseBean<List<CouponVo>>> {
    final CouponAvailableFragment outer;

    CouponAvailableFragmentCallback(CouponAvailableFragment couponavailablefragment) {
        // The qualified super() call makes the given fragment the enclosing instance, which Java
        // requires for an inner class of BaseListFragment.
        couponavailablefragment.super();
        this.outer = couponavailablefragment;
    }

    @Override
    public void onResponse(ResponseBean<List<CouponVo>> responsebean) {
        outer.onDataLoaded(responsebean);
    }

}
