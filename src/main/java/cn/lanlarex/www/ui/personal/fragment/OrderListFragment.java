/*
 * Shows a paged list of orders from RentManager.getVisitList, optionally filtered by status, and
 * lets the user open an order's detail page, agree to it, or refuse it after a confirmation
 * dialog. The base list fragment drives paging through loadData, which builds its request with
 * createRequest and hands the parsed page to onDataLoaded. Agree and refuse both record the tapped
 * item in selectedOrder and send its id. When the response arrives, they call onRefresh with a
 * null layout so the list reloads.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.ui.personal.adapter.MyOrderListAdapter;
import cn.lanlarex.www.ui.personal.models.OrderVo;
import cn.lanlarex.www.ui.utility.WebActivity;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.ui.utils.DialogUtils;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseListFragment<OrderVo> implements MyOrderListAdapter.OrderActionListener {

    /**
     * Holds the item last tapped for agree or refuse. The refuse path reads it later, when the
     * dialog is confirmed, so a second tap before confirming changes which order gets refused.
     */
    private OrderVo selectedOrder;

    /**
     * The boolean argument is true only for page 1. The anonymous TypeToken keeps the full generic
     * List<OrderVo> type for parsing, which a plain class literal would lose to erasure.
     */
    @Override
    protected void loadData(int pageNum) {
        getParentActivity().requestData(createRequest(pageNum), new TypeToken<ResponseBean<List<OrderVo>>>() {
        }.getType(), pageNum == 1, new ListCallback<ResponseBean<List<OrderVo>>>() {
            @Override
            public void onResponse(ResponseBean<List<OrderVo>> listResponseBean) {
                onDataLoaded(listResponseBean);
            }
        });
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        return (createDefaultNoDataView(inflater));
    }

    @Override
    protected View createDefaultNoDataView(LayoutInflater inflater) {
        // Inflated without a parent, so each call builds a new, unattached view; child 0 of the
        // switcher is the one shown.
        ViewSwitcher vsTip = (ViewSwitcher) inflater.inflate(R.layout.uw_no_data_layout, null);
        vsTip.setVisibility(View.VISIBLE);
        ((TextView) vsTip.findViewById(R.id.uw_no_data_text)).setText(getString(R.string.uw_no_data_text_my_order));
        ((ImageView) vsTip.findViewById(R.id.uw_no_data_image)).setBackgroundResource(R.drawable.uw_no_order_image);
        vsTip.setDisplayedChild(0);
        return vsTip;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new MyOrderListAdapter(this);
    }

    @Override
    protected Observable createRequest(int pageNum) {
        Map<String, String> params = CommonParams.createCommonParams();
        // A status of -1 sends no orderStatus filter. Bundle.getInt returns 0 for a missing key,
        // so a fragment created without that argument still sends orderStatus=0. Arguments must be
        // set, or getArguments() returns null and this throws.
        if (getArguments().getInt("orderStatus") != -1)
            params.put("orderStatus", String.valueOf(getArguments().getInt("orderStatus")));
        params.put("currentPageNo", String.valueOf(pageNum));
        return RentManager.getInstance().getVisitList(params);
    }

    @Override
    public void onItemClick(int position) {
        // Opens the detail in WebActivity with the id appended as a query string, e.g. id 42 gives
        // visitDetailUrl + "?id=42", with sharing turned off.
        OrderVo room = ((MyOrderListAdapter) getAdapter()).getItem(position);
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", UrlConfig.visitDetailUrl + "?id=" + room.getId());
        intent.putExtra("isShare", false);
        startActivity(intent);
    }

    @Override
    public void onAgreeClick(int position) {
        // Agree is sent at once with no confirmation, unlike refuse.
        selectedOrder = ((MyOrderListAdapter) getAdapter()).getItem(position);
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("id", String.valueOf(selectedOrder.getId()));
        getParentActivity().requestData(RentManager.getInstance().agreeVisit(params), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                onRefresh((MaterialRefreshLayout) null);
            }
        });
    }

    @Override
    public void onRefuseClick(int position) {
        selectedOrder = ((MyOrderListAdapter) getAdapter()).getItem(position);

        // Only the confirm button's listener is supplied, and it goes on to getGroups; the cancel
        // button sends nothing.
        DialogUtils.showConfirmDialog(getActivity(),
                getString(R.string.prompt),
                getString(R.string.order_refuse_Lay_cance_message),
                getString(R.string.confirm),
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getGroups();
                    }
                });
    }

    /**
     * Runs only from the refuse dialog's confirm button. It dismisses the dialog through
     * DialogManager, sends refuseVisit with selectedOrder's id, and reloads the list on response.
     */
    private void getGroups() {
        DialogManager.dismissDialog(getActivity());
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("id", String.valueOf(selectedOrder.getId()));
        getParentActivity().requestData(RentManager.getInstance().refuseVisit(params), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                onRefresh((MaterialRefreshLayout) null);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 1 and 2 returning RESULT_OK reload the list; other codes or cancelled
        // results leave it as it is.
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
            onRefresh((MaterialRefreshLayout) null);
        }
    }
}
