/*
 * Lists meeting-room orders filtered by the orderStatus argument, and lets the user open an order
 * or pay for it again. loadData passes the Observable from createRequest to the parent activity
 * and feeds the response to onDataLoaded. A repeat payment starts in onPayClick, which stores
 * selectedOrder. requestPayment then fetches payment data, and startPay hands it to a new
 * PayHelper whose callbacks arrive in paySuccess or payFailure. The list refreshes after a
 * successful payment, after a detail screen returns OK, and each time the page becomes visible,
 * except the first showing of the page at index 0.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.ui.buy.adapter.MeetOrderListAdapter;
import cn.lanlarex.www.ui.buy.models.OrderMeetVO;
import cn.lanlarex.www.ui.meet.activity.MeetingroomOrderDetailActivity;
import cn.lanlarex.www.ui.personal.order.OrderPayStateActivity;
import cn.lanlarex.www.ui.personal.order.pojo.OrderInfo;
import cn.lanlarex.www.ui.utils.LoadingDialogs;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;
import java.util.Map;

/**
 * 会议单 订单列表
 *
 */

public class MeetStatusOrderListFragment extends LoadListFragment<OrderMeetVO> implements PayCallback,MeetOrderListAdapter.OnOrderClickListener {

    /**
     * True until the page is first shown; setUserVisibleHint uses it to skip one refresh for the
     * page at index 0.
     */
    private boolean firstLoad;
    /**
     * Holds the helper from the latest payment attempt so the failure dialog can call repay; it is
     * null until a payment response arrives.
     */
    private PayHelper payHelper;

    public MeetStatusOrderListFragment() {
        this.firstLoad = true;
    }

    /**
     * Set by onPayClick. requestPayment, startPay and openPayState all read it, so they rely on
     * onPayClick having run first.
     */
    private OrderMeetVO selectedOrder;// select a selection to repeat payment


    @Override
    protected void loadData(int page) {
         getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<OrderMeetVO>>>() {
        }.getType(), page == 1, new HttpErrorCallback<ResponseBean<List<OrderMeetVO>>>() {
            @Override
            public void onResponse(ResponseBean<List<OrderMeetVO>> response) {
                onDataLoaded(response);
            }
        });
     }

    @Override
    protected View createEmptyView(LayoutInflater mInflater) {
        return  createNoDataView( mInflater );
    }

    @Override
    protected LoadListAdapter createAdapter() {
        return new MeetOrderListAdapter(this);
    }

    @Override
    protected Observable createRequest(int page) {
        Map param = cn.lanlarex.businessbase.network.CommonParams.defaultParams();
        // An orderStatus of -1 sends no status filter. Any other value is sent as a string, for
        // example 2 becomes "2".
        if (getArguments().getInt("orderStatus") != -1) {
            param.put("orderStatus", String.valueOf(getArguments().getInt("orderStatus")));
        }
        param.put("currentPageNo", String.valueOf(page));
        return RentManager.getInstance().getMeetingRoomOrderList(param);
    }


    @Override
    public void onOrderClick(int position) {//跳转详情
        OrderMeetVO meet = ((MeetOrderListAdapter) getAdapter()).getItem(position);
        Intent intent = new Intent(getActivity(), MeetingroomOrderDetailActivity.class);
        intent.putExtra("orderId", meet.getOrderId());
        // Request code 1 makes onActivityResult refresh the list when the detail screen finishes
        // with RESULT_OK.
        startActivityForResult(intent , 1);
    }

    @Override
    public void onPayClick(int position) {//会议室列表重新付款
        selectedOrder = ((MeetOrderListAdapter) getAdapter()).getItem(position);
        requestPayment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 with RESULT_OK both call onRefresh; other results are ignored.
        if (((requestCode == 1) || (requestCode == 2)) && (resultCode == Activity.RESULT_OK)) {
            onRefresh((MaterialRefreshLayout) null);
        }
    }

    @Override
    public void paySuccess() {

        // Refreshes the list first, then opens the pay state screen built from selectedOrder.
        onRefresh((MaterialRefreshLayout) null);
        openPayState();
    }

    private void openPayState(){
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setPayWay(selectedOrder.getPayWay());
        orderInfo.setOrderAmt(selectedOrder.getOrderAmt());
        orderInfo.setOrderId(String.valueOf(selectedOrder.getOrderId()));
        // A time length that cannot be parsed as a double is ignored and leaves the OrderInfo time
        // length unset, so the pay state screen still opens.
        try {
            orderInfo.setTimeLength(Double.valueOf(selectedOrder.getTimeLength()));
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
        AlertDialog.Builder orderCancel = new AlertDialog.Builder(getContext());
        orderCancel.setTitle(getString(R.string.order_pay_failure));
        orderCancel.setMessage(getString(R.string.order_pay_failure_message));
        orderCancel.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        orderCancel.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // repay needs a PayHelper from an earlier startPay; without one, the button only
                // closes the dialog.
                if (payHelper != null)
                    payHelper.repay();
                dialog.dismiss();
            }
        });
        orderCancel.create().show();
    }

    private void requestPayment() {
        LoadingDialogs.showLoading(getActivity());
        Map param = cn.lanlarex.businessbase.network.CommonParams.defaultParams();
        OrderMeetVO orderMeet = selectedOrder;
        // With no selected order, the payment request is not sent.
        boolean b = (orderMeet == null);
        if (b)
            return;
        param.put("orderId", String.valueOf(orderMeet.getOrderId()));
        // The payWay sent to the server is the same value later passed to PayHelper.pay.
        param.put("payWay", String.valueOf(selectedOrder.getPayWay()));
        getParentActivity().request(RentManager.getInstance().getMeetingPayment(param), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String response) {
               startPay( response);
             }

            void startPay(String response) {
                // A new helper is made for each payment response and stored in payHelper,
                // replacing any earlier one, so repay acts on the latest attempt.
                payHelper = new PayHelper(getActivity()).setPayCallback(MeetStatusOrderListFragment.this);
                payHelper.pay(selectedOrder.getPayWay(), response);
            }

            @Override
            public boolean onErrorr(ErrorBean response) {
                onLoadError(response);
                return true;
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the page becomes visible. On its first showing the page at index 0 skips
        // the refresh while other pages refresh, and every later showing refreshes.
        if (isVisibleToUser) {
            if (firstLoad) {
                firstLoad = false;
                if (getArguments().getInt("index") == 0)
                    return;
            }
            onRefresh((MaterialRefreshLayout) null);
        }
    }
}
