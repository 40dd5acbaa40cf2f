/*
 * Runs a paged list whose rows are data binding items. onCreate binds the inflated layout,
 * installs the adapter and sets this activity as the load listener, then starts a refresh. From
 * then on the list calls loadData with the page it wants. loadData passes requestData the request
 * for that page, the Gson type of the expected response and the list's callback.
 */
package com.brarevio.coin.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import com.brarevio.coin.CoinHttpClient;
import com.brarevio.coin.binding.ActivityUCoinHistoryBinding;
import com.brarevio.coin.binding.ItemUCoinHistoryBinding;
import com.brarevio.coin.model.UCoinHistoryVo;
import com.brarevio.infoflow.adapter.BaseListAdapter;
import com.brarevio.infoflow.widget.LoadListView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The signed-in user's U-coin changes, newest first, ten to a page (CoinHttpClient.getUCoinChangePage);
 * pull to refresh, scroll to load the next page.
 */
public class UCoinHistoryActivity extends BaseActivity implements LoadListView.OnLoadDataListener {
    private ActivityUCoinHistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUCoinHistoryBinding.bind(getLayoutInflater().inflate(R.layout.activity_u_coin_history, null), null);
        setContentView(binding.getRoot());
        initContent();
        // initContent must run first, so the adapter and the load listener are in place when the
        // refresh asks for data.
        binding.listView.getLoadListView().refresh();
    }

    @Override
    public void initContent() {
        binding.listView.getLoadListView().setAdapter(new HistoryAdapter());
        binding.listView.getLoadListView().setOnLoadDataListener(this);
    }

    @Override
    public void loadData(int page, ResponseCallback callback) {
        // With no stored user, the request goes out with user id 0.
        UserVo user = UserVo.get(this);
        requestData(CoinHttpClient.getInstance().getUCoinChangePage(user == null ? 0 : user.getId(), page),
                new TypeToken<ResponseBean<ArrayList<UCoinHistoryVo>>>() {
                }.getType(), false, callback);
    }

    /**
     * The holder keeps the row's binding, so bindItemHolder can set the record without looking
     * views up.
     */
    static class HistoryHolder extends ItemClickViewHolder {
        final ItemUCoinHistoryBinding binding;

        HistoryHolder(ItemUCoinHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class HistoryAdapter extends BaseListAdapter<UCoinHistoryVo> {

        @Override
        protected ItemClickViewHolder createItemHolder(ViewGroup parent, int viewType) {
            // The row is inflated against parent to get its layout parameters but is not attached;
            // the list adds it itself.
            return new HistoryHolder(ItemUCoinHistoryBinding.bind(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_u_coin_history, parent, false), null));
        }

        @Override
        protected void bindItemHolder(Context context, ItemClickViewHolder holder, int position) {
            ItemUCoinHistoryBinding item = ((HistoryHolder) holder).binding;
            item.setUCoinHistory(getItem(position));
            // Writes the row's views now instead of on the next frame, so a reused row does not
            // briefly show the record it held before.
            item.executePendingBindings();
        }
    }
}
