/*
 * Base fragment showing a fixed list in a RecyclerView, with pull-to-refresh and an empty-state
 * layout. onCreateView inflates fragment_load_list and binds the three fields. onFirstCreate then
 * runs initLayout, which sets up the refresh style, the empty view and the list, in that order.
 * Data comes in through setData or setLoadedData, and each recounts the adapter to show or hide
 * mNoDataLayout. A pull calls the loadData hook, and a failed request made with RequestCallback
 * goes to onRequestError.
 */
package cn.lanlarex.www.base;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.urhttp.model.ResponseError;
import cn.lanlarex.www.R;
import cn.lanlarex.www.network.HttpCallback;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.NoAlphaItemAnimator;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshListener;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import cn.lanlarex.www.ui.utils.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

public abstract class StaticListFragment<T> extends BaseFragment implements RefreshListener {
    private static final String TAG = StaticListFragment.class.getSimpleName();
    @Bind(R.id.no_data_layout)
    FrameLayout mNoDataLayout;

    @Bind(R.id.list_view)
    RecyclerView mListView;
    @Bind(R.id.refresh_layout)
    MaterialRefreshLayout mRefreshLayout;
    /**
     * Built once in initListView from createAdapter; it stays null until initLayout has run.
     */
    private LoadListFragment.BaseListAdapter adapter;
    /**
     * Holds data handed to setData before the list exists, so initListView can put it into the new
     * adapter.
     */
    private List<T> dataList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = initView(inflater, container, R.layout.fragment_load_list);
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    /**
     * getView is non-null only after onCreateView has returned, so call this no earlier.
     */
    protected void setBackgroundColorRes(int resId) {
        getView().setBackgroundColor(getResources().getColor(resId));
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // initRefreshLayout sets a fresh URLayout, so a setRefreshColor made before initLayout is
        // replaced here; call it afterwards.
        initRefreshLayout();
        initNoDataView();
        initListView();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshStyle(new URLayout(getActivity()));
        mRefreshLayout.setMaterialRefreshListener(this);
        // canFingerRefresh is read only here, once, so an override has to give its answer by the
        // time initLayout runs.
        mRefreshLayout.setCanFingerRefresh(canFingerRefresh());
    }

    /**
     * Gives the pull-down refresh circle the colour of the given colour resource.
     */
    protected void setRefreshColor(int colorRes) {
        URLayout style = new URLayout(getActivity());
        style.setInnerCircleColor(getResources().getColor(colorRes));
        mRefreshLayout.setRefreshStyle(style);
    }

    public boolean canFingerRefresh() {
        return false;
    }

    /**
     * Returning null adds no decoration; a subclass overrides this to add one.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    private void initNoDataView() {
        View view = createNoDataView(LayoutInflater.from(getContext()));
        if (view != null) {
            mNoDataLayout.addView(view);
        }
    }

    private void initListView() {
        // createAdapter must not return null, since the next line calls it directly; dataList may
        // still be null here if setData has not been called.
        adapter = createAdapter();
        adapter.setItems(dataList);
        adapter.setFootState(-104);
        mListView.setAdapter(adapter);
        mListView.setItemAnimator(new NoAlphaItemAnimator());
        mListView.setLayoutManager(createLayoutManager());
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            mListView.addItemDecoration(decoration);
        }
        // Sets the empty view to match whatever data the adapter took from dataList, e.g. none
        // gives a visible empty layout.
        updateNoDataVisibility(adapter.getDataCount());
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        return new ABaseLinearLayoutManager(getActivity());
    }

    /**
     * Returning null leaves mNoDataLayout without a child view.
     */
    protected View createNoDataView(LayoutInflater inflater) {
        return null;
    }


    public void setData(List<T> data) {
        this.dataList = data;
        // Before initLayout the list is only stored; initListView applies it later.
        if (adapter != null) {
            adapter.setItems(data);
            adapter.notifyDataSetChanged();
            updateNoDataVisibility(adapter.getDataCount());
        }
    }

    /**
     * A count of 0 makes mNoDataLayout VISIBLE and any other count, e.g. 3, makes it GONE.
     */
    private void updateNoDataVisibility(int count) {
        boolean hasData = count != 0;
        mNoDataLayout.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    protected abstract LoadListFragment.BaseListAdapter createAdapter();


    public LoadListFragment.BaseListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // Pulling the list calls loadData, which does nothing unless a subclass overrides it.
        loadData();
    }

    public void setLoadedData(ArrayList<T> data) {
        // Ends the refresh animation before the new items are shown.
        mRefreshLayout.finishRefresh();
        mNoDataLayout.setVisibility(View.GONE);
        adapter.setItems(data);
        updateNoDataVisibility(adapter.getDataCount());
    }


    protected void loadData() {

    }


    protected RecyclerView.Adapter getHeaderAdapter() {
        return null;
    }

    /**
     * Dismisses the loading dialog and ends the refresh, then shows the empty layout and hands the
     * error to the parent activity.
     */
    protected void onRequestError(ResponseError responseError) {
        LoadingDialogs.dismissLoading(getActivity());
        mRefreshLayout.finishRefresh();
        mNoDataLayout.setVisibility(View.VISIBLE);
        getParentActivity().onRequestError(responseError);
    }

    /**
     * Inner, non-static class, so it is created from a fragment instance; its own T is separate
     * from the fragment's T. onError sends each error to onRequestError and returns true.
     */
    public abstract class RequestCallback<T> extends HttpCallback<T> {
        @Override
        public boolean onError(ResponseError err) {
            StaticListFragment.this.onRequestError(err);
            return true;
        }
    }

}
