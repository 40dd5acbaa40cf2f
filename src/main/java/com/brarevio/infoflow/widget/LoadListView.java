/*
 * A vertical list that fetches data page by page through an OnLoadDataListener and feeds the
 * results into a BaseListAdapter. refresh restarts at page 1, and onLoadMore, called by the layout
 * manager's scroll helper, asks for the next page. Both go through requestData, which passes the
 * page number and a callback to the listener. The adapter's loading and endReached flags are
 * shared state that hold off overlapping or extra page requests, and setAdapter must be called
 * before either method runs.
 */
package com.brarevio.infoflow.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.CartItemAnimator;
import cn.lanlarex.www.recyclerview.LoadHelper;
import cn.lanlarex.www.recyclerview.LoadMoreListener;

import com.brarevio.infoflow.adapter.BaseListAdapter;

import java.util.List;

/**
 * 带有加载更多，刷新，错误页面的 RecyclerView
 */
public class LoadListView<T> extends RecyclerView implements LoadMoreListener {

    private Context context;
    private int currentPage;

    private BaseListAdapter adapter;
    private ABaseLinearLayoutManager layoutManager;

    private OnLoadDataListener onLoadDataListener;
    private OnRefreshCallback onRefreshCallback;

    public LoadListView(Context context) {
        super(context);
        init(context, null);
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * The layout manager is created before setLayoutManager because setupHelper registers this
     * view as its load-more listener.
     */
    protected void init(Context context, AttributeSet attrs) {
        this.context = context;
        setupLayoutManager();
        setHasFixedSize(true);
        setItemAnimator(new CartItemAnimator());
        setLayoutManager(layoutManager);
    }

    private void setupLayoutManager() {
        layoutManager = new ABaseLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setupHelper(this, this);
    }

    public void setAdapter(BaseListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void setOnLoadDataListener(OnLoadDataListener onLoadDataListener) {
        this.onLoadDataListener = onLoadDataListener;
    }

    public void setOnRefreshCallback(OnRefreshCallback onRefreshCallback) {
        this.onRefreshCallback = onRefreshCallback;
    }

    public void setOnRecyclerViewScrollListener(LoadHelper loadHelper) {
        layoutManager.getScrollHelper().setScrollListener(this, loadHelper);
    }

    /**
     * Passes the given listener to setupHelper in place of this view.
     */
    public void setOnRecyclerViewScrollLocationListener(LoadMoreListener listener) {
        layoutManager.setupHelper(this, listener);
    }

    public void refresh() {
        currentPage = 1;
        adapter.setState(-103);
        requestData();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView) {

    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Ignores scroll triggers while a request is in flight or after the last page has been
        // reached.
        if (adapter.endReached || adapter.loading) return;
        currentPage += 1;
        adapter.setState(-103);
        requestData();
    }

    private void requestData() {
        if (onLoadDataListener == null) return;
        // The loading flag is set here and cleared at the end of onResponse or in onErrorr.
        adapter.loading = true;
        onLoadDataListener.loadData(currentPage, new ResponseCallback<ResponseBean<List<T>>>() {
            @Override
            public void onResponse(ResponseBean<List<T>> response) {
                if (onRefreshCallback != null) {
                    onRefreshCallback.onRefresh();
                }
                // A null response, a null result or an empty list counts as no data: the footer
                // count is decreased, and on page 1 only the list is cleared.
                boolean nothing = response == null
                        || response.getResult() == null
                        || response.getResult().isEmpty();

                if (nothing) {
                    adapter.decrementFooterCount();
                    if (currentPage == 1) {
                        adapter.setItems(null);
                    }
                } else {
                    if (adapter.footerCount == 0) {
                        adapter.incrementFooterCount();
                    }
                    if (currentPage == 1) {
                        adapter.setItems(response.getResult());
                    } else {
                        adapter.addItems(response.getResult());
                    }
                    // endReached is recomputed on each non-empty response. Example: with totalPage
                    // 3, page 3 sets state -104 and endReached true, and a later refresh that
                    // returns page 1 sets endReached back to false.
                    if (currentPage >= response.getTotalPage()) {
                        adapter.setState(-104);
                    }
                    adapter.endReached = currentPage >= response.getTotalPage();
                }
                adapter.loading = false;

            }

            @Override
            public boolean onErrorr(ErrorBean bean) {
                // Error code -5 skips the refresh-error callback and the error state, but still
                // rolls the page back and clears loading.
                if (bean.getCode() != -5) {
                    if (onRefreshCallback != null) {
                        onRefreshCallback.onRefreshError();
                    }
                    adapter.setState(-102);
                }
                // Rolls back the page that failed, so a failed page 3 leaves currentPage at 2 and
                // the next load-more asks for page 3 again; page 1 never drops to 0.
                if (currentPage > 1) {
                    currentPage -= 1;
                }
                adapter.loading = false;
                return true;
            }
        });
    }

    public interface OnLoadDataListener {

        void loadData(int page, ResponseCallback callback);
    }

    public interface OnRefreshCallback {

        void onRefresh();

        void onRefreshError();
    }
}
