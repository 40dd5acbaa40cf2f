/*
 * Shows a paged list of refund records. loadData passes the Observable built by createRequest to
 * the parent activity, together with a Gson type token for ResponseBean<List<OrderRefundActiveVo>>
 * so the reply can be parsed, and hands the parsed result to onDataLoaded. Rows are drawn by
 * ActiveRefundAdapter, and the extra view is the default no-data view.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.buy.adapter.ActiveRefundAdapter;
import cn.lanlarex.www.ui.buy.models.OrderRefundActiveVo;
import rx.Observable;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ActiveRefundListFragment extends BaseListFragment<OrderRefundActiveVo> {


    @Override
    protected void loadData(int page) {
        // The boolean is true only when page is 1; the anonymous TypeToken subclass keeps the full
        // generic type available at runtime for parsing.
        getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<OrderRefundActiveVo>>>() {
        }.getType(), page == 1, new ListCallback<ResponseBean<List<OrderRefundActiveVo>>>() {
            @Override
            public void handleResult(ResponseBean<List<OrderRefundActiveVo>> result) {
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
        return new ActiveRefundAdapter();
    }

    @Override
    protected Observable createRequest(int page) {
        return RentManager.getInstance().getMeetingRoomRefundListV2(page);
    }
}
