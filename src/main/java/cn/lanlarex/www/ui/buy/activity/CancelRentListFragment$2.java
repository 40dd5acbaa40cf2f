/*
 * Handles one response for the cancel-rent list: when it arrives, the whole HTTP response, not
 * just its list, is handed to the owning fragment's onDataLoaded.
 */
package cn.lanlarex.www.ui.buy.activity;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.ui.buy.models.CancelRentListVo;

import java.util.List;

class CancelRentListFragment$2 extends BaseListFragment<CancelRentListVo>.ListCallback<HttpResponse<List<CancelRentListVo>>> {
    final CancelRentListFragment fragment;

    CancelRentListFragment$2(final CancelRentListFragment fragment) {
        // ListCallback is an inner class of BaseListFragment, so it must be constructed against a
        // fragment instance.
        fragment.super();
        this.fragment = fragment;
    }

    public void onResponse(final HttpResponse<List<CancelRentListVo>> httpResponse) {
        // The cast does nothing at runtime, since the parameter already has exactly this type.
        this.handleList((HttpResponse<List<CancelRentListVo>>) httpResponse);
    }

    public void handleList(final HttpResponse<List<CancelRentListVo>> httpResponse) {
        this.fragment.onDataLoaded(httpResponse);
    }
}
