/*
 * Shows a paged list of refund entries through UGiftRefundAdapter. loadData runs the request built
 * by createRequest through the parent activity, passing true as the first-page flag only for page
 * 1, and feeds the parsed ResponseBean list to onDataLoaded. createExtraView supplies the base
 * class's default no-data view.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.base.BaseListFragment.BaseListAdapter;
import cn.lanlarex.businessbase.base.BaseListFragment.ListCallback;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.ui.buy.adapter.UGiftRefundAdapter;
import cn.lanlarex.www.ui.buy.models.OrderRefundUGiftVo;
import cn.lanlarex.urhttp.bean.ResponseBean;
import rx.Observable;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UGiftRefundListFragment extends BaseListFragment<OrderRefundUGiftVo> {

    @Override
    protected void loadData(int currentPage) {
        getParentActivity().requestData(createRequest(currentPage), new TypeToken<ResponseBean<List<OrderRefundUGiftVo>>>() {
        }.getType(), currentPage == 1, new ListCallback<ResponseBean<List<OrderRefundUGiftVo>>>() {

            @Override
            public void handleResult(ResponseBean<List<OrderRefundUGiftVo>> result) {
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
        return new UGiftRefundAdapter();
    }

    @Override
    protected Observable createRequest(int publishId) {
        // publishId is the page number from loadData and goes unchanged to getMemberRefund.
        return RentManager.getInstance().getMemberRefund(publishId);
    }

}
