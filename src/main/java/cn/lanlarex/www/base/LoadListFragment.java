/*
 * Base fragment for a paged list that loads data page by page into a RecyclerView, with
 * pull-to-refresh and load-more. Subclasses supply the adapter, the no-data view and loadData, and
 * report each result back through onDataLoaded or onDataError; ErrorCallback sends request errors
 * to the latter. The page counter is shared state: onRefresh resets it to 1, loadNextPage
 * increments it, and onDataError steps it back so a failed page can be asked for again. The
 * adapter's failed and loading flags gate further load-more calls, and after each result the
 * no-data layout is shown only when the adapter holds no items.
 */
package cn.lanlarex.www.base;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.urhttp.model.ResponseError;
import cn.lanlarex.www.R;
import cn.lanlarex.www.network.HttpCallback;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.BaseHeaderFootRecyclerAdapter;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.FootViewHolder;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.recyclerview.NoAlphaItemAnimator;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshListener;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the item type of the result list in each ResponseBean passed to onDataLoaded.
 */
public abstract class LoadListFragment<T> extends BaseFragment implements RefreshListener {
    private static final String TAG = LoadListFragment.class.getSimpleName();
    @Bind(R.id.no_data_layout)
    FrameLayout mNoDataLayout;
    @Bind(R.id.list_view)
    protected RecyclerView mListView;
    @Bind(R.id.refresh_layout)
    MaterialRefreshLayout mRefreshLayout;
    /**
     * Created once in initListView, and dereferenced by every load callback, so initLayout must
     * have run before any load starts or a result arrives.
     */
    private BaseListAdapter adapter;
    /**
     * 1-based number of the page most recently requested; 0 until the first refresh.
     */
    private int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens before the view is returned, because initLayout and the load callbacks
        // read the bound fields.
        View inflate = initView(inflater, container, R.layout.fragment_load_list);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * The id must name a color resource, and getView is non-null only after onCreateView has
     * returned.
     */
    protected void setBackgroundRes(final int id) {
        getView().setBackgroundColor(getResources().getColor(id));
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    protected void doAlways() {
        // Starts a fresh load of page 1; null stands for the refresh layout because no pull
        // gesture triggered it.
        onRefresh(null);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // The list must be bound before this runs, since createLayoutManager registers its
        // load-more listener on mListView. The adapter is set before the layout manager.
        addNoDataView();
        initRefreshLayout();
        initListView();
    }

    private void addNoDataView() {
        // When the subclass returns null, the container stays empty and only its visibility
        // changes later.
        View noDataView = createNoDataView(LayoutInflater.from(getContext()));
        if (noDataView != null) {
            mNoDataLayout.addView(noDataView);
        }
    }

    /**
     * Helper a subclass can return from createNoDataView: a ViewSwitcher showing child 0, with the
     * default text and image, inflated without a parent.
     */
    protected View createDefaultNoDataView(LayoutInflater inflater) {
        ViewSwitcher noDataLayout = (ViewSwitcher) inflater.inflate(R.layout.uw_no_data_layout, null);
        noDataLayout.setVisibility(View.VISIBLE);
        TextView noDataText = (TextView) noDataLayout.findViewById(R.id.uw_no_data_text);
        noDataText.setText(getString(R.string.uw_no_data_text));
        ImageView noDataView = (ImageView) noDataLayout.findViewById(R.id.uw_no_data_image);
        noDataView.setBackgroundResource(R.drawable.uw_no_order_image);
        noDataLayout.setDisplayedChild(0);
        return noDataLayout;
    }

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshStyle(new URLayout(getActivity()));
        mRefreshLayout.setMaterialRefreshListener(this);
    }

    private void initListView() {
        adapter = createAdapter();
        mListView.setAdapter(adapter);
        mListView.setItemAnimator(new NoAlphaItemAnimator());
        mListView.setLayoutManager(createLayoutManager());
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        ABaseLinearLayoutManager layoutManager = new ABaseLinearLayoutManager(getActivity());
        // Only onLoadMore acts; it defers to loadMoreIfNeeded, so the adapter flags decide whether
        // a request goes out.
        layoutManager.setLoadMoreListener(mListView, new LoadMoreListener() {
            @Override
            public void onPreLoad(RecyclerView recyclerView) {

            }

            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                loadMoreIfNeeded();
            }
        });
        return layoutManager;
    }


    /**
     * No request is made while the last page has been reached (failed) or a load is marked as
     * running.
     */
    protected void loadMoreIfNeeded() {
        if (adapter.failed || adapter.loading)
            return;
        loadNextPage();
    }

    private void loadNextPage() {
        // The counter moves forward before the request, and onDataError moves it back if the
        // request fails.
        page++;
        adapter.setFootState(-103);
        loadData(page);
    }

    protected abstract void loadData(int page);

    /**
     * Example with totalPage 3: page 1 replaces the items and leaves failed false; scrolling loads
     * page 2, then page 3. At page 3, 3 >= 3 sets failed, the foot state becomes -104, and
     * loadMoreIfNeeded stops.
     */
    public void onDataLoaded(ResponseBean<List<T>> response) {
        mRefreshLayout.finishRefresh();
        mNoDataLayout.setVisibility(View.GONE);
        // The footer row is added only on the first result; the count check keeps repeated results
        // from adding a second footer.
        if (adapter.footCount == 0) {
            adapter.addFoot();
        }
        if (page == 1) {
            adapter.setItems(response.getResult());
        } else {
            adapter.addItems(response.getResult());
        }
        // Recomputed on every result, so a refresh clears it again when more pages exist. A
        // totalPage of 0 or 1 marks page 1 as the last page.
        adapter.failed = page >= response.getTotalPage();
        adapter.loading = false;
        if (adapter.failed) {
            adapter.setFootState(-104);
        }
        updateNoDataVisibility(adapter.getDataCount());
    }

    protected void onDataError(ResponseError error) {
        // The no-data layout is shown on an error only while no items are listed.
        adapter.setFootState(-102);
        // Page 1 stays at 1. A failure on page 3 drops the counter to 2, so the next loadNextPage
        // asks for page 3 again.
        if (page > 1) {
            page--;
        }
        mRefreshLayout.finishRefresh();
        mNoDataLayout.setVisibility(adapter.getDataCount() == 0 ? View.VISIBLE : View.GONE);
        // The error is also handed to the parent activity's onRequestError, which shows a message
        // or starts login.
        getParentActivity().onRequestError(error);
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // With page set to 1, onDataLoaded replaces the whole list instead of appending to it.
        page = 1;
        adapter.setFootState(-103);
        loadData(page);
    }

    @Override
    public void onFinish() {

    }

    protected abstract View createNoDataView(LayoutInflater inflater);

    protected abstract BaseListAdapter createAdapter();

    protected abstract Observable createRequest(int page);

    /**
     * With zero items, the footer is removed as well, so no load-more row shows under the empty
     * state.
     */
    private void updateNoDataVisibility(int amount) {
        boolean noData = amount == 0;
        mNoDataLayout.setVisibility(noData ? View.VISIBLE : View.GONE);
        if (noData) {
            adapter.removeFoot();
        }
    }

    public BaseListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Non-static inner class, so it can reach this fragment's onDataError. Returning true tells a
     * caller that checks the result, such as NewBaseActivity.requestData, that the error has been
     * handled.
     */
    public abstract class ErrorCallback<T> extends HttpCallback<T> {

        @Override
        public boolean onError(ResponseError error) {
            onDataError(error);
            return true;
        }
    }

    /**
     * View type -100 maps to a header holder and -101 to the footer holder; every other type is
     * passed to createItemViewHolder as an item row.
     */
    public static abstract class BaseListAdapter<T> extends BaseHeaderFootRecyclerAdapter {
        protected List<T> items;

        public List<T> getItems() {
            return items;
        }

        /**
         * Reuses the same list instance, clearing it instead of replacing it. A null argument
         * leaves an empty list and still notifies.
         */
        public void setItems(List<T> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            } else {
                this.items.clear();
            }
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        /**
         * Null or empty input returns without notifying, so nothing is redrawn.
         */
        public void addItems(List<T> items) {
            if (items == null || items.isEmpty())
                return;
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void addItem(T item){
            if(item == null)
                return;
            if(this.items == null){
                this.items = new ArrayList<>();
            }
            this.items.add(item);
            notifyDataSetChanged();
        }

        /**
         * Returns null when no list exists yet; an index outside the list throws
         * IndexOutOfBoundsException.
         */
        public T getItem(int position) {
            return items != null ? items.get(position) : null;
        }

        @Override
        public int getDataCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case -100:
                    holder = createHeaderViewHolder(parent);
                    break;
                case -101:
                    holder = createFootViewHolder(parent);
                    break;
                default:
                    holder = createItemViewHolder(parent, viewType);
                    break;
            }
            return holder;
        }

        /**
         * The default yields no holder, so a subclass that reports header rows must override this.
         */
        protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
            return null;
        }

        public abstract BaseHolder createItemViewHolder(ViewGroup parent, int viewType);

        public RecyclerView.ViewHolder createFootViewHolder(ViewGroup parent) {
            // The view is inflated without a parent, so its layout params are set here: full
            // width, height wrapping the content.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_data, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new FootViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case -100:
                    onBindHeader(holder.itemView.getContext(), holder);
                    break;
                case -101:
                    bindFootView(holder.itemView.getContext(), holder);
                    break;
                default:
                    // Subtracting headerCount turns the adapter position into a data index; with
                    // one header, position 3 binds item 2.
                    bindItem(holder, position - headerCount);
                    break;
            }
        }

        protected void onBindHeader(Context context, RecyclerView.ViewHolder holder) {
        }

        private void bindItem(RecyclerView.ViewHolder holder, int position) {
            // The cast requires item holders to be BaseHolder, which createItemViewHolder's return
            // type ensures.
            BaseHolder baseHolder = (BaseHolder) holder;
            baseHolder.setPosition(position);
            baseHolder.setListener(itemListener);
            onBindItem(baseHolder, position);
        }

        public abstract void onBindItem(BaseHolder holder, int position);
    }
}
