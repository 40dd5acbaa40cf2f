/*
 * Hands each parsed page of shop refund orders unchanged to the owning ShopRefundFragment's
 * onDataLoaded, bound to that fragment as an inner callback.
 */
package cn.lanlarex.www.ui.buy.activity;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.ui.buy.models.ShopRefundOrderVo;

import java.util.List;

class ShopRefundCallback extends BaseListFragment<ShopRefundOrderVo>.ListCallback<ResponseBean<List<ShopRefundOrderVo>>> {
    final ShopRefundFragment fragment;

    ShopRefundCallback(ShopRefundFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseBean<List<ShopRefundOrderVo>> response) {
        fragment.onDataLoaded(response);
    }
}
