/*
 * Lists rent orders, optionally filtered by the "orderStatus" argument, and lets the user open or
 * pay an order. A tap opens the order detail for a result, and an OK result refreshes the list.
 * Pay fetches the payment string for the chosen order and hands it to a PayHelper, which reports
 * back through paySuccess or payFailure. selectedOrder and payHelper are set during payment and
 * read later by those callbacks, so payment has to be requested before either callback or a repay
 * can work.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.ui.buy.adapter.StationOrderListAdapter;
import cn.lanlarex.www.ui.buy.models.StationOrderVo;
import cn.lanlarex.www.ui.personal.order.OrderPayStateActivity;
import cn.lanlarex.www.ui.personal.order.pojo.OrderInfo;
import cn.lanlarex.www.ui.station.StationOrderDetailActivity;
import cn.lanlarex.www.ui.utils.LoadingDialogs;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;

import rx.Observable;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StationStatusOrderListFragment
  extends LoadListFragment<StationOrderVo>
  implements PayCallback, StationOrderListAdapter.OrderActionListener
{
  private static final String TAG = StationStatusOrderListFragment.class.getSimpleName();
  /**
   * Order last chosen for payment; openPayState reads it after a successful payment.
   */
  private StationOrderVo selectedOrder;
  /**
   * Payment number taken from the pay response.
   */
  private String payNumber;
  /**
   * Created for each payment request; the repay button in the failure dialog reuses it.
   */
  private PayHelper payHelper;
  
  @Override
  protected void loadData(int page)
  {
    getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<StationOrderVo>>>() {}.getType(), page == 1, new HttpErrorCallback<ResponseBean<List<StationOrderVo>>>()
    {
      @Override
      public void onResponse(ResponseBean<List<StationOrderVo>> response)
      {
        StationStatusOrderListFragment.this.onDataLoaded(response);
      }
    });
  }
  
  @Override
  protected View createEmptyView(LayoutInflater inflater)
  {
    return createNoDataView(inflater);
  }
  
  @Override
  protected LoadListFragment.LoadListAdapter createAdapter()
  {
    return new StationOrderListAdapter(this);
  }
  
  @Override
  protected Observable createRequest(int page)
  {
    Map<String, String> params = CommonParams.defaultParams();
    // -1 means all statuses
    if (getArguments().getInt("orderStatus") != -1) {
      params.put("status", String.valueOf(getArguments().getInt("orderStatus")));
    }
    params.put("currentPageNo", String.valueOf(page));
    return RentManager.getInstance().getRentOrderList(params);
  }
  
  @Override
  public void onOrderClick(int position)
  {
    StationOrderVo order = ((StationOrderListAdapter)getAdapter()).getItem(position);
    Intent intent = new Intent(getActivity(), StationOrderDetailActivity.class);
    intent.putExtra("orderId", order.getId());
    // Request code 1 lets onActivityResult refresh the list when the detail screen returns
    // RESULT_OK.
    startActivityForResult(intent, 1);
  }
  
  @Override
  public void onPayClick(int position)
  {
    this.selectedOrder = ((StationOrderListAdapter)getAdapter()).getItem(position);
    requestPayment();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Either request code 1 or 2 with RESULT_OK triggers a reload.
    if (((requestCode == 1) || (requestCode == 2)) && (resultCode == Activity.RESULT_OK)) {
      onRefresh((MaterialRefreshLayout) null);
    }
  }
  
  /**
   * Requests the payment data for the selected order and starts paying.
   */
  private void requestPayment()
  {
    LoadingDialogs.showLoading(getActivity());
    Object params = CommonParams.defaultParams();
    if (this.selectedOrder == null) {
      return;
    }
    ((Map)params).put("payWay", String.valueOf(this.selectedOrder.getPayWay()));
    ((Map)params).put("orderIds", String.valueOf(this.selectedOrder.getId()));
    getParentActivity().sendRequest(RentManager.getInstance().rentPayOrder((Map)params), String.class, new ResponseCallback<String>()
    {
      @Override
      public void onResponse(String response)
      {
        try
        {
          // optString returns an empty string for a missing key, so a response without "payStr"
          // still reaches pay.
          JSONObject json = new JSONObject(response);
          StationStatusOrderListFragment.this.payNumber = json.optString("payNumber");
          // Registers this fragment as the callback so that paySuccess and payFailure are
          // delivered here.
          StationStatusOrderListFragment.this.payHelper = new PayHelper(StationStatusOrderListFragment.this.getActivity()).setPayCallback(StationStatusOrderListFragment.this);
          StationStatusOrderListFragment.this.payHelper.pay(StationStatusOrderListFragment.this.selectedOrder.getPayWay(), json.optString("payStr"));
        }
        catch (JSONException e)
        {
          // If the response is not valid JSON, no payment starts and only a stack trace is
          // printed.
          e.printStackTrace();
        }
      }
      
      @Override
      public boolean onErrorr(ErrorBean error)
      {
        // Server errors for the payment request go through the fragment's load-error handling.
        StationStatusOrderListFragment.this.onLoadError(error);
        return true;
      }
    });
  }
  
  @Override
  public void paySuccess()
  {
    // The list is reloaded so the paid order shows its new status before the result screen opens.
    onRefresh((MaterialRefreshLayout) null);
    openPayState();
  }
  
  @Override
  public void payFailure()
  {
    showPayFailureDialog();
  }
  
  public void showPayFailureDialog()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(getString(R.string.order_pay_failure));
    builder.setMessage(getString(R.string.order_pay_failure_message));
    builder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
      }
    });
    builder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        VdsAgent.onClick(this, dialog, which);
        // Retries using the helper from the last requestPayment call.
        StationStatusOrderListFragment.this.payHelper.repay();
        dialog.dismiss();
      }
    });
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
    VdsAgent.showDialog((Dialog) alertDialog);
  }
  
  private void openPayState()
  {
    // Builds the order summary for the result screen from the order that was just paid, passing
    // the current activity's class name as "from" and 1 as "order_cate".
    OrderInfo orderInfo = new OrderInfo();
    orderInfo.setPayWay(this.selectedOrder.getPayWay());
    orderInfo.setOrderAmt(this.selectedOrder.getPayAmount());
    orderInfo.setOrderId(String.valueOf(this.selectedOrder.getId()));
    Intent intent = new Intent(getActivity(), OrderPayStateActivity.class);
    intent.putExtra("OrderInfo", orderInfo);
    intent.putExtra("from", getActivity().getComponentName().getClassName());
    intent.putExtra("order_cate", 1);
    startActivity(intent);
  }
}
