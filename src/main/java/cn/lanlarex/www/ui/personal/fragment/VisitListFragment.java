/*
 * Shows a paged list of booking visits from RentManager.getBookingVisitList, optionally filtered
 * by status, and opens a tapped item's booking detail page in WebActivity. Paging follows the same
 * flow as the order list: loadData builds the request through createRequest and passes the parsed
 * page to onDataLoaded. Items offer only a tap action, with no agree or refuse operations.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.ui.personal.adapter.MyVisitListAdapter;
import cn.lanlarex.www.ui.personal.models.VisitVo;
import cn.lanlarex.www.ui.utility.WebActivity;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;
import java.util.Map;

public class VisitListFragment extends BaseListFragment<VisitVo> implements MyVisitListAdapter.ItemClickListener {
    @Override
    protected void loadData(int pageNum) {
        // pageNum == 1 is true only for the first page. The TypeToken keeps the List<VisitVo> type
        // for parsing.
        getParentActivity().requestData(createRequest(pageNum), new TypeToken<ResponseBean<List<VisitVo>>>() {
        }.getType(), pageNum == 1, new ListCallback<ResponseBean<List<VisitVo>>>() {
            @Override
            public void onResponse(ResponseBean<List<VisitVo>> listResponseBean) {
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
        // Reuses the order screen's no-data text and image. Each call builds a new parentless view
        // with child 0 shown.
        ViewSwitcher vsTip = (ViewSwitcher) inflater.inflate(R.layout.uw_no_data_layout, null);
        vsTip.setVisibility(View.VISIBLE);
        ((TextView) vsTip.findViewById(R.id.uw_no_data_text)).setText(getString(R.string.uw_no_data_text_my_order));
        ((ImageView) vsTip.findViewById(R.id.uw_no_data_image)).setBackgroundResource(R.drawable.uw_no_order_image);
        vsTip.setDisplayedChild(0);
        return vsTip;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new MyVisitListAdapter(this);
    }

    @Override
    protected Observable createRequest(int pageNum) {
        Map<String, String> params = CommonParams.createCommonParams();
        // A status of -1 omits the filter. A missing argument reads as 0 through Bundle.getInt and
        // is sent as orderStatus=0. Arguments must be set, or getArguments() is null and this
        // throws.
        if (getArguments().getInt("orderStatus") != -1)
            params.put("orderStatus", String.valueOf(getArguments().getInt("orderStatus")));
        params.put("currentPageNo", String.valueOf(pageNum));
        // Each page's request comes from RentManager.getBookingVisitList.
        return RentManager.getInstance().getBookingVisitList(params);
    }

    @Override
    public void onItemClick(int position) {
        VisitVo room = ((MyVisitListAdapter) getAdapter()).getItem(position);
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // Example: id 7 opens bookingDetailUrl + "?id=7" with sharing turned off.
        intent.putExtra("url", UrlConfig.bookingDetailUrl + "?id=" + room.getId());
        intent.putExtra("isShare", false);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when request code 1 or 2 returns RESULT_OK.
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
            onRefresh((MaterialRefreshLayout) null);
        }
    }
}
