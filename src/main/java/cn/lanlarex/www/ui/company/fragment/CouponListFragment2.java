/*
 * Shows a paged list of company members in a list fragment: loadData builds the request through
 * createCallback, hands it to the parent activity's requestPage and passes the typed response to
 * onLoadSuccess. The keyword field chooses between a plain member listing and a keyword search
 * within the same company. A companyId of zero stops any request. The adapter reports item clicks,
 * long clicks and range changes back here, but these handlers do nothing.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.ApiManager;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.ui.company.adapter.CompanyPermissionAdapter;
import cn.lanlarex.www.ui.group.ItemRangeListener;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

public class CouponListFragment2 extends LoadListFragment<UserVo> implements BaseRecyclerAdapter.OnItemClickListener, ItemRangeListener {

    private String keyword;
    private int companyId;

    @Override
    public void loadData(int page) {
        // While companyId still holds its default of zero, no request is sent and the list is left
        // unchanged.
        if (companyId == 0) {
            return;
        }

        // The anonymous TypeToken keeps the full generic type HttpResponse<List<UserVo>> at
        // runtime so the response can be parsed into it. The boolean argument is true only for
        // page 1.
        getParentActivity().requestPage(createCallback(page), new TypeToken<HttpResponse<List<UserVo>>>() {
        }.getType(), page == 1, new ErrorCallback<HttpResponse<List<UserVo>>>() {
            @Override
            public void onResponse(HttpResponse<List<UserVo>> response) {
                onLoadSuccess(response);
            }
        });
    }

    @Override
    protected View createHeaderView(LayoutInflater layoutInflater) {
        return View.inflate(getContext(), R.layout.view_no_serach, null);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        CompanyPermissionAdapter mAdapter = new CompanyPermissionAdapter(getContext());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnRangeChangedListener(this);
        return mAdapter;
    }

    @Override
    protected Observable createCallback(int page) {
        // A null or empty keyword lists members page by page. Otherwise the company id is wrapped
        // in a one-element array for the search call.
        if (TextUtils.isEmpty(keyword)) {
            return ApiManager.getInstance().getCompanyMembers(page, companyId);
        } else {
            return ApiManager.getInstance().searchCompanyMembers(new int[]{companyId}, keyword, page, 1);
        }
    }

    @Override
    public void onRangeChanged(int position, int effectiveFlags) {

    }

    @Override
    public void onItemClick2(int i) {

    }

    @Override
    public boolean onItemLongClick(int i) {
        return false;
    }
}
