/*
 * List screen that shows rows handed in from outside instead of loading pages itself.
 * onFirstCreate looks up the same three views as the paged list, then initLayout sets the refresh
 * style and listener, adds any extra view to the no-data frame and installs the subclass adapter
 * with whatever dataList holds. setData stores the list and, once the adapter exists, pushes it in
 * and updates the no-data frame; a list set before the view is built is picked up by initRecycler.
 * Pull-to-refresh calls the empty onRefreshData hook.
 */
package cn.lanlarex.businessbase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.businessbase.refresh.RefreshLayoutFactory;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.CartItemAnimator;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;

import java.util.List;

public abstract class BaseRefreshFragment<T> extends BaseFragment implements ItemClickAdapter.OnItemClickListener, RefreshEventListener {

    private static final String LOG_TAG = "j";

    protected FrameLayout noDataLayout;
    protected RecyclerView recyclerView;
    protected MaterialRefreshLayout refreshLayout;
    public BaseListFragment.BaseListAdapter adapter;
    public List<T> dataList;
    private ItemClickAdapter.OnItemClickListener scrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, R.layout.fragment_load_list);
    }

    @Override
    public void onFirstCreate() {
        noDataLayout = (FrameLayout) getView().findViewById(R.id.no_data_layout);
        recyclerView = (RecyclerView) getView().findViewById(R.id.list_view);
        refreshLayout = (MaterialRefreshLayout) getView().findViewById(R.id.refresh_layout);
        initLayout();
    }

    @Override
    public void initLayout() {
        initRefresh();
        initNoDataView();
        initRecycler();
    }

    private void initRefresh() {
        refreshLayout.setRefreshStyle(RefreshLayoutFactory.getInstance().createRefreshLayout(getActivity()));
        refreshLayout.setMaterialRefreshListener(this);
        // Finger refresh stays off unless a subclass overrides isFingerRefreshEnabled.
        refreshLayout.setCanFingerRefresh(isFingerRefreshEnabled());
    }

    protected View createExtraView(LayoutInflater inflater)
    {
        return null;
    }

    private void initNoDataView() {
        View extraView = createExtraView(LayoutInflater.from(getContext()));
        if (extraView == null) {
            return;
        }
        noDataLayout.addView(extraView);
    }

    public boolean isFingerRefreshEnabled() {
        return false;
    }

    private void initRecycler() {
        adapter = createAdapter();
        // dataList may still be null here, which gives an empty adapter; state -104 is set once
        // and not changed elsewhere in this class.
        adapter.setData(dataList);
        adapter.setState(-104);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new CartItemAnimator());
        recyclerView.setLayoutManager(createLayoutManager());
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        // Shows the no-data frame at once when the initial list is empty or null.
        updateEmptyState(adapter.getDataCount());
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new ABaseLinearLayoutManager(getActivity());
    }

    protected RecyclerView.ItemDecoration createItemDecoration()
    {
        return null;
    }

    public void setData(List<T> list) {
        dataList = list;
        // Before the view is built there is no adapter, so only dataList is kept.
        if (adapter != null) {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
            updateEmptyState(adapter.getDataCount());
        }
    }

    protected abstract BaseListFragment.BaseListAdapter createAdapter();

    @Override
    public void loadMore() {

    }

    @Override
    public void onRefresh(MaterialRefreshLayout refreshLayout) {
        onRefreshData();
    }

    protected void onRefreshData(){

    }

    public void updateEmptyState(int set) {
        // A count of 0 shows the no-data frame; any other count hides it.
        boolean empty = set == 0;
        noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public BaseListFragment.BaseListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onItemClick2(int position) {
        if (scrollListener != null) {
            scrollListener.onItemClick2(position);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Long clicks report false when no listener is set.
        if (scrollListener != null) {
            return scrollListener.onItemLongClick(position);
        }
        return false;
    }

}
