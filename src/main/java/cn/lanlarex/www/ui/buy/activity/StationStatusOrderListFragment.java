package cn.lanlarex.www.ui.buy.activity;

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

/**
 * Station orders filtered by the "orderStatus" argument. Each order can be opened or paid from the
 * list.
 */
public class StationStatusOrderListFragment
  extends LoadListFragment<StationOrderVo>
  implements PayCallback, StationOrderListAdapter.OrderActionListener
{
  private static final String TAG = StationStatusOrderListFragment.class.getSimpleName();
  private StationOrderVo selectedOrder;
  private String payNumber;
  private PayHelper payHelper;
  
  @Override
  protected void loadData(int paramInt)
  {
    getParentActivity().requestData(createItemDecoration(paramInt), new TypeToken<ResponseBean<List<StationOrderVo>>>() {}.getType(), paramInt == 1, new HttpErrorCallback<ResponseBean<List<StationOrderVo>>>()
    {
      @Override
      public void onResponse(ResponseBean<List<StationOrderVo>> paramAnonymousResponseBean)
      {
        StationStatusOrderListFragment.this.onDataLoaded(paramAnonymousResponseBean);
      }
    });
  }
  
  @Override
  protected View createEmptyView(LayoutInflater paramLayoutInflater)
  {
    return createNoDataView(paramLayoutInflater);
  }
  
  @Override
  protected LoadListFragment.LoadListAdapter createAdapter()
  {
    return new StationOrderListAdapter(this);
  }
  
  @Override
  protected Observable createItemDecoration(int paramInt)
  {
    // A fresh default map is built for every page, so no entries carry over between requests.
    Map<String, String> localMap = CommonParams.defaultParams();
    // -1 means all statuses
    if (getArguments().getInt("orderStatus") != -1) {
      localMap.put("status", String.valueOf(getArguments().getInt("orderStatus")));
    }
    localMap.put("currentPageNo", String.valueOf(paramInt));
    return RentManager.getInstance().getStationInfo(localMap);
  }
  
  @Override
  public void onItemClick3(int paramInt)
  {
    StationOrderVo localStationOrderVo = ((StationOrderListAdapter)getAdapter()).getItem(paramInt);
    Intent localIntent = new Intent(getActivity(), StationOrderDetailActivity.class);
    localIntent.putExtra("orderId", localStationOrderVo.getId());
    // Uses request code 1. onActivityResult reloads the list on code 1 or 2 when the result is OK.
    startActivityForResult(localIntent, 1);
  }
  
  @Override
  public void onPayClick(int paramInt)
  {
    // Kept in a field because the payment callbacks arrive later and need this order's pay way,
    // amount and id.
    this.selectedOrder = ((StationOrderListAdapter)getAdapter()).getItem(paramInt);
    initRefresh();
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // -1 is Activity.RESULT_OK.
    if (((paramInt1 == 1) || (paramInt1 == 2)) && (paramInt2 == -1)) {
      // Passes null because this reload is not triggered by a pull gesture.
      onRefresh((MaterialRefreshLayout) null);
    }
  }
  
  /**
   * Requests the payment data for the selected order and starts paying.
   */
  private void initRefresh()
  {
    LoadingDialogs.showLoading(getActivity());
    Object localObject = CommonParams.defaultParams();
    if (this.selectedOrder == null) {
      return;
    }
    ((Map)localObject).put("payWay", String.valueOf(this.selectedOrder.getPayWay()));
    ((Map)localObject).put("orderIds", String.valueOf(this.selectedOrder.getId()));
    // The response is read as raw JSON text. "payNumber" is stored, and "payStr" goes to PayHelper
    // together with the order's pay way.
    getParentActivity().sendRequest(RentManager.getInstance().getStationList((Map)localObject), String.class, new ResponseCallback<String>()
    {
      @Override
      public void onResponse(String paramAnonymousString)
      {
        try
        {
          JSONObject localJSONObject = new JSONObject(paramAnonymousString);
          StationStatusOrderListFragment.this.payNumber = localJSONObject.optString("payNumber");
          StationStatusOrderListFragment.this.payHelper = new PayHelper(StationStatusOrderListFragment.this.getActivity()).setPayCallback(StationStatusOrderListFragment.this);
          StationStatusOrderListFragment.this.payHelper.pay(StationStatusOrderListFragment.this.selectedOrder.getPayWay(), localJSONObject.optString("payStr"));
        }
        catch (JSONException paramAnonymousJSONException)
        {
          // On a parse failure the error is only printed and no payment is started.
          paramAnonymousJSONException.printStackTrace();
        }
      }
      
      @Override
      public boolean onErrorr(ErrorBean paramAnonymousErrorBean)
      {
        // Errors go through the list's load error handling, and true is returned.
        StationStatusOrderListFragment.this.onLoadError(paramAnonymousErrorBean);
        return true;
      }
    });
  }
  
  /**
   * Reloads the list, then opens the pay state screen for the order that was just paid.
   */
  @Override
  public void paySuccess()
  {
    onRefresh((MaterialRefreshLayout) null);
    initList();
  }
  
  @Override
  public void payFailure()
  {
    addNoDataView();
  }
  
  public void addNoDataView()
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(getContext());
    localBuilder.setTitle(getString(R.string.order_pay_failure));
    localBuilder.setMessage(getString(R.string.order_pay_failure_message));
    localBuilder.setNegativeButton(getString(R.string.order_pay_failure_order_list), new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
      {
        // The click is reported to VdsAgent before the dialog is closed.
        VdsAgent.onClick(this, paramAnonymousDialogInterface, paramAnonymousInt);
        paramAnonymousDialogInterface.dismiss();
      }
    });
    localBuilder.setPositiveButton(getString(R.string.order_pay_failure_repay), new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
      {
        VdsAgent.onClick(this, paramAnonymousDialogInterface, paramAnonymousInt);
        // Retries with the same PayHelper that reported the failure, since payFailure only arrives
        // through that helper.
        StationStatusOrderListFragment.this.payHelper.repay();
        paramAnonymousDialogInterface.dismiss();
      }
    });
    AlertDialog localAlertDialog = localBuilder.create();
    localAlertDialog.show();
    VdsAgent.showDialog((Dialog) localAlertDialog);
  }
  
  private void initList()
  {
    OrderInfo localOrderInfo = new OrderInfo();
    localOrderInfo.setPayWay(this.selectedOrder.getPayWay());
    localOrderInfo.setOrderAmt(this.selectedOrder.getPayAmount());
    localOrderInfo.setOrderId(String.valueOf(this.selectedOrder.getId()));
    Intent localIntent = new Intent(getActivity(), OrderPayStateActivity.class);
    localIntent.putExtra("OrderInfo", localOrderInfo);
    // "from" holds the host activity's class name, and "order_cate" is set to 1.
    localIntent.putExtra("from", getActivity().getComponentName().getClassName());
    localIntent.putExtra("order_cate", 1);
    startActivity(localIntent);
  }
}
