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

/**
 * Paged list of shop refund orders. Tapping one opens ShopRefundActivity and passes the whole
 * order as an extra.
 */
public class ShopRefundListFragment
	extends LoadListFragment<ShopRefundOrderVo>
	implements OnItemClickListener
{
	@Override
	protected void loadData(int paramInt)
	{
		// The third argument is true only for page one, matching the page number used to build the
		// request.
		getParentActivity().requestData(createItemDecoration(paramInt), new TypeToken<ResponseBean<List<ShopRefundOrderVo>>>() {}.getType(), paramInt == 1, new HttpErrorCallback<ResponseBean<List<ShopRefundOrderVo>>>()
		{
			@Override
			public void onResponse(ResponseBean<List<ShopRefundOrderVo>> paramAnonymousResponseBean)
			{
				ShopRefundListFragment.this.onDataLoaded(paramAnonymousResponseBean);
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
		ShopRefundAdapter localShopRefundAdapter = new ShopRefundAdapter();
		localShopRefundAdapter.setListener(this);
		return localShopRefundAdapter;
	}
	
	@Override
	protected Observable createItemDecoration(int paramInt)
	{
		// Only the page number goes into the request.
		return ShopManager.getInstance().getRefundList(paramInt);
	}
	
	@Override
	public void onItemClick2(int paramInt)
	{
		ShopRefundOrderVo localShopRefundOrderVo = ((ShopRefundAdapter)getAdapter()).getItem(paramInt);
		Intent localIntent = new Intent(getActivity(), ShopRefundActivity.class);
		localIntent.putExtra("ShopRefundOrderVo", localShopRefundOrderVo);
		startActivity(localIntent);
	}
	
	@Override
	public boolean onItemLongClick(int paramInt)
	{
		return false;
	}
}
