/*
 * Hands each parsed page of meeting-room refunds unchanged to the owning MeetRefundFragment's
 * onDataLoaded, bound to that fragment as an inner callback.
 */
package cn.lanlarex.www.ui.buy.activity;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.ui.buy.models.OrderRefundMeetVo;

import java.util.List;

class MeetRefundCallback extends BaseListFragment<OrderRefundMeetVo>.ListCallback<ResponseBean<List<OrderRefundMeetVo>>> {
    final MeetRefundFragment fragment;

    MeetRefundCallback(MeetRefundFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseBean<List<OrderRefundMeetVo>> response) {
        fragment.onDataLoaded(response);
    }
}
