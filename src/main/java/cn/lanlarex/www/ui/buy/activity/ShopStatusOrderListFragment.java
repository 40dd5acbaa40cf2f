/*
 * Shows one tab of shop orders, filtered by the status passed in the fragment arguments; status 5
 * switches to a list of orders awaiting a comment, with its own adapter, list and endpoint.
 * onRefresh resets to page 1 and loadData sends the request to loadOrders or loadComments, whose
 * callbacks replace or append rows, set endReached from the total page count and update the empty
 * view. Row actions come back through onOpened (pay), onClosed (cancel), onFailed (comment) and
 * onTimeout (confirm receipt). The payment fields set when paying starts are read later by the
 * success screen. initLayout must run before any load, because every path uses orderAdapter.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.manager.api.PageCallback;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.recyclerview.CartItemAnimator;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import cn.lanlarex.www.ui.buy.adapter.ShopOrderAdapter;
import cn.lanlarex.www.ui.buy.adapter.ShopOrderCommentAdapter;
import cn.lanlarex.www.ui.buy.models.ShopOrderCommentVo;
import cn.lanlarex.www.ui.buy.models.ShopOrderListVo;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own pull-to-refresh listener, payment result callback and row action callback, so
 * one instance holds the list, paging and payment state.
 */
public class ShopStatusOrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PayCallback, PageCallback, RefreshEventListener {

    @BindView(R.id.refreshLayout)
    MaterialRefreshLayout mRefreshLayout;
    @BindView(R.id.order_info_list)
    RecyclerView orderInfoList;
    @BindView(R.id.uw_no_data_image)
    ImageView uwNoDataImage;
    @BindView(R.id.uw_no_data_text)
    TextView uwNoDataText;
    @BindView(R.id.uw_no_data_text_sub)
    TextView uwNoDataTextSub;
    @BindView(R.id.no_network_blank_reload)
    TextView noNetworkBlankReload;
    @BindView(R.id.no_network_blank)
    RelativeLayout noNetworkBlank;
    @BindView(R.id.uw_no_data_layout)
    ViewSwitcher uwNoDataLayout;

    /**
     * Set by onRefresh and cleared by stopRefresh once a response or error arrives.
     */
    private boolean refreshing;

    /**
     * Read from the arguments in onFirstCreate and sent as a string to the order list request; the
     * value 5 selects comment mode everywhere.
     */
    private int orderStatus = 0;
    /**
     * Page numbers start at 1; onRefresh resets this, load-more increments it, and a page-1
     * response replaces the list instead of appending.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Only one of these two lists is used, depending on orderStatus. The adapter is built over the
     * same list instance, so changing it and then notifying the adapter updates the screen.
     */
    private ArrayList<ShopOrderListVo> orders = new ArrayList<>();
    private ArrayList<ShopOrderCommentVo> commentOrders = new ArrayList<>();
    private LoadMoreAdapter orderAdapter;
    /**
     * payAmount, payWay and orderIds are set in onOpened before the payment request and read later
     * by navigatePaySuccess.
     */
    private BigDecimal payAmount = BigDecimal.ZERO;
    private String payStr;
    private int payWay = 1;
    private String payNumber;
    private String orderIds;
    /**
     * Kept after a payment so the failure dialog can call repay on the same helper.
     */
    private PayHelper payHelper;
    /**
     * Lets setUserVisibleHint skip the first visibility event of the tab at index 0.
     */
    private boolean skipFirstVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = initView(inflater, container, R.layout.shop_order_list_fragment_layout);
        // Fills the @BindView fields and hooks the reload button's click through the companion
        // binding class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onFirstCreate() {
        // Bundle.getInt returns 0 if the key is missing, which selects the ordinary order mode.
        orderStatus = getArguments().getInt("orderStatus");
        initLayout();
    }

    @Override
    protected void doAlways() {
        // Every time the base class calls this hook, the list reloads from page 1.
        onRefresh();
    }

    @Override
    public void initLayout() {
        mRefreshLayout.setRefreshStyle(new URLayout(getActivity()));
        mRefreshLayout.setMaterialRefreshListener(this);
        orderInfoList.setItemAnimator(new CartItemAnimator());
        orderInfoList.setHasFixedSize(true);
        ABaseLinearLayoutManager mLayoutManager = new ABaseLinearLayoutManager(getActivity());
        mLayoutManager.setupHelper(orderInfoList, new LoadMoreListener() {
            @Override
            public void onLoadMore(RecyclerView view) {
                // Prevents another page request after the last page. pageNum is incremented before
                // loadData so that the request asks for the next page.
                if (!orderAdapter.endReached && !orderAdapter.loading) {
                    pageNum++;
                    // show the loading footer
                    orderAdapter.setState(-103);
                    loadData();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView) {
            }
        });
        // Comment mode binds the adapter to commentOrders. A tap opens the comment screen with
        // request code 0 and the row position, so onActivityResult can remove that row.
        if (orderStatus == 5) {
            orderAdapter = new ShopOrderCommentAdapter(getContext(), commentOrders);
            orderAdapter.setListener(new ItemClickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick2(int position) {
                    Intent intent = new Intent(getActivity(), ShopCommentActivity.class);
                    intent.putExtra("orderId", commentOrders.get(position).getOrderId());
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 0);
                }

                @Override
                public boolean onItemLongClick(int position) {
                    return false;
                }

            });
        } else {
            // Other statuses use ShopOrderAdapter, which is given this fragment. A tap opens the
            // detail screen with request code 1, and any return from it reloads the list.
            orderAdapter = new ShopOrderAdapter(getContext(), orders, this);
            orderAdapter.setListener(new ItemClickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick2(int position) {
                    Intent intent = new Intent(getActivity(), ShopOrderDetailActivity.class);
                    intent.putExtra("id", orders.get(position).getId());
                    startActivityForResult(intent, 1);
                }

                @Override
                public boolean onItemLongClick(int position) {
                    return false;
                }
            });
        }

        // Starts with one footer for the status row. updateEmptyView removes it when the list is
        // empty, and the load callbacks add it back.
        orderAdapter.incrementFooterCount();
        orderAdapter.setFooterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the current pageNum without incrementing it, for example after an error
                // footer.
                loadData();
            }
        });

        orderInfoList.setLayoutManager(mLayoutManager);
        orderInfoList.setAdapter(orderAdapter);

        uwNoDataImage.setBackgroundResource(R.drawable.uw_no_order_image);
        uwNoDataText.setText(getString(R.string.uw_no_data_text));
    }

    private void loadData() {
        if (orderStatus == 5) {
            loadComments();
        } else {
            loadOrders();
        }
    }

    @OnClick(R.id.no_network_blank_reload)
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.no_network_blank_reload) {
            onRefresh();
        }
    }

    public void loadOrders() {
        // Sends status, pageNum and pageSize. The last boolean passed to requestData is true only
        // while the adapter holds no rows.
        ResponseCallback<ResponseBean<ArrayList<ShopOrderListVo>>> callback = new ResponseCallback<ResponseBean<ArrayList<ShopOrderListVo>>>() {
            @Override
            public void onResponse(ResponseBean<ArrayList<ShopOrderListVo>> responseBean) {
                stopRefresh();
                noNetworkBlank.setVisibility(View.GONE);
                // Restores the footer that updateEmptyView removed when a previous load came back
                // empty.
                if (orderAdapter.footerCount == 0) {
                    orderAdapter.incrementFooterCount();
                }
                if (pageNum == 1) {
                    orders.clear();
                }
                // A null or empty result leaves the list unchanged. After a page-1 clear with no
                // rows, the notify in updateEmptyView refreshes the view.
                if (responseBean.getResult() != null && responseBean.getResult().size() > 0) {
                    orders.addAll(responseBean.getResult());
                    orderAdapter.notifyDataSetChanged();
                }

                // With pageNum 2 and totalPage 3 this gives false and paging continues; with
                // pageNum 3 it gives true and the end footer is shown.
                orderAdapter.endReached = !(pageNum < responseBean.getTotalPage());
                orderAdapter.loading = false;
                if (orderAdapter.endReached) {
                    // no more pages
                    orderAdapter.setState(-104);
                }

                updateEmptyView(orderAdapter.getDataCount());
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // Every request error goes through showError, which stops the refresh and shows
                // the error footer.
                showError(error);
                return true;
            }
        };
        getParentActivity().requestData(ShopManager.getInstance().getOrderList(String.valueOf(orderStatus), pageNum,
                pageSize), new TypeToken<ResponseBean<ArrayList<ShopOrderListVo>>>() {
        }.getType(), orderAdapter.getDataCount() == 0, callback);
    }

    public void loadComments() {
        // Unlike loadOrders, this also restores the footer before the request is sent. The request
        // itself carries only the page values and no status.
        if (orderAdapter.footerCount == 0) {
            orderAdapter.incrementFooterCount();
        }
        ResponseCallback<ResponseBean<ArrayList<ShopOrderCommentVo>>> callback = new ResponseCallback<ResponseBean<ArrayList<ShopOrderCommentVo>>>() {
            @Override
            public void onResponse(ResponseBean<ArrayList<ShopOrderCommentVo>> responseBean) {
                stopRefresh();
                noNetworkBlank.setVisibility(View.GONE);
                if (orderAdapter.footerCount == 0) {
                    orderAdapter.incrementFooterCount();
                }
                if (pageNum == 1) {
                    commentOrders.clear();
                }
                if (responseBean.getResult() != null && responseBean.getResult().size() > 0) {
                    commentOrders.addAll(responseBean.getResult());
                    orderAdapter.notifyDataSetChanged();
                }

                orderAdapter.endReached = !(pageNum < responseBean.getTotalPage());
                orderAdapter.loading = false;
                if (orderAdapter.endReached) {
                    // no more pages
                    orderAdapter.setState(-104);
                }

                updateEmptyView(orderAdapter.getDataCount());
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                showError(error);
                return true;
            }
        };
        getParentActivity().requestData(ShopManager.getInstance().getCommentableOrders(pageNum, pageSize), new TypeToken<ResponseBean<ArrayList<ShopOrderCommentVo>>>() {
        }.getType(), orderAdapter.getDataCount() == 0, callback);
    }

    private void showError(ErrorBean error) {
        // Ends the refresh, dismisses the shared dialog, switches the ViewSwitcher to its second
        // child and passes the error to the parent activity.
        stopRefresh();
        // show the error footer
        orderAdapter.setState(-102);
        DialogManager.dismissDialog(getActivity());
        uwNoDataLayout.setDisplayedChild(1);
        getParentActivity().onRequestError(error);
    }

    private void stopRefresh() {
        // The null check covers calls made after the bound views have been cleared.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefreshDelayed();
            if (refreshing) {
                refreshing = false;
            }
        }
    }

    private void updateEmptyView(int count) {
        boolean showEmptyView = count == 0;
        // The empty view always uses child 0. When there are no rows it is shown and the footer is
        // dropped, so only the empty view appears.
        uwNoDataLayout.setDisplayedChild(0);
        uwNoDataLayout.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
        if (showEmptyView) {
            orderAdapter.decrementFooterCount();
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Called from pull-to-refresh, the reload button, doAlways, tab visibility, activity
        // results and a successful cancel.
        refreshing = true;
        pageNum = 1;
        // show the loading footer
        orderAdapter.setState(-103);
        loadData();
    }

    @Override
    public void onOpened(int position) {
        // A type 1 order is paid directly with payway 1. Any other type opens a chooser whose
        // index maps through the type array: 0 gives 1 and 1 gives 3. In both cases orderIds comes
        // from the first sub-order of the row.
        if (orders.get(position).getType() == 1) {
            orderIds = String.valueOf(orders.get(position).getList().get(0).getOrderId());
            payWay = 1;
            payAmount = orders.get(position).getPayAmount();
            requestPayment(position, 1);
        } else {

            final DownDialog downDialog = new DownDialog(getContext());
            String[] data = {
                    getString(R.string.order_alipay),
                    getString(R.string.order_WeChat)
            };
            downDialog.setTitle(getString(R.string.order_stay_go));
            downDialog.setItems(data);
            final int[] type = {1, 3};
            downDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    downDialog.dismiss();
                    orderIds = String.valueOf(orders.get(position).getList().get(0).getOrderId());
                    payWay = type[position1];
                    payAmount = orders.get(position).getPayAmount();
                    requestPayment(position, type[position1]);
                }
            });
            downDialog.show();
        }
    }

    private void requestPayment(final int position, int payway) {
        // The server reply is a JSON string. Its payStr is handed to a new PayHelper with this
        // fragment as callback, so paySuccess or payFailure reports the outcome.
        ResponseCallback<String> responseCallback = new ResponseCallback<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    payStr = jsonObject.optString("payStr");
                    payNumber = jsonObject.optString("payNumber");

                    payHelper = new PayHelper(getActivity()).setPayCallback(ShopStatusOrderListFragment.this);
                    payHelper.pay(payway, payStr);
                } catch (JSONException e) {
                    // A malformed reply is reported as an ErrorBean instead of starting payment.
                    getParentActivity().onRequestError(new ErrorBean(260, e.getMessage()));
                }
            }
        };
        // The server is asked to pay the row's own id, not orderIds.
        getParentActivity().requestData(ShopManager.getInstance().payOrders(String.valueOf(orders.get(position).getId()), payway), String.class, responseCallback);
    }

    @Override
    public void onClosed(final int position) {
        // Cancelling takes two steps: first a reason is picked, then the cancel is confirmed.
        showCancelReasonDialog(position);
    }

    private void showCancelReasonDialog(final int position) {
        final DownDialog downDialog = new DownDialog(getContext());
        downDialog.setTitle(R.string.cancel_reason);
        downDialog.setItems(getResources().getStringArray(R.array.order_cancel_cause));
        downDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                downDialog.dismiss();
                // Reason codes are 1-based indexes into the order_cancel_cause array, so the first
                // entry sends 1.
                showCancelConfirmDialog(position, index + 1);
            }
        });
        downDialog.show();
    }

    private void showCancelConfirmDialog(final int position, final int reason) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.order_payment_Lay_cance_message));
        // The negative button, labelled confirm, performs the cancel; the positive button only
        // closes the dialog.
        builder.setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelOrder(position, reason);
                dialog.dismiss();
            }
        });

        builder.setPositiveButton(getString(R.string.order_payment_Lay_cance_right), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    @Override
    public void onFailed(int position) {
        // Opens the comment screen with request code 0, the same as a tap in comment mode, so the
        // returned position updates this row.
        Intent intent = new Intent(getActivity(), ShopCommentActivity.class);
        intent.putExtra("orderId", orders.get(position).getId());
        intent.putExtra("position", position);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onTimeout(int position) {
        // Confirming receipt asks the user first, inside confirmReceipt.
        confirmReceipt(position);
    }

    @Override
    public void loadMore() {

    }

    /**
     * 展示支付失败dialog
     */
    public void showPayFailureDialog() {
        // Repay reuses the last PayHelper; if no payment was started in this fragment, the button
        // just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.order_pay_failure));
        builder.setMessage(getString(R.string.order_pay_failure_message));

        builder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (payHelper != null) {
                    payHelper.repay();
                }
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    private void cancelOrder(final int position, int reason) {
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                // On success the list reloads from page 1 instead of editing the row in place.
                ToastUtil.show(getContext(), R.string.order_cance_success);
                onRefresh();
            }
        };

        getParentActivity().requestData(ShopManager.getInstance().cancelOrder(orders.get(position).getId(), reason), Object.class, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with RESULT_OK comes from the comment screen; the position defaults to 0
        // if absent. Comment mode drops the row; otherwise the row is marked as commented
        // (doComment 2, status 5) and redrawn.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            int p = data.getIntExtra("position", 0);
            if (orderStatus == 5) {
                commentOrders.remove(p);
                orderAdapter.notifyDataSetChanged();
            } else {
                orders.get(p).setDoComment(2);
                orders.get(p).setOrderStatus(5);
                orderAdapter.notifyItemChanged(p);
            }
        } else if (requestCode == 1) {
            // Any return from the detail screen triggers a full reload, whatever the result code.
            onRefresh();
        }
    }

    /**
     * 支付成功页
     */
    private void navigatePaySuccess() {
        // Passes the pay way, order ids and amount captured in onOpened. payAmount goes in as a
        // Serializable BigDecimal.
        Intent intent = new Intent(getActivity(), ShopPaySuccessActivity.class);
        intent.putExtra("payway", payWay);
        intent.putExtra("orderIds", orderIds);
        intent.putExtra("price", payAmount);
        startActivity(intent);
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        onRefresh();
    }

    @Override
    public void paySuccess() {
        loadMore();
        // Opens the success screen using the payment fields saved before payment started.
        navigatePaySuccess();
    }

    @Override
    public void payFailure() {
        showPayFailureDialog();
    }

    /*
     *  确认收货
     * */
    public void confirmReceipt(final int position) {
        // The positive button sends the receipt request and closes the dialog at once, without
        // waiting for the reply. A successful reply sets the row to status 4 and doComment 1, then
        // offers to comment.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.shop_reciver_meesage));

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.shop_reciver_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ResponseCallback<String> responseCallback = new ResponseCallback<String>() {
                    @Override
                    public void onResponse(String s) {
                        orders.get(position).setOrderStatus(4);
                        orders.get(position).setDoComment(1);
                        orderAdapter.notifyItemChanged(position);
                        showCommentPrompt(position);
                    }
                };
                getParentActivity().requestData(ShopManager.getInstance().receiptOrder(orders.get(position).getId()), String.class, responseCallback);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /*
     *  提示是否评论
     * */
    public void showCommentPrompt(final int position) {
        // Both buttons dismiss the shared DialogManager dialog. The positive one opens the comment
        // screen with request code 0, whose result marks the row as commented.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.shop_comment_title));
        builder.setMessage(getString(R.string.shop_comment_meesage1));

        builder.setNegativeButton(getString(R.string.shop_comment_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogManager.dismissDialog(getActivity());
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.shop_comment_button2), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogManager.dismissDialog(getActivity());
                //去做评论
                Intent intent = new Intent(getActivity(), ShopCommentActivity.class);
                intent.putExtra("orderId", orders.get(position).getId());
                intent.putExtra("position", position);
                startActivityForResult(intent, 0);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            // The tab at index 0 skips only its first visible event. After that, every time a tab
            // becomes visible it reloads from page 1.
            if (skipFirstVisible && getArguments().getInt("index") == 0) {
                skipFirstVisible = false;
                return;
            }
            // Skips visibility changes that arrive before initLayout has created the adapter.
            if (orderAdapter == null) {
                return;
            }
            onRefresh((MaterialRefreshLayout) null);
        }
    }
}
