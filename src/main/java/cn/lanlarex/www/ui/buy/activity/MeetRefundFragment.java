/*
 * Shows a paged list of meeting-room refund records and opens RentRefundDetailActivity for the
 * tapped one. loadData requests a page through RentManager with a type token for
 * ResponseBean<List<OrderRefundMeetVo>>. MeetRefundCallback returns the parsed page to
 * onDataLoaded, and the adapter reports taps back to this fragment.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import rx.Observable;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.buy.adapter.MeetRefundAdapter;
import cn.lanlarex.www.ui.buy.models.OrderRefundMeetVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MeetRefundFragment extends BaseListFragment<OrderRefundMeetVo> implements ItemClickAdapter.OnItemClickListener {
    @Override
    protected void loadData(int page) {
        // The boolean passed is true only for page 1.
        getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<OrderRefundMeetVo>>>() {
        }.getType(), page == 1, new MeetRefundCallback(this));
    }


    @Override
    protected View createExtraView(LayoutInflater inflater) {
        return createDefaultNoDataView(inflater);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        MeetRefundAdapter mRefundAdapter = new MeetRefundAdapter();
        mRefundAdapter.setListener(this);
        return mRefundAdapter;
    }

    @Override
    protected Observable createRequest(int page) {
        return RentManager.getInstance().getMeetingRoomRefundList(page);
    }

    @Override
    public void onItemClick2(int position) {
        MeetRefundAdapter mAdapter = (MeetRefundAdapter) getAdapter();
        OrderRefundMeetVo model = mAdapter.getItemAt(position);
        // The detail screen is shared with StationRefundFragment. Here it gets the refund id, the
        // whole record under "OrderRefundMeetVo" and type 0, where that fragment sends type 1.
        Intent intent = new Intent(getActivity(), RentRefundDetailActivity.class);
        intent.putExtra("refundId", model.getRefundId());
        intent.putExtra("OrderRefundMeetVo", model);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }
}
