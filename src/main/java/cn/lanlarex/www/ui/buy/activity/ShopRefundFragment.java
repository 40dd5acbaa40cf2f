/*
 * Shows a paged list of shop refund orders and opens ShopRefundActivity for the tapped one.
 * loadData requests a page through ShopManager with a type token for
 * ResponseBean<List<ShopRefundOrderVo>>. ShopRefundCallback returns the parsed page to
 * onDataLoaded, and the adapter reports taps back here.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import rx.Observable;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.buy.adapter.ShopRefundAdapter;
import cn.lanlarex.www.ui.buy.models.ShopRefundOrderVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ShopRefundFragment extends BaseListFragment<ShopRefundOrderVo> implements ItemClickAdapter.OnItemClickListener {
    @Override
    protected void loadData(int page) {
        // The boolean passed is true only for page 1.
        getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<ShopRefundOrderVo>>>() {
        }.getType(), page == 1, new ShopRefundCallback(this));
    }


    @Override
    protected View createExtraView(LayoutInflater inflater) {
        return createDefaultNoDataView(inflater);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        ShopRefundAdapter mRefundAdapter = new ShopRefundAdapter();
        mRefundAdapter.setListener(this);
        return mRefundAdapter;
    }

    @Override
    protected Observable createRequest(int page) {
        return ShopManager.getInstance().getRefundList(page);
    }

    @Override
    public void onItemClick2(int position) {
        ShopRefundAdapter mAdapter = (ShopRefundAdapter) getAdapter();
        ShopRefundOrderVo model = mAdapter.getItemAt(position);
        // Unlike the other refund lists, only the whole record is sent, under "ShopRefundOrderVo",
        // with no separate id or type.
        Intent intent = new Intent(getActivity(), ShopRefundActivity.class);
        intent.putExtra("ShopRefundOrderVo", model);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }
}
