/*
 * Lists the user's pre-orders page by page, with pull-to-refresh and load-more. loadOrders
 * requests the current page. A reply for a page that is no longer current is dropped; otherwise
 * its rows are appended, or replace the list after a refresh, and updateEmptyState sets the footer
 * and the no-data view. The refresh, load-more and response paths share page, refreshing, and the
 * adapter's loading and endReached flags. When the screen was opened from a push and is the only
 * activity on the stack, finishing it opens the app's personal page.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.ActivityStack;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import cn.lanlarex.www.ui.personal.adapter.OrderPlaceAdapter;
import cn.lanlarex.www.ui.personal.models.PlaceVo;
import cn.lanlarex.www.ui.utils.DialogManager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PlaceOrderActivity extends BaseActivity implements RefreshEventListener {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    MaterialRefreshLayout refreshLayout;
    @BindView(R.id.uw_no_data_layout)
    ViewSwitcher uwNoDataLayout;
    @BindView(R.id.uw_no_data_image)
    ImageView uwNoDataImage;
    @BindView(R.id.uw_no_data_text)
    TextView uwNoDataText;
    private OrderPlaceAdapter adapter;
    /**
     * The same list instance the adapter holds, so clearing or appending here followed by
     * notifyDataSetChanged updates the view.
     */
    private ArrayList<PlaceVo.ResultBean> orders = new ArrayList();
    /**
     * The 1-based page number of the latest request. Replies compare against it to drop stale
     * results.
     */
    private int page = 1;
    private boolean fromPush;
    /**
     * Set by pull-to-refresh so that the next accepted reply replaces the rows instead of
     * appending to them. It stays set after a failed refresh.
     */
    private boolean refreshing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_place);
        ButterKnife.bind(this);
        initTitle();
        initContent();
        Intent intent = getIntent();
        // Read after initContent has already started the first request. It only matters when
        // finish runs.
        fromPush = intent.getBooleanExtra("isPush", false);


    }

    @Override
    public void initContent() {
        refreshLayout.setRefreshStyle(new URLayout(this));
        refreshLayout.setMaterialRefreshListener(this);
        rv.setHasFixedSize(true);
        ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(this);
        manager.setupHelper(rv, new LoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {

                // Skips the request when the adapter reports that the end is reached or a load is
                // in progress. page is advanced before the request, so the reply is checked
                // against the new value.
                if (!adapter.endReached && !adapter.loading){
                    page++;
                    adapter.setState(-103);
                    loadOrders();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView) {

            }
        });

        adapter = new OrderPlaceAdapter(this);
        adapter.setPlaceList(orders);

        // One footer row is added before the first load, and updateEmptyState removes it when the
        // result is empty.
        adapter.incrementFooterCount();
        loadOrders();
        adapter.setFooterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the footer requests the current page again without changing page.
                loadOrders();
            }
        });
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        uwNoDataImage.setBackgroundResource(R.drawable.feed_enter_image);
        uwNoDataText.setText(getString(R.string.uw_no_order_text));
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // Resetting to page 1 makes any reply still in flight for a later page stale.
        page = 1;
        refreshing = true;
        adapter.setState(-103);
        loadOrders();
    }

    private void initTitle() {
        headTitle.setText(getString(R.string.place_order));
    }

    @OnClick(R.id.head_view_back)
    public void onClick() {
        finish();
    }

    /**
     * 获取预订单列表
     */
    public void loadOrders() {
        // Captured for each request, because a reply is used only if page still equals it. For
        // example, load-more sets page to 3, a refresh then resets it to 1, and the page-3 reply
        // is discarded.
        final int requestPage = page;
        requestData(UserManager.getInstance().getPlaceOrderList(page),
                new TypeToken<ResponseBean<ArrayList<PlaceVo.ResultBean>>>() {}.getType(),
                new ResponseCallback(){
                    @Override
                    public void onResponse(Object object) {
                        ResponseBean<ArrayList<PlaceVo.ResultBean>> data = (ResponseBean<ArrayList<PlaceVo.ResultBean>>) object;

                        handleOrders(data);

                    }

                    public void handleOrders(ResponseBean<ArrayList<PlaceVo.ResultBean>> data) {
                        if (requestPage != page) {
                            return;
                        }
                        // Reached only for the current page's reply. A dropped stale reply changes
                        // no state at all.
                        adapter.loading = false;
                        refreshLayout.finishRefreshDelayed();
                        DialogManager.dismissDialog(PlaceOrderActivity.this);
                        // A null result adds no rows but still runs updateEmptyState, so the
                        // footer and empty view match what is already listed.
                        if (data.getResult() != null) {
                            // The old rows are cleared only once new ones arrive, so a failed
                            // refresh keeps the old list on screen.
                            if (refreshing) {
                                refreshing = false;
                                orders.clear();
                            }
                            orders.addAll(data.getResult());
                            adapter.notifyDataSetChanged();
                        }
                        updateEmptyState(orders.size(), data);
                    }

                    // On failure with no rows loaded the second child of the no-data switcher is
                    // shown and the list is hidden. updateEmptyState later switches back to the first child and shows
                    // the list again.
                    @Override
                    public void onError(ErrorBean errorBean) {
                        refreshLayout.finishRefreshDelayed();
                        adapter.setState(-102);
                        DialogManager.dismissDialog(PlaceOrderActivity.this);
                        if (orders.isEmpty()) {
                            uwNoDataLayout.setDisplayedChild(1);
                            uwNoDataLayout.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                        onRequestError(errorBean);
                    }
                });

    }

    private void updateEmptyState(int count, ResponseBean data) {
        // Once the current page reaches the server's total page count, the adapter gets state
        // -104. For example, page 2 of a totalPage of 2 sets it, while page 1 of 2 does not.
        if (page >= data.getTotalPage() && null != adapter) {
            adapter.setState(-104);
        }
        boolean noData = count == 0;
        // Child 0 is the plain empty view. It becomes visible only when count is 0.
        uwNoDataLayout.setDisplayedChild(0);
        uwNoDataLayout.setVisibility(noData ? View.VISIBLE : View.GONE);
        rv.setVisibility(View.VISIBLE);

        if(noData) {
            // An empty result removes the footer row added in initContent, leaving only the empty
            // view.
            adapter.decrementFooterCount();
        }
    }

    /**
     *  处理推送.如果fromPush 为true.证明是通过推送打开的预订单列表，所以在关闭列表时需要打开应用
     */
    @Override
    public void finish() {
        // size() <= 1 means this is the last activity ActivityStack knows of. A screen opened from
        // a push then opens the personal page before closing, with a slide animation.
        if (ActivityStack.getInstance().size() <= 1 && fromPush) {
            UrlRouter.getInstance().openLanlarex(this, "personal");
            super.finish();
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        } else {
            super.finish();
        }
    }
}
