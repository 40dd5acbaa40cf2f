/*
 * Shows a paged list of orders, filtered by the orderStatus fragment argument, and handles the row
 * actions passed back from MyOrderListAdapter. loadData builds each page request through
 * createRequest and hands the parsed list to onDataLoaded in the base class. Agree and refuse both
 * send the chosen order's id through RentManager, then reload the list with onRefresh.
 * selectedOrder carries the row picked in onRefuseClick across the confirmation dialog to
 * addNoDataView.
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

import cn.lanlarex.businessbase.base.LoadListFragment;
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
import cn.lanlarex.www.ui.utils.DialogUtils;
import cn.lanlarex.www.ui.utils.LoadingDialogs;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;

import rx.Observable;

import java.util.List;
import java.util.Map;

public class MyOrderStatusListFragment extends LoadListFragment<OrderVo> implements MyOrderListAdapter.OrderActionListener {

    /**
     * Row last acted on; addNoDataView reads its id after the dialog closes, so it must be
     * assigned first.
     */
    private OrderVo selectedOrder;

    @Override
    protected void loadData(int pageNum) {
        // The boolean passed is true only for page 1; each parsed response goes to onDataLoaded in
        // the base class.
        getParentActivity().request(createRequest(pageNum), new TypeToken<ResponseBean<List<OrderVo>>>(){}.getType(), pageNum == 1, new HttpErrorCallback<ResponseBean<List<OrderVo>>>() {
            @Override
            public void onResponse(ResponseBean<List<OrderVo>> response) {
                onDataLoaded(response);
            }
        });
    }

    @Override
    protected View createEmptyView(LayoutInflater inflater) {

        // An empty list shows the same view that createNoDataView builds.
        return createNoDataView(inflater);
    }

    @Override
    protected View createNoDataView(LayoutInflater inflater) {
        ViewSwitcher noDataView = (ViewSwitcher) inflater.inflate(R.layout.uw_no_data_layout, null);
        noDataView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
        ((TextView) noDataView.findViewById(R.id.uw_no_data_text)).setText(getString(R.string.uw_no_data_text_my_order));
        ImageView img = (ImageView) noDataView.findViewById(R.id.uw_no_data_image);
        img.setBackgroundResource(R.drawable.uw_no_order_image);
        // Forces the first child of the ViewSwitcher to be the displayed one.
        noDataView.setDisplayedChild(0);
        return noDataView;
    }

    @Override
    protected LoadListAdapter createAdapter() {
        return new MyOrderListAdapter(this);
    }

    @Override
    protected Observable createRequest(int pageNum) {
        Map<String, String> params = CommonParams.getParams();
        // Bundle.getInt returns 0 when the key is missing; -1 leaves orderStatus out so every
        // status is requested, while for example 2 sends orderStatus=2.
        int state = getArguments().getInt("orderStatus");
        if(state != -1){
            params.put("orderStatus", String.valueOf(getArguments().getInt("orderStatus")));
        }
        // The page number is sent as text, for example page 3 sends currentPageNo=3.
        params.put("currentPageNo", String.valueOf(pageNum));
        return RentManager.getInstance().getVisitList(params);
    }

    @Override
    public void onItemClick(int position) {
        OrderVo order = ((MyOrderListAdapter)getAdapter()).getItem(position);
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // The detail page is addressed by order id, for example id 42 gives visitDetailUrl?id=42,
        // with sharing turned off.
        intent.putExtra("url", UrlConfig.visitDetailUrl + "?id=" + order.getId());
        intent.putExtra("isShare", false);
        startActivity(intent);
    }

    @Override
    public void onAgreeClick(int position) {
        selectedOrder = ((MyOrderListAdapter)getAdapter()).getItem(position);
        Map<String, String> params = CommonParams.getParams();
        params.put("id", String.valueOf(selectedOrder.getId()));
        getParentActivity().request(RentManager.getInstance().agreeVisit(params), String.class, new ResponseCallback(){
            @Override
            public void onResponse(Object response) {
                // Agreeing asks for no confirmation; any response triggers a refresh with a null
                // layout, reloading the list.
                onRefresh((MaterialRefreshLayout) null);
            }
        });
    }

    @Override
    public void onRefuseClick(int position) {
        selectedOrder = ((MyOrderListAdapter)getAdapter()).getItem(position);
        DialogUtils.showConfirmDialog(getActivity(),
                getString(R.string.prompt),
                getString(R.string.order_refuse_Lay_cance_message),
                getString(R.string.confirm),
                getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // The refuse request is sent from this dialog listener and reads the
                        // selectedOrder set above.
                        addNoDataView();
                    }
                });
    }

    private void addNoDataView() {

        // A loading dialog is shown before the refuse request goes out with selectedOrder's id.
        LoadingDialogs.showLoading(getActivity());
        Map<String, String> params = CommonParams.getParams();
        params.put("id", String.valueOf(selectedOrder.getId()));
        getParentActivity().request(RentManager.getInstance().refuseVisit(params), String.class, new ResponseCallback(){
            @Override
            public void onResponse(Object response) {
                onRefresh((MaterialRefreshLayout) null);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 2 with RESULT_OK reload the list; any other result leaves it
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        //订单列表刷新
        if((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK)
            onRefresh((MaterialRefreshLayout) null);
    }

}
