/*
 * Shows a paged list of shop refund orders and opens the detail screen for a tapped one. Each page
 * comes from ShopManager.getRefundList and goes to onDataLoaded unchanged; the page == 1 flag is
 * passed to requestData on every load.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter.OnItemClickListener;
import cn.lanlarex.www.ui.buy.adapter.ShopRefundAdapter;
import cn.lanlarex.www.ui.buy.models.ShopRefundOrderVo;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

public class ShopRefundListFragment
	extends LoadListFragment<ShopRefundOrderVo>
	implements OnItemClickListener
{
	@Override
	protected void loadData(int page)
	{
		getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<ShopRefundOrderVo>>>() {}.getType(), page == 1, new HttpErrorCallback<ResponseBean<List<ShopRefundOrderVo>>>()
		{
			@Override
			public void onResponse(ResponseBean<List<ShopRefundOrderVo>> response)
			{
				ShopRefundListFragment.this.onDataLoaded(response);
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
		ShopRefundAdapter adapter = new ShopRefundAdapter();
		// Routes item taps on the adapter to onItemClick2.
		adapter.setListener(this);
		return adapter;
	}
	
	@Override
	protected Observable createRequest(int page)
	{
		return ShopManager.getInstance().getRefundList(page);
	}
	
	@Override
	public void onItemClick2(int position)
	{
		// The order is passed whole in the intent under "ShopRefundOrderVo" for ShopRefundActivity
		// to read.
		ShopRefundOrderVo order = ((ShopRefundAdapter)getAdapter()).getItem(position);
		Intent intent = new Intent(getActivity(), ShopRefundActivity.class);
		intent.putExtra("ShopRefundOrderVo", order);
		startActivity(intent);
	}
	
	@Override
	public boolean onItemLongClick(int position)
	{
		return false;
	}
}
