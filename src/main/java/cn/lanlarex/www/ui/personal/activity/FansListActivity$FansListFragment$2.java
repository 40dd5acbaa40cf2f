/*
 * Callback for a fan-list request that hands the HttpResponse holding a List<UserVo> back to its
 * enclosing FansListFragment through onLoadResponse.
 */
package cn.lanlarex.www.ui.personal.activity;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.HttpResponse;

import java.util.List;

class FansListActivity$FansListFragment$2 extends LoadListFragment<UserVo>.HttpErrorCallback<HttpResponse<List<UserVo>>> {
    final FansListActivity.FansListFragment fragment;

    /**
     * fragment.super() builds ErrorCallback as an inner object of that fragment instance.
     */
    FansListActivity$FansListFragment$2(FansListActivity.FansListFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    /**
     * Only the response path is overridden; any other callback behaviour comes unchanged from
     * HttpErrorCallback.
     */
    @Override
    public void onResponse(HttpResponse<List<UserVo>> response) {
        this.fragment.onLoadResponse(response);
    }
}
