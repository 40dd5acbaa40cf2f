/*
 * Lists meeting-room orders, filtered by an order status from the arguments when one is given, and
 * lets the user open an order or pay for it. A pay tap stores the order in model, fetches payment
 * data from the server and gives it to a PayHelper with this fragment as its PayCallback.
 * paySuccess reloads the list and opens the pay-state screen built from model. payFailure offers a
 * retry through the same helper. The list also reloads when a detail screen returns RESULT_OK and
 * each time the page becomes visible, except the first time for the page at index 0.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import rx.Observable;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.ui.buy.adapter.MeetOrderListAdapter;
import cn.lanlarex.www.ui.buy.models.OrderMeetVO;
import cn.lanlarex.www.ui.meet.activity.MeetingroomOrderDetailActivity;
import cn.lanlarex.www.ui.personal.order.OrderPayStateActivity;
import cn.lanlarex.www.ui.personal.order.pojo.OrderInfo;
import cn.lanlarex.www.ui.utils.DialogManager;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class MeetOrderListFragment2 extends BaseListFragment<OrderMeetVO> implements MeetOrderListAdapter.OnOrderClickListener,PayCallback {
    /**
     * Cleared only by the index-0 page, on its first visible event, which skips the refresh.
     */
    private boolean isFirstVisit = true;
    private PayHelper payHelper;
    /**
     * The order from the last pay tap; startPayment and openPayState read it, so it must be set
     * before a payment starts.
     */
    private OrderMeetVO model;
    @Override
    protected void loadData(int page) {
        getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<OrderMeetVO>>>() {
        }.getType(), page == 1, new MeetOrderListCallback(this));
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        return createDefaultNoDataView(inflater);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new MeetOrderListAdapter(this);
    }

    @Override
    protected Observable createRequest( int page) {
        Map<String, String> params = CommonParams.createCommonParams();
        // A value of -1 means no status filter, so the parameter is left out. Bundle.getInt
        // returns 0 for a missing key, so callers must pass -1 explicitly to turn the filter off.
        if (getArguments().getInt("orderStatus") != -1) {
            params.put("orderStatus", String.valueOf(getArguments().getInt("orderStatus")));
        }
        params.put("currentPageNo", String.valueOf(page));
        return RentManager.getInstance().getMeetingRoomOrderList(params);
    }

    @Override
    public void onOrderClick(int position) {
        MeetOrderListAdapter mAdapter =  (MeetOrderListAdapter) getAdapter();
        OrderMeetVO model = mAdapter.getItemAt(position);
        Intent intent = new Intent(getActivity(), MeetingroomOrderDetailActivity.class);
        intent.putExtra("orderId", model.getOrderId());
        // Request code 1 is matched in onActivityResult to reload the list after the detail screen
        // closes.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onPayClick(int position) {
        MeetOrderListAdapter mAdapter =  (MeetOrderListAdapter) getAdapter();
        model = mAdapter.getItemAt(position);
        requestPayment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 or 2 with RESULT_OK reload from the first page; null is passed because no
        // refresh layout is involved.
        if ((requestCode == 1 || requestCode == 2) &&  resultCode == Activity.RESULT_OK )
            onRefresh(null);
    }

    @Override
    public void paySuccess() {
        onRefresh(null);
        openPayState();
    }

    private void openPayState() {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setPayWay(model.getPayWay());
        orderInfo.setOrderAmt(model.getOrderAmt());
        orderInfo.setOrderId(String.valueOf(model.getOrderId()));
        try {
            // Any exception while converting timeLength leaves it unset, and the screen still
            // opens.
            orderInfo.setTimeLength(Double.valueOf(model.getTimeLength()));
        } catch (Exception e) {

        }
        Intent intent = new Intent(getActivity(), OrderPayStateActivity.class);
        intent.putExtra("OrderInfo", orderInfo);
        intent.putExtra("order_cate", 0);
        startActivity(intent);
    }

    @Override
    public void payFailure() {
        showPayFailureDialog();
    }

    public void showPayFailureDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(getString(R.string.order_pay_failure));
        dialog.setMessage(getString(R.string.order_pay_failure_message));
        dialog.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // payHelper exists only after startPayment has run, so retry does nothing before a
                // payment was started.
                if (payHelper != null) {
                    payHelper.repay();
                }
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    private void requestPayment() {
        DialogManager.dismissDialog(getActivity());
        Map<String, String> params = CommonParams.createCommonParams();
        // With no tapped order, no payment request is sent.
        if(model==null)return;
        params.put("orderId", String.valueOf(model.getOrderId()));
        params.put("payWay", String.valueOf(model.getPayWay()));
        // The reply is read as a raw String and given unparsed to PayHelper.pay together with the
        // order's pay way.
        getParentActivity().requestData(RentManager.getInstance().getMeetingPayment(params), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String data) {
                startPayment(data);
            }

            public void startPayment(String data) {
                // A new helper is made for each payment and kept in the field so the failure
                // dialog can call repay on it.
                payHelper = new PayHelper(getActivity()).setPayCallback(MeetOrderListFragment2.this);
                payHelper.pay(model.getPayWay(), data);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // Payment request errors go through the list's own onDataError.
                onDataError(error);
                return true;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visible event refreshes from page 1 except the first on the index-0 page, which
        // only clears isFirstVisit.
        if(isVisibleToUser){
            if(isFirstVisit&&getArguments().getInt("index")==0){
                isFirstVisit = false;
                return;
            }else {
                onRefresh(null);
            }
        }
    }
}
