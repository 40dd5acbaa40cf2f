/*
 * Hands a loaded coupon list response to the owning fragment: onResponse casts the untyped result
 * to HttpResponse, and onDataLoaded passes it on to the fragment's onLoadSuccess.
 */
package cn.lanlarex.www.ui.coupon;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.beans.CouponVo;
import cn.lanlarex.urhttp.bean.HttpResponse;

import java.util.List;

class CouponDisableActivity$CouponDisableFragment$2 extends LoadListFragment<CouponVo>.ErrorCallback<HttpResponse<List<CouponVo>>> {
    final CouponDisableActivity.CouponDisableFragment fragment;

    CouponDisableActivity$CouponDisableFragment$2(CouponDisableActivity.CouponDisableFragment fragment) {
        // ErrorCallback is an inner class of LoadListFragment, so it has to be created on the
        // fragment as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object result) {
        this.onDataLoaded((HttpResponse) result);
    }

    public void onDataLoaded(HttpResponse<List<CouponVo>> response) {
        this.fragment.onLoadSuccess(response);
    }
}
