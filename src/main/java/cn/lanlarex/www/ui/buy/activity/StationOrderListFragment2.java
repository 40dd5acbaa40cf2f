/*
 * Shows the member's rental orders as a paged list and lets the user open an order or pay for it.
 * loadData runs the request from createRequest through the parent activity and hands the parsed
 * list to onDataLoaded. A pay tap stores the tapped order in selectedOrder, asks the server for
 * payment data and passes the returned pay string to a PayHelper whose callbacks come back to
 * paySuccess or payFailure here. Success refreshes the list and opens a pay-state screen built
 * from selectedOrder; failure shows a dialog that can retry through the same PayHelper.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.base.BaseListFragment.BaseListAdapter;
import cn.lanlarex.businessbase.base.BaseListFragment.ListCallback;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.ui.buy.adapter.StationOrderListAdapter;
import cn.lanlarex.www.ui.buy.models.StationOrderVo;
import cn.lanlarex.www.ui.personal.order.OrderPayStateActivity;
import cn.lanlarex.www.ui.personal.order.pojo.OrderInfo;
import cn.lanlarex.www.ui.station.StationOrderDetailActivity;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import rx.Observable;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StationOrderListFragment2 extends BaseListFragment<StationOrderVo> implements PayCallback, StationOrderListAdapter.OrderActionListener {

    private static final String TAG = "k";
    /**
     * The order from the last pay tap; requestPayment, both pay callbacks and openPayState all
     * read it, so it must be set before a payment starts.
     */
    private StationOrderVo selectedOrder;
    /**
     * Replaced on every pay response that parses; the retry button in the failure dialog reuses
     * the latest one.
     */
    private PayHelper payHelper;
    /**
     * Filled from the "payNumber" field of the pay response.
     */
    private String payNumber;

    @Override
    protected void loadData(int currentPage) {
        // The TypeToken subclass keeps the generic type ResponseBean<List<StationOrderVo>> at
        // runtime so the response can be parsed into it; the flag passed next is true only for the
        // first page, e.g. loadData(1) passes true and loadData(3) passes false.
        getParentActivity().requestData(createRequest(currentPage), new TypeToken<ResponseBean<List<StationOrderVo>>>() {
        }.getType(), currentPage == 1, new ListCallback<ResponseBean<List<StationOrderVo>>>() {

            @Override
            public void handleResult(ResponseBean<List<StationOrderVo>> result) {
                onDataLoaded(result);
            }

        });
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        return createDefaultNoDataView(inflater);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new StationOrderListAdapter(this);
    }

    @Override
    protected Observable createRequest(int publishId) {
        Map<String, String> params = CommonParams.createCommonParams();
        // An "orderStatus" argument of -1 sends no status filter; any other value, e.g. 2, is sent
        // as status "2". The fragment must be created with arguments, or getArguments() is null
        // and this line throws.
        if (getArguments().getInt("orderStatus") != -1) {
            params.put("status", String.valueOf(getArguments().getInt("orderStatus")));
        }
        // Despite its name, publishId is the page number that loadData passes in.
        params.put("currentPageNo", String.valueOf(publishId));
        return RentManager.getInstance().getRentOrderList(params);
    }

    @Override
    public void onOrderClick(int position) {
        StationOrderVo vo = ((StationOrderListAdapter) getAdapter()).getItemAt(position);
        Intent intent=new Intent(getActivity(), StationOrderDetailActivity.class);
        intent.putExtra("orderId",vo.getId());
        // Request code 1 routes the detail screen's result to onActivityResult, which refreshes
        // the list when it returns RESULT_OK.
        startActivityForResult(intent,1);
    }

    @Override
    public void onPayClick(int position) {
        selectedOrder = ((StationOrderListAdapter) getAdapter()).getItemAt(position);
        requestPayment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 1 or 2 that come back with RESULT_OK trigger a refresh; any other
        // result leaves the list as it is.
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
            onRefresh((MaterialRefreshLayout) null);
        }

    }
    private void requestPayment() {
        // Closes any dialog the activity shows before the pay request starts.
        DialogManager.dismissDialog(getActivity());
        Map<String, String> params = CommonParams.createCommonParams();
        // With no selected order nothing is requested; the params map built above is simply
        // dropped.
        if (selectedOrder == null) {
            return;
        }
        // The pay way and the single order id are turned into strings by concatenation with "".
        params.put("payWay", selectedOrder.getPayWay()+"");
        params.put("orderIds", selectedOrder.getId()+"");
        getParentActivity().requestData(RentManager.getInstance().rentPayOrder(params), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String response) {
                parsePayInfo(response);
            }

            private void parsePayInfo(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString does not throw for a missing key, so only a response that is not a
                    // JSON object reaches the catch, where the error is printed and no payment
                    // starts.
                    payNumber = jsonObject.optString("payNumber");
                    // The fragment itself is the callback, so the outcome of pay() arrives in
                    // paySuccess or payFailure.
                    payHelper = new PayHelper(getActivity()).setCallback(StationOrderListFragment2.this);
                    payHelper.pay(selectedOrder.getPayWay(), jsonObject.optString("payStr"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                StationOrderListFragment2.this.onDataError(error);
                return true;
            }
        });
    }

    @Override
    public void paySuccess() {
        // The list is refreshed before the pay-state screen opens for selectedOrder.
        onRefresh((MaterialRefreshLayout) null);
        openPayState();
    }

    @Override
    public void payFailure() {
        showPayFailureDialog();
    }
    public void showPayFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.order_pay_failure));
        builder.setMessage(getString(R.string.order_pay_failure_message));
        // The negative button only closes the dialog and leaves the user on the list.
        builder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // payHelper is set before pay() runs, so it exists whenever this dialog follows a
                // failure reported by it.
                payHelper.repay();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * Copies the pay way, amount and id (as a string) of selectedOrder into an OrderInfo and sends
     * it, with the host activity's class name and order_cate 1, to OrderPayStateActivity.
     */
    private void openPayState() {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setPayWay(selectedOrder.getPayWay());
        orderInfo.setOrderAmt(selectedOrder.getPayAmount());
        orderInfo.setOrderId(String.valueOf(selectedOrder.getId()));
        Intent intent = new Intent(getActivity(), OrderPayStateActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        intent.putExtra("from", getActivity().getComponentName().getClassName());
        intent.putExtra("order_cate", 1);
        startActivity(intent);
    }

}
