/*
 * Shows a paged list of station refund records and opens RentRefundDetailActivity for a tapped
 * one. Each page comes from RentManager.getNewRefundList, and the response goes to onDataLoaded
 * unchanged.
 */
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

public class StationRefundListFragment
	extends LoadListFragment<OrderRefundStationVO>
	implements OnItemClickListener
{
	@Override
	protected void loadData(int page)
	{
		getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<OrderRefundStationVO>>>() {}.getType(), page == 1, new HttpErrorCallback<ResponseBean<List<OrderRefundStationVO>>>()
		{
			@Override
			public void onResponse(ResponseBean<List<OrderRefundStationVO>> response)
			{
				StationRefundListFragment.this.onDataLoaded(response);
			}
		});
	}
	
	@Override
	protected View createEmptyView(LayoutInflater inflater)
	{
		return createNoDataView(inflater);
	}
	
	@Override
	protected LoadListFragment.LoadListAdapter createAdapter()
	{
		StationRefundAdapter adapter = new StationRefundAdapter();
		// Routes item taps on the adapter to onItemClick2.
		adapter.setListener(this);
		return adapter;
	}
	
	@Override
	protected Observable createRequest(int page)
	{
		return RentManager.getInstance().getNewRefundList(page);
	}
	
	@Override
	public void onItemClick2(int position)
	{
		OrderRefundStationVO order = ((StationRefundAdapter)getAdapter()).getItem(position);
		Intent intent = new Intent(getActivity(), RentRefundDetailActivity.class);
		// The detail screen gets both the refund id and the whole record, with "type" set to 1.
		intent.putExtra("refundId", order.getId());
		intent.putExtra("OrderRefundStationVO", order);
		intent.putExtra("type", 1);
		startActivity(intent);
	}
	
	@Override
	public boolean onItemLongClick(int position)
	{
		return false;
	}
}
