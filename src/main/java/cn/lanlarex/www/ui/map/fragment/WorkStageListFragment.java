/*
 * Shows a list of work stage search hits and opens a detail web page when a row is tapped. A load
 * shows a progress dialog, then runs WorkStageSearch with the current filter map. A result sets
 * the adapter's distance index before handing the hit list to onDataLoaded inside a ResponseBean.
 * A failure puts the adapter into state -102 and ends the refresh. Filters are replaced either
 * silently with setFilterParams or with an immediate search through updateFilterAndReload.
 * onActivityResult refreshes the list, or removes or replaces a single CompanyVo item, depending
 * on the returned request code and operation type.
 */
package cn.lanlarex.www.ui.map.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.LoadHelper;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.ui.map.adapter.CommunityListAdapter;
import cn.lanlarex.www.ui.map.models.WorkStageSetModel;
import cn.lanlarex.www.ui.map.search.WorkStageSearch;

import com.brarevio.community.feed.model.CompanyVo;
import com.galnenia.urworkzkingutils.widget.ProgressDialogNewUtil;

import rx.Observable;

import java.util.HashMap;
import java.util.List;

public class WorkStageListFragment extends BaseListFragment<WorkStageSetModel.HitsBeanX.HitsModel> implements ItemClickAdapter.OnItemClickListener, CommunityListAdapter.OnCommunityListener {
    /**
     * The current filters. Each setter replaces them as a whole, and reloadGroups reads them at
     * every search.
     */
    private HashMap<String, String> filterParams = new HashMap<>();
    /**
     * Kept with its concrete type because reloadGroups needs setDistanceIndex, which the base
     * adapter type does not offer.
     */
    private CommunityListAdapter communityAdapter;
    /**
     * Handed to the layout manager's scroll helper in setLoadScrollListener.
     */
    private LoadHelper loadHelper;

    @Override
    protected BaseListFragment.BaseListAdapter createAdapter() {
        communityAdapter = new CommunityListAdapter();
        communityAdapter.setOnCommunityListener((CommunityListAdapter.OnCommunityListener) this);
        communityAdapter.setListener((ItemClickAdapter.OnItemClickListener) this);
        return communityAdapter;
    }

    @Override
    protected Observable createRequest(int page) {
        return CompanyManager.getInstance().getCompanyList();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setLoadScrollListener();
    }

    private void setLoadScrollListener() {
        // The cast requires the list's layout manager to be an ABaseLinearLayoutManager.
        ABaseLinearLayoutManager layoutManager = (ABaseLinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.getScrollHelper().setupHelper(recyclerView, loadHelper);
    }

    @Override
    protected void loadData(int  page) {
        ProgressDialogNewUtil.showLoading(getActivity(), "");
        reloadGroups();
    }

    /**
     * Replaces the filters without starting a search. A null map leaves the current filters
     * unchanged.
     */
    public void setFilterParams(HashMap<String, String> params) {
        if (params != null) {
            filterParams.clear();
            filterParams.putAll(params);
        }
    }

    /**
     * Replaces the filters and searches at once, without the loading dialog. params must not be
     * null, because putAll is called on it unchecked.
     */
    public void updateFilterAndReload(HashMap<String, String> params) {
        filterParams.clear();
        filterParams.putAll(params);
        reloadGroups();
    }

    private void reloadGroups() {
        // A new search object is created on every call; the callback below is its only link back
        // to this fragment.
        WorkStageSearch search = new WorkStageSearch();
        search.searchWithFilters(filterParams, getParentActivity(), new WorkStageSearch.SearchCallback() {
            @Override
            public void onResult(WorkStageSetModel model) {
                ResponseBean result = new ResponseBean<>();
                // The list sits two levels deep: the model's hits object holds the actual hit
                // list.
                List<WorkStageSetModel.HitsBeanX.HitsModel> list = model.getHits().getHits();
                // The distance index is set before onDataLoaded, so rows bound from the new data
                // already see it.
                communityAdapter.setDistanceIndex(model.getDistanceIndex());
                result.setResult(list);
                onDataLoaded(result);
            }

            @Override
            public void onError(String error) {
                // The search has dismissed its dialog and shown the error; the refresh ends here.
                getAdapter().setState(-102);
                refreshLayout.finishRefreshDelayed();
            }
        });
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        LinearLayout contentView = (LinearLayout) inflater.inflate(R.layout.view_list_no_data, null);
        contentView.setVisibility(View.VISIBLE);
        TextView textView = contentView.findViewById(R.id.uw_no_data_text);
        textView.setText(R.string.no_result);
        ImageView imageView = contentView.findViewById(R.id.uw_no_data_image);
        imageView.setBackgroundResource(R.drawable.company_no_join_icon);
        return contentView;
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public void onItemClick2(int position) {
        // The item is cast to a search hit, so every row reaching here must be a HitsModel.
        WorkStageSetModel.HitsBeanX.HitsModel model = (WorkStageSetModel.HitsBeanX.HitsModel) getAdapter().getItem(position);
        Intent intent = new Intent();
        // For example, id 42 gives baseUrl + "workstage/detail?id=42", which the router opens as a
        // web page.
        intent.putExtra("url", UrlConstants.baseUrl + "workstage/detail?id=" + model.getId());
        UrlRouter.getInstance().openLanlarex(getActivity(), "webPage", intent);
    }

    /**
     * Returns the index of the first CompanyVo item whose id matches, or -1 when none does.
     */
    private int findCompanyPosition(int id) {
        List<?> data = getAdapter().getData();
        for (int i = 0; i < data.size(); ++i) {
            Object item = data.get(i);
            // This is a linear scan in list order, so when ids repeat the first match wins.
            if (item instanceof CompanyVo && ((CompanyVo) item).getId() == id)
                return i;
        }
        return -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // keep only the lower 16 bits of the request code
        requestCode = requestCode & 65535;
        // The masked code also goes to super. For example, 68099 masked with 65535 becomes 2563
        // and takes the refresh branch below.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2563 && resultCode == Activity.RESULT_OK && data != null) {
            // An OK result with data on code 2563 reloads the whole list through onRefresh,
            // passing no refresh layout.
            onRefresh((MaterialRefreshLayout) null);
        } else if (requestCode == 2565 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing "type" extra gives 0, which matches neither operation, so nothing happens.
            int operation = data.getIntExtra("type", 0);
            if (operation == 2561) {
                // A missing "id" extra gives 0, and the search then looks for a company with id 0.
                int id = data.getIntExtra("id", 0);
                int position = findCompanyPosition(id);
                // If no CompanyVo in the list has that id, the result is ignored and the list is
                // left unchanged.
                if (position < 0) return;
                getAdapter().getData().remove(position);
                // The whole list is redrawn after the removal, because every later position has
                // shifted.
                getAdapter().notifyDataSetChanged();
            } else if (operation == 2562) {
                CompanyVo company = (CompanyVo) data.getParcelableExtra("CompanyVo");
                // The returned company is matched by its own id, and it replaces the old item in
                // place at the same position.
                int position = findCompanyPosition(company.getId());
                if (position < 0) return;
                getAdapter().getData().set(position, company);
                getAdapter().notifyItemChanged(position);
            }
        }
    }
}
