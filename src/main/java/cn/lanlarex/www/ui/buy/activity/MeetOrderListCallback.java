/*
 * Passes each parsed page of meeting-room orders unchanged to the owning MeetOrderListFragment2's
 * onDataLoaded, bound to that fragment as an inner callback.
 */
package cn.lanlarex.www.ui.buy.activity;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.ui.buy.models.OrderMeetVO;

import java.util.List;

class MeetOrderListCallback extends BaseListFragment<OrderMeetVO>.ListCallback<ResponseBean<List<OrderMeetVO>>> {
    final MeetOrderListFragment2 fragment;

    MeetOrderListCallback(MeetOrderListFragment2 fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseBean<List<OrderMeetVO>> response) {
        fragment.onDataLoaded(response);
    }
}
