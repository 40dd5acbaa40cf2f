package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter.OnItemClickListener;
import cn.lanlarex.www.ui.buy.adapter.StationRefundAdapter;
import cn.lanlarex.www.ui.buy.models.OrderRefundStationVO;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

/**
 * Paged list of station refund orders. Tapping one opens RentRefundDetailActivity.
 */
public class StationRefundListFragment
	extends LoadListFragment<OrderRefundStationVO>
	implements OnItemClickListener
{
	@Override
	protected void loadData(int paramInt)
	{
		// The third argument is true only for page one, matching the page number used to build the
		// request.
		getParentActivity().requestData(createItemDecoration(paramInt), new TypeToken<ResponseBean<List<OrderRefundStationVO>>>() {}.getType(), paramInt == 1, new HttpErrorCallback<ResponseBean<List<OrderRefundStationVO>>>()
		{
			@Override
			public void onResponse(ResponseBean<List<OrderRefundStationVO>> paramAnonymousResponseBean)
			{
				StationRefundListFragment.this.onDataLoaded(paramAnonymousResponseBean);
			}
		});
	}
	
	@Override
	protected View createEmptyView(LayoutInflater paramLayoutInflater)
	{
		return createNoDataView(paramLayoutInflater);
	}
	
	@Override
	protected LoadListFragment.LoadListAdapter createAdapter()
	{
		StationRefundAdapter localStationRefundAdapter = new StationRefundAdapter();
		localStationRefundAdapter.setListener(this);
		return localStationRefundAdapter;
	}
	
	@Override
	protected Observable createItemDecoration(int paramInt)
	{
		return RentManager.getInstance().getNewRefundList(paramInt);
	}
	
	@Override
	public void onItemClick2(int paramInt)
	{
		OrderRefundStationVO localOrderRefundStationVO = ((StationRefundAdapter)getAdapter()).getItem(paramInt);
		Intent localIntent = new Intent(getActivity(), RentRefundDetailActivity.class);
		// Passes both the id and the whole item, plus a type of 1, to the detail screen.
		localIntent.putExtra("refundId", localOrderRefundStationVO.getId());
		localIntent.putExtra("OrderRefundStationVO", localOrderRefundStationVO);
		localIntent.putExtra("type", 1);
		startActivity(localIntent);
	}
	
	@Override
	public boolean onItemLongClick(int paramInt)
	{
		return false;
	}
}
