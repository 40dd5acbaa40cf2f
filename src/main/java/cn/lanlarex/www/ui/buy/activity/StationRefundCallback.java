/*
 * Hands each parsed page of desk-rental refunds unchanged to the owning StationRefundFragment's
 * onDataLoaded, bound to that fragment as an inner callback.
 */
package cn.lanlarex.www.ui.buy.activity;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.ui.buy.models.OrderRefundStationVO;

import java.util.List;

class StationRefundCallback extends BaseListFragment<OrderRefundStationVO>.ListCallback<ResponseBean<List<OrderRefundStationVO>>> {
    final StationRefundFragment fragment;

    StationRefundCallback(StationRefundFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseBean<List<OrderRefundStationVO>> response) {
        fragment.onDataLoaded(response);
    }
}
