/*
 * Shows a fixed, already-known list in the same layout as LoadListFragment, reusing its
 * LoadListAdapter but with no paging. initList hands the items to the adapter, sets it straight to
 * state -104 and toggles the no-data overlay. Items passed to setItems before the view exists are
 * only stored, and are applied when onFirstCreate builds the list. Pull-to-refresh is off unless
 * canFingerRefresh is overridden; when on, it calls refreshData.
 */
package cn.lanlarex.businessbase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.R2;
import cn.lanlarex.businessbase.refresh.RefreshStyleManager;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.CustomItemAnimator;
import cn.lanlarex.www.recyclerview.RecyclerItemTouchListener;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshListener;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * 静态列表
 */
public abstract class StaticListFragment<T> extends BaseFragment implements RecyclerItemTouchListener.OnItemClickListener,MaterialRefreshListener{
    private final static String TAG = StaticListFragment.class.getSimpleName();

    protected RecyclerView listView;
    protected MaterialRefreshLayout refreshLayout;
    protected FrameLayout noDataLayout;
    public LoadListFragment.LoadListAdapter adapter;
    private RecyclerItemTouchListener.OnItemClickListener listener;
    /**
     * Caller-supplied list. The adapter copies it, so changes to this list show up only after
     * another setItems call.
     */
    public List<T> items;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, R2.layout.fragment_load_list);
    }

    @Override
    public void onFirstCreate() {
        noDataLayout = (FrameLayout) getView().findViewById(R2.id.no_data_layout);
        listView = (RecyclerView) getView().findViewById(R2.id.list_view);
        refreshLayout = (MaterialRefreshLayout) getView().findViewById(R2.id.refresh_layout);
        initLayout();
    }


    @Override
    public void initLayout() {
        initRefresh();
        addEmptyView();
        initList();
    }

    private void initRefresh() {
        refreshLayout.setRefreshStyle(RefreshStyleManager.getInstance().getStyle(getActivity()));
        refreshLayout.setMaterialRefreshListener(this);
        // canFingerRefresh defaults to false, so the refresh gesture stays disabled unless a
        // subclass enables it.
        refreshLayout.setCanFingerRefresh(canFingerRefresh());
    }

    private void addEmptyView() {
        View view = createEmptyView(LayoutInflater.from(getContext()));
        if (view == null) {
            return;
        }
        noDataLayout.addView(view);
    }

    private void initList() {
        adapter =  createAdapter();
        adapter.setItems(items);
        // All data is present at once, so the adapter goes straight to state -104 instead of
        // waiting for pages.
        adapter.setState(-104);
        listView.setAdapter(adapter);
        listView.setItemAnimator(new CustomItemAnimator());
        listView.setLayoutManager(createLayoutManager());
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            listView.addItemDecoration(itemDecoration);
        }
        // Uses the adapter's copied count, so a null items list shows the empty overlay.
        setNoDataVisibility(adapter.getDataCount());

    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new ABaseLinearLayoutManager(getActivity());
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    protected abstract LoadListFragment.LoadListAdapter createAdapter();

    public void setItems(List<T> items) {

        this.items = items  ;
        // Before initList runs there is no adapter, so the stored items are applied there instead.
        if (adapter != null) {
            adapter.setItems(items  );
            adapter.notifyDataSetChanged();
            setNoDataVisibility(adapter.getDataCount());
        }

    }

    public void setNoDataVisibility(int count) {
        boolean noData = count == 0;
        int visibility = noData ? View.VISIBLE : View.GONE;
        // noDataLayout is assigned only in onFirstCreate, so this method must not be called
        // earlier.
        noDataLayout.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(noDataLayout, visibility);
    }


    public LoadListFragment.LoadListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        refreshData();
    }

    @Override
    public void onLoadMore() {

    }

    protected void refreshData() {

    }

    protected View createEmptyView(LayoutInflater inflater) {
        return null;
    }

    public boolean canFingerRefresh() {
        return false;
    }


    @Override
    public void onItemClick(int position) {
        // Clicks are forwarded only when a listener is set; without one, long clicks report false.
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        if (listener != null) {
            return listener.onItemLongClick(position);
        }
        return false;
    }

}
