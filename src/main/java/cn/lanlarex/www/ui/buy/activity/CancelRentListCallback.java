/*
 * Hands each parsed page of cancelled-rent records unchanged to the owning
 * CancelRentListFragment's onDataLoaded.
 */
package cn.lanlarex.www.ui.buy.activity;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.ui.buy.models.CancelRentListVo;

import java.util.List;

class CancelRentListCallback extends BaseListFragment<CancelRentListVo>.ListCallback<ResponseBean<List<CancelRentListVo>>> {
    final CancelRentListFragment fragment;

    CancelRentListCallback(CancelRentListFragment fragment) {
        // ListCallback is an inner class of BaseListFragment, so the fragment passed in must also
        // serve as the outer instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseBean<List<CancelRentListVo>> response) {
        fragment.onDataLoaded(response);
    }
}
