/*
 * Lists the companies the user has joined, in one request without paging, with a loading dialog
 * shown while the request runs. Any row can be set as the main company: this sends
 * CompanyManager.setMainCompany and then refreshes the whole list. Results from started screens
 * either refresh the list or remove or replace one row, found by company id. An optional
 * LoadHelper is attached to the RecyclerView's scroll helper by both setLoadHelper and initLayout,
 * so it gets attached whichever of the two runs last.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.LoadHelper;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.ui.company.adapter.CompanyListAdapter;

import com.brarevio.community.feed.model.CompanyVo;
import com.google.gson.reflect.TypeToken;
import com.galnenia.urworkzkingutils.widget.ProgressDialogNewUtil;

import java.util.List;

import rx.Observable;

public class CompanyJoinFragment extends BaseListFragment<CompanyVo> implements CompanyListAdapter.OnSetMainListener, ItemClickAdapter.OnItemClickListener {


    /**
     * Null until setLoadHelper is called, and passed to setupHelper as is.
     */
    private LoadHelper loadHelper;

    public void setLoadHelper(LoadHelper helper) {
        loadHelper = helper;
        // Before initLayout the recyclerView is null, so attaching waits for initLayout.
        if (recyclerView != null) {
            setLoadScrollListener();
        }
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setLoadScrollListener();
    }

    /**
     * The layout manager must be an ABaseLinearLayoutManager, or this cast throws
     * ClassCastException.
     */
    private void setLoadScrollListener() {
        //获取LayoutManager管理类
        ((ABaseLinearLayoutManager) recyclerView.getLayoutManager()).getScrollHelper().setupHelper(recyclerView, loadHelper);
    }


    @Override
    protected void loadData(int page) {
        // The dialog is dismissed on both the response path and the error path.
        ProgressDialogNewUtil.showLoading(getActivity(), "");
        getParentActivity().requestData(
                createRequest(page),
                new TypeToken<List<CompanyVo>>() {
                }.getType(),
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object o) {
                        handleResponse((List<CompanyVo>) o);
                    }

                    public void handleResponse(List<CompanyVo> result) {
                        ProgressDialogNewUtil.dismiss(getActivity());
                        ResponseBean<List<CompanyVo>> response = new ResponseBean<>();
                        response.setResult(result);
                        // One total page matches createRequest, which ignores the page number.
                        response.setTotalPage(1);
                        onDataLoaded(response);
                    }


                    @Override
                    public void onError(ErrorBean error) {
                        // The default error handling runs first, then the dialog is closed.
                        super.onError(error);
                        ProgressDialogNewUtil.dismiss(getActivity());
                    }
                }
        );
    }


    @Override
    protected BaseListAdapter createAdapter() {
        CompanyListAdapter adapter = new CompanyListAdapter();
        // The two casts pick the two setListener overloads; this fragment fills both roles.
        adapter.setListener((CompanyListAdapter.OnSetMainListener)this);
        adapter.setListener((ItemClickAdapter.OnItemClickListener)this);
        return adapter;
    }


    @Override
    protected View createExtraView(LayoutInflater inflater) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.view_list_no_data, null);
        linearLayout.setVisibility(View.VISIBLE);
        TextView textView = (TextView) linearLayout.findViewById(R.id.uw_no_data_text);
        textView.setText(R.string.company_no_join);
        ImageView imageView = (ImageView) linearLayout.findViewById(R.id.uw_no_data_image);
        imageView.setBackgroundResource(R.drawable.company_no_join_icon);
        return linearLayout;
    }

    @Override
    protected Observable createRequest(int page) {
        // The page argument is unused, so every load fetches the full list.
        return CompanyManager.getInstance().getCompanyList();
    }

    @Override
    public void onSetMain(int position, CompanyVo company) {
        getParentActivity().requestData(
                CompanyManager.getInstance().setMainCompany(company.getId()),
                Object.class,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object data) {
                        // After a successful change the whole list is reloaded. The null cast
                        // selects the MaterialRefreshLayout overload of onRefresh.
                        onRefresh((MaterialRefreshLayout) null);
                    }
                }
        );
    }

    @Override
    public void onItemClick2(int position) {
        CompanyVo company = (CompanyVo) getAdapter().getItemAt(position);
        String url = UrlConstants.baseUrl + "market/companyDetail?id=" + company.getId();
        UrlRouter.getInstance().openUri(getActivity(), url);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }
    /**
     * Linear search over the adapter data. Returns -1 when no row has that id.
     */
    private int indexOfCompany(int companyId) {
        List<CompanyVo> list = ((CompanyListAdapter) getAdapter()).getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == companyId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Keeps only the low 16 bits so the comparisons below see the code as it was sent; for
        // example 0x10A03 becomes 0x0A03.
        requestCode &= 0xFFFF;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x0A03 && resultCode == Activity.RESULT_OK && data != null) {
            onRefresh((MaterialRefreshLayout) null);
        } else if (requestCode == 0x0A05 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing type defaults to 0, which matches neither branch, so nothing changes.
            int type = data.getIntExtra("type", 0);
            if (type == 0x0A01) {
                // A missing id defaults to 0 and is looked up like any other id.
                int position = indexOfCompany(data.getIntExtra("id", 0));
                if (position < 0) return;
                // Removing a row shifts the rows after it, so the whole list is notified.
                getAdapter().getData().remove(position);
                getAdapter().notifyDataSetChanged();
            } else if (type == 0x0A02) {
                //更新数据
                CompanyVo vo1 = data.getParcelableExtra("CompanyVo");
                int position = indexOfCompany(vo1.getId());
                if (position < 0) return;
                // The returned object replaces the row in place, and only that row is redrawn.
                getAdapter().getData().set(position, vo1);
                getAdapter().notifyItemChanged(position);
            }
        }
    }
}
