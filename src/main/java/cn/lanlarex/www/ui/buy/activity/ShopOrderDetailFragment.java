/*
 * Shows one shop order: its items in a list with a header and a footer slot, a bottom bar whose
 * buttons depend on the order status, and a payment flow. setDetail stores the server data,
 * initLayout builds the adapter, and refreshViews pushes the stored data into the views; either of
 * setDetail and initLayout may run first. Cancel, receive and comment taps are passed to the
 * PageCallback given through setOrderActions, so it must be set before those buttons are used. A
 * pay tap asks the server for a pay string and hands it to PayHelper, which calls back paySuccess
 * or payFailure; success reloads the order by the id given through setOrderId and opens the
 * success screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.manager.api.PageCallback;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.buy.adapter.ShopOrderDetailAdapter;
import cn.lanlarex.www.ui.buy.models.OrderHistoryVo;
import cn.lanlarex.www.ui.buy.models.ShopOrderDetailItemVo;
import cn.lanlarex.www.ui.buy.models.ShopOrderDetailVo;
import cn.lanlarex.www.ui.buy.models.ShopOrderItemVo;
import cn.lanlarex.www.ui.utils.DownDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopOrderDetailFragment extends BaseFragment implements PayCallback {
    @BindView(R.id.shop_order_rv)
    RecyclerView shopOrderRv;
    /**
     * Built once in initLayout; stays null until then, which is why setDetail and refreshViews
     * check it.
     */
    private ShopOrderDetailAdapter orderAdapter;
    private ShopOrderDetailVo orderDetailVo;
    private ShopOrderDetailItemVo orderDetailItem;
    private PageCallback orderActions;
    /**
     * Null until setDetail runs; refreshViews leaves the bottom buttons untouched while it is null
     * or empty.
     */
    private List<OrderHistoryVo> orderHistory;
    @BindView(R.id.shop_order_detail_receive)
    TextView shopOrderDetailReceive;

    @BindView(R.id.order_cacel)
    TextView orderCacel;
    @BindView(R.id.order_pay_now)
    TextView orderPayNow;
    @BindView(R.id.shop_order_detail_bottom)
    LinearLayout shopOrderDetailBottom;
    @BindView(R.id.shop_order_detail_bottom_v1)
    LinearLayout shopOrderDetailBottomV1;
    @BindView(R.id.shop_order_detail_bottom_v2)
    LinearLayout shopOrderDetailBottomV2;
    @BindView(R.id.shop_order_detail_comment)
    TextView shopOrderDetailComment;
    private int orderId;
    /**
     * Refilled in place by refreshViews and also read by the refund listener to count item states.
     */
    private ArrayList<ShopOrderItemVo> orderItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.shop_order_detail_context);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        initLayout();
    }

    @Override
    protected void doAlways() {
        refreshViews();
    }

    @Override
    public void initLayout() {
        shopOrderRv.setHasFixedSize(true);
        shopOrderRv.setLayoutManager(new ABaseLinearLayoutManager(getActivity(), ABaseLinearLayoutManager.VERTICAL, false));
        // orderHistory may still be null here when setDetail has not run yet; refreshViews passes
        // it again later.
        orderAdapter = new ShopOrderDetailAdapter(getActivity(), orderItems, orderHistory);
        orderAdapter.setShopOrderDetailVo(orderDetailVo);
        orderAdapter.incrementHeaderCount();
        orderAdapter.incrementFooterCount();
        orderAdapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                // Product pages open only while isWorkstage is 0 or 3; for any other value, such
                // as 1, the tap does nothing.
                if (orderDetailItem.getIsWorkstage() != 0 && orderDetailItem.getIsWorkstage() != 3) {
                    return;
                }
                ShopOrderItemVo itemByPosition = orderAdapter.getItem(position);
                UrlRouter.getInstance().openUri(getActivity(), UrlConstants.baseUrl + "mall/details/" + itemByPosition.getSpuId());
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        // This second setListener overload takes the refund listener, so it sits beside the item
        // click listener rather than replacing it.
        orderAdapter.setListener(new ShopOrderDetailAdapter.RefundListener() {
            @Override
            public void onRefund(ShopOrderItemVo shopOrderItemVo) {
                Intent intent = new Intent(getActivity(), ApplyRefundActivity.class);
                intent.putExtra("shopOrderItemVo", shopOrderItemVo);
                intent.putExtra("shopOrderDetailVo", orderDetailVo);
                // hasRefund counts items with status 1; totalWorking drops from 3 to 1 as soon as
                // any item has status 2 or 3.
                int hasRefund = 0;
                int totalWorking = 3;
                for (ShopOrderItemVo vo : orderItems) {
                    if (vo.getStatus() == 1) {
                        hasRefund++;
                    }
                    if (vo.getStatus() == 2 || vo.getStatus() == 3) {
                        totalWorking = 1;
                    }
                }
                // With one item isSingle is 2. Otherwise it is totalWorking; e.g. statuses [1, 0,
                // 2] give hasRefund 1 and totalWorking 1, so isSingle 1 and isLastOne true.
                intent.putExtra("isSingle", orderItems.size() == 1 ? 2 : totalWorking);
                intent.putExtra("isLastOne", orderItems.size() > 1 && hasRefund == 1);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
            }
        });
        shopOrderRv.setAdapter(orderAdapter);
    }

    public void refreshViews() {
        // Items are copied only when both the detail and the adapter exist and the item list is
        // non-null; a null list keeps the current items.
        if (orderDetailItem != null && orderAdapter != null) {
            orderAdapter.setDetailItem(orderDetailItem);
            if (orderDetailItem.getList() != null) {
                orderItems.clear();
                orderItems.addAll(orderDetailItem.getList());
                orderAdapter.notifyDataSetChanged();
            }
        }

        if (orderHistory == null || orderHistory.isEmpty()) return;

        boolean payOrder = false, cancelOrder = false, receiptOrder = false, comment = false;

        // Each status sets one flag: 1 shows pay and cancel, 2 and 9 show cancel only, 3 shows
        // receive, and 4 shows comment only when doComment is 1. Any other status leaves the
        // button visibility as it was.
        switch (orderDetailItem.getOrderStatus()) {
            case 1:
                payOrder = orderDetailItem.getOrderStatus() == 1;
                orderPayNow.setVisibility(payOrder ? View.VISIBLE : View.GONE);
                orderCacel.setVisibility(payOrder ? View.VISIBLE : View.GONE);

                shopOrderDetailComment.setVisibility(View.GONE);
                shopOrderDetailReceive.setVisibility(View.GONE);
                break;
            case 2:
            case 9:
                cancelOrder = orderDetailItem.getOrderStatus() == 9 || orderDetailItem.getOrderStatus() == 2;
                orderPayNow.setVisibility(cancelOrder ? View.GONE : View.VISIBLE);
                orderCacel.setVisibility(cancelOrder ? View.VISIBLE : View.GONE);

                shopOrderDetailComment.setVisibility(View.GONE);
                shopOrderDetailReceive.setVisibility(View.GONE);
                break;
            case 3:
                receiptOrder = orderDetailItem.getOrderStatus() == 3;

                shopOrderDetailReceive.setVisibility(receiptOrder ? View.VISIBLE : View.GONE);
                orderPayNow.setVisibility(View.GONE);
                orderCacel.setVisibility(View.GONE);
                shopOrderDetailComment.setVisibility(View.GONE);
                break;
            case 4:
                comment = orderDetailItem.getOrderStatus() == 4 && orderDetailItem.getDoComment() == 1;

                shopOrderDetailComment.setVisibility(comment ? View.VISIBLE : View.GONE);

                shopOrderDetailReceive.setVisibility(View.GONE);
                orderPayNow.setVisibility(View.GONE);
                orderCacel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The bar is shown only when some flag is true, so a status of 4 with doComment 0, or an
        // unlisted status, hides the whole bar.
        shopOrderDetailBottom.setVisibility(payOrder || cancelOrder || receiptOrder || comment ? View.VISIBLE : View.GONE);

        orderAdapter.setOrderHistory(orderHistory);
        orderAdapter.notifyDataSetChanged();

        if (orderDetailItem != null) {
            // Only payWay 12 with status 1 or 2 switches to the second bottom layout; every other
            // combination shows the first.
            if (orderDetailItem.getPayWay() == 12) {
                if (orderDetailItem.getOrderStatus() == 1 || orderDetailItem.getOrderStatus() == 2) {
                    shopOrderDetailBottomV1.setVisibility(View.GONE);
                    shopOrderDetailBottomV2.setVisibility(View.VISIBLE);
                } else {
                    shopOrderDetailBottomV1.setVisibility(View.VISIBLE);
                    shopOrderDetailBottomV2.setVisibility(View.GONE);
                }
            } else {
                shopOrderDetailBottomV1.setVisibility(View.VISIBLE);
                shopOrderDetailBottomV2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null detail is ignored. A detail that comes before initLayout is kept and shown once the
     * views exist (initLayout and doAlways).
     */
    public void setDetail(ShopOrderDetailVo orderDetailVoFromService) {
        if (orderDetailVoFromService == null) return;
        orderDetailVo = orderDetailVoFromService;
        orderDetailItem = orderDetailVoFromService.getOrder();
        orderHistory = orderDetailVoFromService.getOrderHistory();
        if (orderAdapter == null) return;
        orderAdapter.setShopOrderDetailVo(orderDetailVoFromService);
        refreshViews();
    }

    /**
     * Both cancel ids lead to the same onClosed(0); the other two buttons call onTimeout(0) and
     * onFailed(0) on the same callback.
     */
    @OnClick({R.id.shop_order_detail_receive, R.id.shop_order_detail_comment, R.id.order_cacel, R.id.order_cacel_v2, R.id.order_pay_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_order_detail_receive:
                orderActions.onTimeout(0);
                break;
            case R.id.shop_order_detail_comment:
                orderActions.onFailed(0);
                break;
            case R.id.order_cacel:
            case R.id.order_cacel_v2:
                orderActions.onClosed(0);
                break;
            case R.id.order_pay_now:
                // Type 1 pays directly with way 1 and no chooser. payWay, orderIds and payAmount
                // are stored first so that startPaySuccess can forward them.
                if (orderDetailItem.getType() == 1) {
                    payWay = 1;
                    orderIds = String.valueOf(orderDetailVo.getOrder().getId());
                    payAmount = orderDetailVo.getOrder().getPayAmount();
                    requestPay(1);
                } else {
                    DownDialog dialog = new DownDialog(getContext());
                    String[] items = new String[]{
                            getString(R.string.order_alipay),
                            getString(R.string.order_WeChat)
                    };
                    dialog.setTitle(getString(R.string.order_stay_go));
                    dialog.setItems(items);

                    // Each chooser position maps to a pay way: the first entry gives 1, the second
                    // gives 3. This array and items must stay in the same order.
                    int[] methods = new int[]{1, 3};
                    dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The pay values are saved before requestPay so that startPaySuccess
                            // can use them after the payment returns.
                            payWay = methods[position];
                            orderIds = String.valueOf(orderDetailVo.getOrder().getId());
                            payAmount = orderDetailVo.getOrder().getPayAmount();
                            dialog.dismiss();
                            requestPay(methods[position]);
                        }
                    });
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * These hold the state of the latest payment attempt; payWay starts at 1 and payAmount at zero
     * until the pay button is tapped.
     */
    private String payNumber;
    private int payWay = 1;
    private String orderIds;
    private BigDecimal payAmount = BigDecimal.ZERO;
    /**
     * Kept after pay so that the retry button in showPayFailure can call repay on the same helper.
     */
    private PayHelper payHelper;

    private void requestPay(final int way) {
        // The server gets the order id and the chosen way and returns JSON. Its payStr value is
        // handed to PayHelper, and this fragment receives the result.
        getParentActivity().requestData(ShopManager.getInstance().payOrders(String.valueOf(orderDetailItem.getId()), way), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String payResult) {
                try {
                    // optString gives an empty string when a key is missing, so only text that is
                    // not valid JSON reaches the catch.
                    JSONObject result = new JSONObject(payResult);
                    String str1 = result.optString("payStr");
                    payNumber = result.optString("payNumber");

                    payHelper = new PayHelper(getActivity()).setCallback(ShopOrderDetailFragment.this);
                    payHelper.pay(way, str1);
                } catch (JSONException e) {
                    // A parse failure is reported through the parent activity's error handler, the
                    // same path as a failed request.
                    getParentActivity().onRequestError(new ErrorBean(260, e.getMessage()));
                }
            }
        });
    }

    public void setOrderActions(PageCallback orderActions) {
        this.orderActions = orderActions;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The mask keeps the low 16 bits, which hold the code this fragment passed to
        // startActivityForResult. A successful refund finishes the host activity with RESULT_OK.
        if ((requestCode & 0xFFFF) == 1 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void paySuccess() {
        LanlaRexApp.showToastMessage(getString(R.string.order_pay_success));
        // The reload runs asynchronously, while startPaySuccess opens the next screen right away.
        reloadOrderDetail();

        startPaySuccess();
    }

    @Override
    public void payFailure() {
        showPayFailure();
    }

    private void startPaySuccess() {
        Intent intent = new Intent(getParentActivity(), ShopPaySuccessActivity.class);
        intent.putExtra("payway", payWay);
        intent.putExtra("orderIds", orderIds);
        intent.putExtra("price", payAmount);
        startActivity(intent);
    }

    private void reloadOrderDetail() {
        // Uses the id from setOrderId, which stays 0 if that was never called; setDetail ignores a
        // null response.
        getParentActivity().requestData(ShopManager.getInstance().getOrder(String.valueOf(orderId)), ShopOrderDetailVo.class, new ResponseCallback<ShopOrderDetailVo>() {
            @Override
            public void onResponse(ShopOrderDetailVo data) {
                orderDetailVo = data;
                setDetail(orderDetailVo);
            }
        });
    }

    public void showPayFailure() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.order_pay_failure));
        builder.setMessage(getString(R.string.order_pay_failure_message));
        // The negative button only dismisses the dialog. The positive one retries with the last
        // helper, and does nothing but dismiss when no payment has started.
        builder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (payHelper != null)
                    payHelper.repay();
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
