/*
 * Shows a paged list of visits, filtered by the orderStatus fragment argument, and fetches it from
 * RentManager.prePay instead of getVisitList. loadData builds each page request through
 * createRequest and passes the parsed list to onDataLoaded. Tapping a row opens its detail page in
 * WebActivity. Returning with request code 1 or 2 and RESULT_OK reloads the list.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.lanlarex.businessbase.base.LoadListFragment;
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
import com.growingio.android.sdk.autoburry.VdsAgent;

import rx.Observable;

import java.util.List;
import java.util.Map;

public class MyVisitStatusListFragment extends LoadListFragment<VisitVo> implements MyVisitListAdapter.ItemClickListener {


    @Override
    protected void loadData(int pageNum) {
        // The boolean is true only for page 1; each response goes to onDataLoaded in the base
        // class.
        getParentActivity().request(createRequest(pageNum), new TypeToken<ResponseBean<List<VisitVo>>>(){}.getType(), pageNum == 1, new HttpErrorCallback<ResponseBean<List<VisitVo>>>() {
            @Override
            public void onResponse(ResponseBean<List<VisitVo>> response) {
                onDataLoaded(response);
            }
        });
    }

    @Override
    protected View createEmptyView(LayoutInflater inflater) {

        // An empty list reuses the no-data view, with the same text and image as the order list.
        return createNoDataView(inflater);
    }

    @Override
    protected View createNoDataView(LayoutInflater inflater) {
        ViewSwitcher root = (ViewSwitcher) inflater.inflate(R.layout.uw_no_data_layout, null);
        root.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(root, View.VISIBLE);
        ((TextView) root.findViewById(R.id.uw_no_data_text)).setText(getString(R.string.uw_no_data_text_my_order));
        ImageView img = (ImageView) root.findViewById(R.id.uw_no_data_image);
        img.setBackgroundResource(R.drawable.uw_no_order_image);
        root.setDisplayedChild(0);
        return root;
    }

    @Override
    protected LoadListAdapter createAdapter() {
        return new MyVisitListAdapter(this);
    }

    @Override
    protected Observable createRequest(int pageNum) {
        Map<String, String> params = CommonParams.getParams();
        int state = getArguments().getInt("orderStatus");
        // -1 leaves orderStatus out, so no status filter is sent; a missing argument reads as 0
        // and is sent as orderStatus=0.
        if(state != -1){
            params.put("orderStatus", String.valueOf(getArguments().getInt("orderStatus")));
        }
        params.put("currentPageNo", String.valueOf(pageNum));
        // Each page sends its number as currentPageNo, for example page 2 sends currentPageNo=2.
        return RentManager.getInstance().prePay(params);
    }

    @Override
    public void onItemClick(int position) {
        VisitVo order = ((MyVisitListAdapter)getAdapter()).getItem(position);
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // The visit's id selects the detail page, for example id 7 gives visitDetailUrl?id=7, with
        // sharing off.
        intent.putExtra("url", UrlConfig.visitDetailUrl + "?id=" + order.getId());
        intent.putExtra("isShare", false);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first; only request codes 1 and 2 with RESULT_OK trigger a refresh.
        super.onActivityResult(requestCode, resultCode, data);
        //列表刷新
        if((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK)
            onRefresh((MaterialRefreshLayout) null);
    }

}
