/*
 * Lists the companies the user has joined, lets the user quit one, and keeps the list in step with
 * results from detail screens. loadData shows a loading dialog, fetches the whole joined list in
 * one request and feeds it to LoadListFragment as a single page. The ScrollHelper given through
 * setHelper is attached to the list's layout manager once both the list and the helper exist.
 * onActivityResult reloads the list, removes a company or replaces it in place, depending on the
 * request code and the returned type flag.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.http.UrlConfig;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.router.WebRouter;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.request.RequestManager;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.RecyclerCallbacks;
import cn.lanlarex.www.recyclerview.ScrollHelper;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.ui.company.adapter.CompanyListAdapter;

import com.brarevio.community.feed.model.CompanyVo;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.galnenia.urworkzkingutils.widget.ProgressDialogNewUtil;

import rx.Observable;

import java.util.List;

public class CompanyListFragment extends LoadListFragment<CompanyVo> implements RecyclerCallbacks.OnItemClickListener, CompanyListAdapter.OnCompanyActionListener {

    /**
     * Passed in by setHelper and attached in addNoDataView; stays null until setHelper is called.
     */
    private ScrollHelper helper;

    public void setHelper(ScrollHelper helper){
        this.helper = helper;
        // Covers setHelper arriving after initLayout; if it arrives first, initLayout performs the
        // attach instead, so either order works.
        if(listView != null)addNoDataView();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        addNoDataView();
    }

    private void addNoDataView(){
        // The list must use ABaseLinearLayoutManager, or this cast throws ClassCastException.
        ABaseLinearLayoutManager layoutManager = (ABaseLinearLayoutManager) listView.getLayoutManager();
        layoutManager.getScrollHelper().attach(listView,helper);
    }

    @Override
    protected void loadData(int pageNum) {
        // The dialog opened here is closed in both onResponse and onError.
        ProgressDialogNewUtil.showLoading(getActivity(),"");
        getParentActivity().request(createRequest(pageNum), new TypeToken<List<CompanyVo>>(){}.getType(),
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object obj) {
                        ProgressDialogNewUtil.dismiss(getActivity());
                        List<CompanyVo> companyVos = (List<CompanyVo>) obj;
                        // the whole list comes at once, so it is wrapped as a single page
                        ResponseBean<List<CompanyVo>> companyList=new ResponseBean<>();
                        companyList.setResult(companyVos);
                        companyList.setTotalPage(1);
                        onDataLoaded(companyList);
                    }

                    @Override
                    public void onError(ErrorBean errorBean) {
                        super.onError(errorBean);
                        ProgressDialogNewUtil.dismiss(getActivity());
                    }
                });
    }

    @Override
    protected View createEmptyView(LayoutInflater inflater) {
        LinearLayout emptyView = (LinearLayout) inflater.inflate(R.layout.view_list_no_data, null);
        emptyView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) emptyView, View.VISIBLE);
        ((TextView)emptyView.findViewById(R.id.uw_no_data_text)).setText(R.string.company_no_join);
        ((ImageView)emptyView.findViewById(R.id.uw_no_data_image)).setBackgroundResource(R.drawable.company_no_join_icon);
        return emptyView;
    }

    @Override
    protected LoadListAdapter createAdapter() {
        CompanyListAdapter adapter=new CompanyListAdapter();
        adapter.setOnCompanyActionListener(this);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected Observable createRequest(int nextPage) {
        // nextPage is ignored: the same full list is fetched for every page.
        return RequestManager.getInstance().getJoinedCompanies();
    }

    @Override
    public void onItemClick(int position) {
        CompanyVo company=(CompanyVo) getAdapter().getItem(position);
        String url= UrlConfig.BASE_URL+"market/companyDetail?id="+ company.getId();
        WebRouter.getInstance().open(getActivity(),url);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    /** Returns the list position of the company with the given id, or -1. */
    private int updateNoDataVisibility(int companyId) {
        // Linear scan returning the first matching index; an empty list gives -1.
        List<CompanyVo> list=((CompanyListAdapter) getAdapter()).getItems();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getId()==companyId){
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Keeps only the low 16 bits of the request code, e.g. 0x10A03 becomes 0xA03, which is
        // 2563, so the checks below compare against the plain code.
        int requestID = requestCode & 0xffff;
        super.onActivityResult(requestID, resultCode, data);
        // Request code 2563 with an OK result and extras triggers a full reload of the list.
        if (requestID == 2563 && resultCode == Activity.RESULT_OK && data != null) {
            refresh((MaterialRefreshLayout) null);
        } else if (requestID == 2565 && resultCode == Activity.RESULT_OK && data != null) {
            int flag = data.getIntExtra("type", 0);
            // Flag 2561 removes the company whose "id" extra matches; an id not in the list leaves
            // everything unchanged.
            if (flag == 2561) {
                int companyId=data.getIntExtra("id", 0);
                int position=updateNoDataVisibility(companyId);
                if(position<0){
                    return;
                }
                List<CompanyVo> companies = (List<CompanyVo>) getAdapter().getItems();
                // Removing shifts later rows, so the whole list is redrawn rather than one item.
                companies.remove(position);
                getAdapter().notifyDataSetChanged();
            } else if (flag == 2562) {
                CompanyVo companyVo = data.getParcelableExtra("CompanyVo");
                int position=updateNoDataVisibility(companyVo.getId());
                if(position<0){
                    return;
                }

                List<CompanyVo> companies = (List<CompanyVo>) getAdapter().getItems();
                companies.set(position,companyVo);
                getAdapter().notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onQuitClick(int position, CompanyVo company) {
        getParentActivity().request(RequestManager.getInstance().quitCompany(company.getId()), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object obj) {
                // After a successful quit the whole list is reloaded rather than removing the row
                // locally.
                refresh((MaterialRefreshLayout) null);
            }
        });
    }

}
