/*
 * Paged list screen built on the load-list layout, with a pull-to-refresh frame, a recycler and a
 * no-data frame. After onFirstCreate looks up the views, initLayout adds the subclass's extra view
 * into the no-data frame, wires the refresh style and listener, and installs the subclass adapter;
 * doAlways then reloads page 1 on every activity-created pass. Refresh and load-more set pageIndex
 * and call the subclass's loadData, whose results come back through onDataLoaded or, via
 * ListCallback, onDataError. The nested adapter keeps its own copy of the rows and maps view types
 * to footer, header and item holders.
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

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.refresh.RefreshLayoutFactory;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.CartItemAnimator;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.recyclerview.LoadMoreViewHolder;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment implements LoadMoreListener, RefreshEventListener {

    private static final String LOG_TAG = "h";

    protected FrameLayout noDataLayout;
    protected RecyclerView recyclerView;
    protected MaterialRefreshLayout refreshLayout;
    private int pageIndex;
    private BaseListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, R.layout.fragment_load_list);
    }

    /**
     * Uses getView, so it only works once the view has been created.
     */
    protected void setBackgroundColorRes(int colorId) {
        getView().setBackgroundColor(getResources().getColor(colorId));
    }

    @Override
    public void onFirstCreate() {
        noDataLayout = (FrameLayout) getView().findViewById(R.id.no_data_layout);
        recyclerView = (RecyclerView) getView().findViewById(R.id.list_view);
        refreshLayout = (MaterialRefreshLayout) getView().findViewById(R.id.refresh_layout);
        initLayout();
    }

    @Override
    protected void doAlways() {
        // Passes null because onRefresh ignores its argument; this reloads page 1 on every
        // activity-created pass, not only the first.
        onRefresh(null);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Order matters: these steps use the views found in onFirstCreate, and the adapter must
        // exist before doAlways runs, since onRefresh calls adapter.setState.
        getGroups();
        reloadGroups();
        initRecycler();
    }

    protected abstract View createExtraView(LayoutInflater inflater);

    private void getGroups() {
        View extraView = createExtraView(LayoutInflater.from(getContext()));
        if (extraView == null) {
            return;
        }
        noDataLayout.addView(extraView);
    }

    private void reloadGroups() {
        refreshLayout.setRefreshStyle(
            RefreshLayoutFactory.getInstance().createRefreshLayout(getActivity()));
        refreshLayout.setMaterialRefreshListener(this);
    }

    protected abstract BaseListAdapter createAdapter();

    private void initRecycler() {
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new CartItemAnimator());
        recyclerView.setLayoutManager(createLayoutManager());
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(getActivity());
        manager.setupHelper(recyclerView, this);
        return manager;
    }

    @Override
    public void onLoadMore(RecyclerView rv) {
        // Skips the request once the last page is reached or while a load is flagged as running,
        // so repeated scroll-end events do not queue duplicate page requests.
        if (!adapter.endReached && !adapter.loading) {
            loadNextPage();
        }
    }

    private void loadNextPage() {
        // The page is advanced before the request. onDataError steps it back if a later page fails.
        pageIndex++;
        adapter.setState(-103);
        loadData(pageIndex);
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // Refresh always restarts at page 1, which makes onDataLoaded replace the rows rather than
        // append.
        pageIndex = 1;
        adapter.setState(-103);
        loadData(pageIndex);
    }

    protected abstract void loadData(int pageIndex);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView) {

    }

    public void onDataLoaded(ResponseBean<List<T>> rs) {
        refreshLayout.finishRefreshDelayed();
        noDataLayout.setVisibility(View.GONE);
        // The footer is added once. updateNoDataState takes it away again for an empty list.
        if (adapter.footerCount == 0) {
            adapter.incrementFooterCount();
        }
        if (this.pageIndex == 1) {
            // Page 1 replaces the rows, and a null result empties the list; later pages append,
            // and a null or empty page leaves the rows unchanged.
            adapter.setData(rs.getResult());
        } else {
            adapter.appendData(rs.getResult());
        }
        // Example: on page 3 with getTotalPage 3 this becomes true and the state moves to -104; a
        // total of 0 also counts as reached on page 1.
        adapter.endReached = this.pageIndex >= rs.getTotalPage();
        adapter.loading = false;
        if (adapter.endReached) {
            adapter.setState(-104);
        }
        updateNoDataState(adapter.getDataCount());
    }

    protected void onDataError(ErrorBean error) {
        adapter.setState(-102);
        // Example: a failed page 4 puts pageIndex back to 3, so the next load-more asks for page 4
        // again; page 1 is never stepped below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefreshDelayed();
        // Rows from earlier pages stay on screen, so the no-data frame shows only when nothing has
        // loaded; the error then goes to the host, which must be a BaseActivity.
        noDataLayout.setVisibility(adapter.getDataCount() == 0 ? View.VISIBLE : View.GONE);
        getParentActivity().onRequestError(error);
    }

    /**
     * Example: an empty first page raises the footer count from 0 to 1 in onDataLoaded, then this
     * shows the no-data frame and brings it back to 0, so no footer row sits under the empty
     * message.
     */
    private void updateNoDataState(int length) {
        boolean empty = length == 0;
        noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            return;
        }

        adapter.decrementFooterCount();
    }

    protected View createDefaultNoDataView(LayoutInflater inflater) {
        // Inflated without a parent, so it can be added into the no-data frame through
        // createExtraView.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.view_list_no_data, null);
        view.setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.uw_no_data_text)).setText(getString(R.string.base_list_no_data_default));
        ((ImageView) view.findViewById(R.id.uw_no_data_image)).setBackgroundResource(R.drawable.base_list_no_order_default);
        return view;
    }

    public BaseListAdapter getAdapter() {
        return adapter;
    }


    /**
     * Inner class, so each callback belongs to one fragment instance and reaches its onDataError.
     * onResponse only calls handleResult, which does nothing by default, so a success updates
     * nothing here unless handleResult is overridden.
     */
    public abstract class ListCallback<T> extends ResponseCallback<T> {
        /**
         * Hands the result to handleResult, which subclasses may implement instead.
         */
        @Override
        public void onResponse(T response) {
            handleResult(response);
        }

        public void handleResult(T result) {
        }

        @Override
        public boolean onErrorr(ErrorBean error) {
            onDataError(error);
            return true;
        }
    }

    protected abstract rx.Observable createRequest(int page);

    @Override
    public void loadMore() {

    }

    /**
     * Rows live in the adapter's own list, created on the first setData, appendData or addItem;
     * getDataCount counts only these rows, not header or footer.
     */
    public static abstract class BaseListAdapter<T> extends LoadListFragment.LoadListAdapter<T> {
        protected List<T> data;

        /**
         * Lets LoadListFragment screens use these adapters too: its list calls go to this
         * adapter's own data.
         */
        @Override
        public List<T> getItems() {
            return data;
        }

        @Override
        public void setItems(List<T> items) {
            setData(items);
        }

        @Override
        public void addItems(List<T> items) {
            appendData(items);
        }

        @Override
        public void onBindItemViewHolder(cn.lanlarex.www.recyclerview.BaseViewHolder holder, int position) {
            onBindItem(holder, position);
        }

        public List<T> getData() {
            return data;
        }

        public void setData(List<T> dataSet) {
            // Passing the adapter's own list back in returns early; otherwise clear would empty
            // that list before addAll copied from it.
            if (data == dataSet) {
                return;
            }
            if (data == null) {
                data = new ArrayList<>();
            } else {
                data.clear();
            }
            if (dataSet != null) {
                data.addAll(dataSet);
            }
            notifyDataSetChanged();
        }

        public void appendData(List<T> dataSet) {
            if (dataSet == null || dataSet.isEmpty()) {
                return;
            }
            if (data == null) {
                data = new ArrayList<>();
            }
            data.addAll(dataSet);
            notifyDataSetChanged();
        }

        public void addItem(T item) {
            if (item == null) {
                return;
            }
            if (data == null) {
                data = new ArrayList<>();
            }
            data.add(item);
            notifyDataSetChanged();
        }

        public T getItemAt(int position) {
            // Returns null before any data is set; an index out of range throws from List.get.
            if (data == null) {
                return null;
            }
            return data.get(position);
        }

        public T getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public int getDataCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // -101: 加载更多, -100: 头部
            switch (viewType) {
                case -101:
                    return createLoadMoreViewHolder(parent);
                case -100:
                    return createHeaderViewHolder(parent);
                default:
                    return createItemViewHolder(parent, viewType);
            }
        }

        public RecyclerView.ViewHolder createLoadMoreViewHolder(ViewGroup parent) {
            // Inflated with no parent, so layout params are set here to fill the width and wrap
            // the height.
            View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.load_more_data, null);
            v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            return new LoadMoreViewHolder(v);
        }

        protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
            // Returns null by default; a subclass whose view types include -100 supplies the
            // header holder here.
            return null;
        }

        public abstract ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewTyped);

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case -101:
                    bindFooter(holder.itemView.getContext(), holder);
                    break;
                case -100:
                    bindHeader(holder.itemView.getContext(), holder);
                    break;
                default:
                    // Header rows come first, so the data index is the adapter position minus
                    // headerCount: with one header, position 3 binds row 2.
                    bindItem(holder, position - headerCount);
            }
        }

        private void bindItem(RecyclerView.ViewHolder holder, int position) {
            // Item holders must be ItemClickViewHolder; the data index and click listener are set
            // on them before onBindItem runs.
            ItemClickViewHolder ih = (ItemClickViewHolder) holder;
            ih.setPosition(position);
            ih.setListener(listener);
            onBindItem(ih, position);
        }

        protected void bindHeader(Context context, RecyclerView.ViewHolder holder) {

        }

        /**
         * Item的数据填充
         *
         * @param holder    ItemClickViewHolder
         * @param position  ItemClickViewHolder的Position
         */
        public abstract void onBindItem(ItemClickViewHolder holder, int position);
    }

}
