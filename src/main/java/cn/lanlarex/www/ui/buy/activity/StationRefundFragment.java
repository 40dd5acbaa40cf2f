/*
 * Shows a paged list of desk-rental refund records and opens the shared RentRefundDetailActivity
 * for the tapped one. loadData requests a page through RentManager with a type token for
 * ResponseBean<List<OrderRefundStationVO>>. StationRefundCallback returns the parsed page to
 * onDataLoaded, and the adapter reports taps back here.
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
import cn.lanlarex.www.ui.buy.adapter.StationRefundAdapter;
import cn.lanlarex.www.ui.buy.models.OrderRefundStationVO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StationRefundFragment extends BaseListFragment<OrderRefundStationVO> implements ItemClickAdapter.OnItemClickListener {
    @Override
    protected void loadData(int page) {
        // The boolean passed is true only for page 1.
        getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<OrderRefundStationVO>>>() {
        }.getType(), page == 1, new StationRefundCallback(this));
    }


    @Override
    protected View createExtraView(LayoutInflater inflater) {
        return createDefaultNoDataView(inflater);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        StationRefundAdapter mRefundAdapter = new StationRefundAdapter();
        mRefundAdapter.setListener(this);
        return mRefundAdapter;
    }

    @Override
    protected Observable createRequest(int page) {
        return RentManager.getInstance().getNewRefundList(page);
    }

    @Override
    public void onItemClick2(int position) {
        StationRefundAdapter mAdapter = (StationRefundAdapter) getAdapter();
        OrderRefundStationVO model = mAdapter.getItemAt(position);
        // The record's id is sent as "refundId", and the whole record goes under
        // "OrderRefundStationVO" with type 1, where MeetRefundFragment sends type 0.
        Intent intent = new Intent(getActivity(), RentRefundDetailActivity.class);
        intent.putExtra("refundId", model.getId());
        intent.putExtra("OrderRefundStationVO", model);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }
}
