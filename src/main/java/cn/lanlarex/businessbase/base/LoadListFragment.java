/*
 * Drives a paged, pull-to-refresh RecyclerView list. A refresh or doAlways resets to page 1 and
 * calls the subclass's loadData, and scrolling to the bottom asks for the next page unless the
 * adapter reports the end or a load in progress. The subclass reports results through onDataLoaded
 * or, via HttpErrorCallback, onLoadError. These update the page counter, the adapter's footer and
 * state codes, and the no-data overlay. The page field is shared state: onRefresh sets it,
 * loadNextPage raises it and onLoadError rolls it back. onFirstCreate must run before any refresh,
 * because the handlers use the adapter and views it sets up.
 */
package cn.lanlarex.businessbase.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.R2;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.refresh.RefreshStyleManager;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.BaseViewHolder;
import cn.lanlarex.www.recyclerview.CustomItemAnimator;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.recyclerview.LoadMoreViewHolder;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshListener;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有刷新加载的列表
 */
public abstract class LoadListFragment<T> extends BaseFragment implements LoadMoreListener, MaterialRefreshListener {
    private final static String TAG = LoadListFragment.class.getSimpleName();
    protected RecyclerView listView;
    protected MaterialRefreshLayout refreshLayout;
    protected FrameLayout noDataLayout;
    private LoadListAdapter adapter;
    /**
     * Page number of the most recent request; a refresh starts it at 1.
     */
    private int page;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, R2.layout.fragment_load_list);
    }

    protected void setBackgroundRes(int colorId) {

        // Needs the view from onCreateView to exist already, since getView() is used without a
        // check.
        getView().setBackgroundColor(getResources().getColor(colorId));

    }

    @Override
    public void onFirstCreate() {
        noDataLayout = (FrameLayout) getView().findViewById(R2.id.no_data_layout);
        listView = (RecyclerView) getView().findViewById(R2.id.list_view);
        refreshLayout = (MaterialRefreshLayout) getView().findViewById(R2.id.refresh_layout);
        initLayout();
    }

    @Override
    protected void doAlways() {
        // Passes null because onRefresh never reads its argument.
        onRefresh(null);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        addNoDataView();
        initRefresh();
        // initList creates the adapter that onRefresh and both load callbacks use, so none of them
        // may run before this point.
        initList();
    }

    /**
     * 添加空布局
     */
    private void addNoDataView() {
        View view = createEmptyView(LayoutInflater.from(getContext()));
        // When a subclass returns null, nothing is added and the no-data overlay stays blank.
        if (view == null) {
            return;
        }
        noDataLayout.addView(view);
    }

    /**
     * 创建默认的空布局View
     */
    protected View createNoDataView(LayoutInflater inflater) {
        // Builds a default empty view with a stock text and image; subclasses may return it from
        // createEmptyView.
        LinearLayout layout = (LinearLayout) inflater.inflate(R2.layout.view_list_no_data, null);
        layout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(layout, View.VISIBLE);
        ((TextView) layout.findViewById(R2.id.uw_no_data_text)).setText(getString(R2.string.base_list_no_data_default));
        ((ImageView) layout.findViewById(R2.id.uw_no_data_image)).setBackgroundResource(R2.drawable.base_list_no_order_default);
        return layout;

    }

    //创建空布局 提供此获取者对象可进行自定义处理
    protected abstract View createEmptyView(LayoutInflater inflater);


    private void initRefresh() {
        refreshLayout.setRefreshStyle(RefreshStyleManager.getInstance().getStyle(getActivity()));
        refreshLayout.setMaterialRefreshListener(this);
    }

    /**
     * 默认刷新数据
     */
    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // Restarting at page 1 makes onDataLoaded replace the items instead of appending them.
        page = 1;
        adapter.setState(-103);
        loadData(page);
    }


    @Override
    public void onLoadMore() {

    }


    private void initList() {
        adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.setItemAnimator(new CustomItemAnimator());
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        listView.setLayoutManager(layoutManager);

    }

    /**
     * 创建LayoutManger
     */
    private RecyclerView.LayoutManager createLayoutManager() {

        RecyclerView.LayoutManager layoutManager = new ABaseLinearLayoutManager(getActivity());
        ((ABaseLinearLayoutManager) layoutManager).setOnLoadMoreListener(listView, this);

        return layoutManager;
    }

    /**
     * Shows the empty layout when the list holds no items and passes the error to the hosting BaseActivity.
     */
    protected void onLoadError(ErrorBean errorBean) {
        // Undoes the increment from loadNextPage, so the next bottom scroll asks for the same page
        // again: a failed page 3 leaves page at 2, and the next loadNextPage requests 3. Page 1 is
        // never lowered.
        if (page > 1) {
            page--;
        }
        adapter.setState(-102);
        refreshLayout.finishRefresh();
        int visibility = adapter.getDataCount() == 0 ? View.VISIBLE : View.GONE;
        noDataLayout.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(noDataLayout, visibility);
        getParentActivity().showError(errorBean);
    }


    private void loadNextPage() {
        page++;
        adapter.setState(-103);
        //加载下一页数据
        loadData(page);
    }


    /**
     * 数据加载成功
     */
    public void onDataLoaded(ResponseBean<List<T>> listResponseBean) {
        refreshLayout.finishRefresh();
        noDataLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(noDataLayout, View.GONE);
        // Adds the load-more footer only once; updateNoDataVisibility removes it again when the
        // list ends up empty.
        if (adapter.footerCount == 0) {
            adapter.incrementFooterCount();
        }
        if (page == 1) {
            adapter.setItems(listResponseBean.getResult());
        } else {
            adapter.addItems(listResponseBean.getResult());
        }
        // Example: on page 2 with a total of 2 pages, endReached becomes true and the adapter gets
        // state -104, so onScrolledToBottom stops requesting pages.
        adapter.endReached = page >= listResponseBean.getTotalPage();
        adapter.loading = false;
        if (adapter.endReached) {
            adapter.setState(-104);
        }

        // Checks the adapter's total count, so an empty later page still leaves the earlier items
        // visible and hides the overlay.
        updateNoDataVisibility(adapter.getDataCount());

    }


    /**
     * 设置默认数据
     */
    private void updateNoDataVisibility(int count) {
        boolean noData = count == 0;
        int visibility = noData ? View.VISIBLE : View.GONE;
        noDataLayout.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(noDataLayout, visibility);
        if (noData) {
            // Keeps the footer from showing under an empty list.
            adapter.decrementFooterCount();
        }
    }

    /**
     * 创建Apater
     */
    protected abstract LoadListAdapter createAdapter();


    @Override
    public void onScrolled(final RecyclerView recyclerView) {

    }


    @Override
    public void onScrolledToBottom(RecyclerView recyclerView) {
        // Both flags live on the adapter, and onDataLoaded sets endReached from the total page
        // count.
        if (!adapter.endReached && !adapter.loading) {
            loadNextPage();
        }
    }


    /**
     * 处理加载数据
     */
    protected abstract void loadData(int page);


    //列表适配器
    public static abstract class LoadListAdapter<T> extends cn.lanlarex.www.recyclerview.LoadMoreAdapter {

        /**
         * The adapter keeps its own list, and setItems and addItems copy into it, so later changes
         * to a caller's list are not reflected here.
         */
        protected List<T> items;

        public List<T> getItems() {
            return items;
        }

        public void setItems(List<T> items) {
            // Returning early on the same reference matters: otherwise clearing this.items would
            // also empty the source list before it is copied.
            if (this.items == items) {
                return;
            }
            if (this.items == null) {
                this.items = new ArrayList<>();
            } else {
                this.items.clear();
            }
            // A null argument leaves the adapter empty but still triggers a redraw.
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        public void addItems(List<T> items) {
            // A null or empty page changes nothing and triggers no redraw.
            if (items == null || items.isEmpty()) {
                return;
            }
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void addItem(T item) {
            if (item == null) {
                return;
            }
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.add(item);
            notifyDataSetChanged();
        }

        public T getItem(int position) {
            // When items exist, an out-of-range position throws from List.get.
            return items == null ? null : items.get(position);
        }

        @Override
        public int getDataCount() {

            return items == null ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            // -100 and -101 are reserved view types for the empty view and the load-more footer;
            // every other type goes to the subclass.
            switch (viewType) {
                case -100:
                    return createEmptyViewHolder(viewGroup);
                case -101:
                    return createLoadMoreViewHolder(viewGroup);
                default:
                    return createItemViewHolder(viewGroup, viewType);
            }
        }

        public RecyclerView.ViewHolder createLoadMoreViewHolder(ViewGroup viewGroup) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R2.layout.load_more_data, null);
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new LoadMoreViewHolder(view);
        }

        protected RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup viewGroup) {

            return null;
        }

        public abstract cn.lanlarex.www.recyclerview.ItemClickViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType);


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            //在布局顶部或者底部添加了View。此时需要修改下position
            switch (getItemViewType(position)) {
                case -100:
                    onBindEmptyViewHolder(viewHolder.itemView.getContext(), viewHolder);
                    break;
                case -101:
                    bindFooter(viewHolder.itemView.getContext(), viewHolder);
                    break;
                default:
                    // Header rows come before the data, so the adapter position is shifted: with
                    // headerCount 1, position 3 binds item 2.
                    bindItem(viewHolder, position - headerCount);
                    break;
            }
        }

        private void bindItem(RecyclerView.ViewHolder vh, final int w_pos) {
            final BaseViewHolder viewHolder = (BaseViewHolder) vh;
            // The position and listener are set before the subclass binds, so click handling sees
            // the data index rather than the adapter position.
            viewHolder.setPosition(w_pos);
            viewHolder.setListener(listener);
            onBindItemViewHolder(viewHolder, w_pos);

        }


        public abstract void onBindItemViewHolder(BaseViewHolder holder, int position);

        protected void onBindEmptyViewHolder(Context context, RecyclerView.ViewHolder viewHolder) {

        }


    }


    protected abstract rx.Observable createRequest(int page);


    public abstract class HttpErrorCallback<T> extends ResponseCallback<T> {


        @Override
        public boolean onErrorr(ErrorBean errorBean) {
            // Routes every error for this callback to the enclosing fragment's onLoadError and
            // always reports true.
            onLoadError(errorBean);
            return true;
        }
    }

    public LoadListAdapter getAdapter() {
        return adapter;
    }
}
