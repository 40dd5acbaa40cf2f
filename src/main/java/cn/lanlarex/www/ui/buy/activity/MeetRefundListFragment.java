/*
 * Shows a paged list of meeting-room refunds and opens a refund detail screen for a tapped row.
 * loadData passes the Observable from createRequest to the parent activity, marks page 1 as the
 * first load, and gives the list response to onDataLoaded. The adapter's click callback lands in
 * onItemClick2.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter.OnItemClickListener;
import cn.lanlarex.www.ui.buy.adapter.MeetRefundAdapter;
import cn.lanlarex.www.ui.buy.models.OrderRefundMeetVo;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

/**
 * 会议退款
 */
public class MeetRefundListFragment extends LoadListFragment<OrderRefundMeetVo> implements OnItemClickListener {
    @Override
    protected void loadData(int page) {
        // The flag is true only for page 1, so the first page is told apart from later pages.
        getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<OrderRefundMeetVo>>>() {
        }.getType(), page == 1, new HttpErrorCallback<ResponseBean<List<OrderRefundMeetVo>>>() {


            @Override
            public void onResponse(ResponseBean<List<OrderRefundMeetVo>> response) {
                onDataLoaded(response);
            }
        });
    }

    @Override
    protected View createEmptyView(LayoutInflater mInflater) {
        return  createNoDataView( mInflater );
    }

    @Override
    protected LoadListAdapter createAdapter() {
        MeetRefundAdapter mAdapter = new MeetRefundAdapter();
        // Registers this fragment so that taps on a row reach onItemClick2.
        mAdapter.setListener(this);
        return mAdapter;
    }

    @Override
    protected Observable createRequest(int page) {
        return RentManager.getInstance().getMeetingRoomRefundList(page);
    }

    @Override
    public void onItemClick2(int position) {
        // The row comes from the adapter made in createAdapter, so the cast holds as long as that
        // method returns a MeetRefundAdapter.
        OrderRefundMeetVo meetVo = ((MeetRefundAdapter) getAdapter()).getItem(position);
        Intent intent=new Intent(getActivity(),RentRefundDetailActivity.class);
        intent.putExtra("refundId",meetVo.getRefundId());
        intent.putExtra("OrderRefundMeetVo",meetVo);
        // The detail screen receives the refund id, the whole row and type 0.
        intent.putExtra("type",0);
        startActivity( intent );
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Long presses are not consumed.
        return false;
    }
}
