/*
 * Merges each fetched page of coupons with the coupons already selected before giving it to
 * CouponSelectFragment. Coupons are matched by coupon code, and any fetched coupon whose code is
 * already selected is dropped. On page 1 the selected coupons are then put at the head of the
 * list, so each shows once and first.
 */
package cn.lanlarex.www.ui.buy.activity;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;

import cn.lanlarex.businessbase.beans.CouponVo;

import java.util.Iterator;
import java.util.List;

class CouponListCallback extends BaseListFragment<CouponVo>.ListCallback<ResponseBean<List<CouponVo>>> {
    final CouponSelectFragment fragment;
    final int page;

    CouponListCallback(CouponSelectFragment fragment, int page) {
        fragment.super();
        this.fragment = fragment;
        this.page=page;
    }

    @Override
    public void onResponse(ResponseBean<List<CouponVo>> response) {
        List<CouponVo> list ;
        list = response.getResult();
        // An Iterator lets matches be removed during the walk. For example, fetched codes A, B, C
        // with B selected become A, C on a later page, or B, A, C on page 1.
        Iterator<CouponVo> iterator=list.iterator();
        while (iterator.hasNext()) {
            CouponVo vo = iterator.next();
            for (int i=0;i<fragment.selectedCoupons.size();i++) {
                if(vo.getCouponCode().equals(fragment.selectedCoupons.get(i).getCouponCode())){
                    iterator.remove();
                }
            }
        }
        if(page==1){
            list.addAll(0,fragment.selectedCoupons);
        }
        response.setResult(list);
        fragment.onDataLoaded(response);
        // Only a first-page load tells the activity whether anything is selected and redraws the
        // whole list so the selection marks show.
        if(page==1){
            fragment.updateSelectionState(fragment.couponAdapter.getCoupons().size() != 0);
            fragment.couponAdapter.notifyDataSetChanged();
        }
    }
}
