/*
 * Lists the companies the user follows as a paged list built on LoadListFragment. The base class
 * calls createRequest with a page number, loadData sends that request through the parent activity
 * and passes the parsed page to onDataLoaded, and CompanyFollowListAdapter renders the rows. An
 * empty result shows a no-follow placeholder, and tapping a row opens the company's detail page
 * through UrlRouter.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.company.adapter.CompanyFollowListAdapter;
import cn.lanlarex.www.utils.DensityUtil;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;

import rx.Observable;

import java.util.List;

public class CompanyFollowListFragment extends LoadListFragment<CompanyVo> implements ItemClickAdapter.OnItemClickListener{

    @Override
    public void onFirstCreate() {
        // super.onFirstCreate runs first so the view exists before its top padding is set to 10dp
        // converted to pixels for the screen density.
        super.onFirstCreate();
        ViewCompat.setPaddingRelative(getView(),0,
                DensityUtil.dip2px(getActivity(),10.0F), 0, 0);
    }

    @Override
    protected void loadData(int pageNum) {
        getParentActivity().request(createRequest(pageNum), new TypeToken<ResponseBean<List<CompanyVo>>>(){}.getType(),
                false, new ResponseCallback() {
                    @Override
                    public void onResponse(Object obj) {
                        // The response is cast to the list type given by the TypeToken above and
                        // handed unchanged to the base class for paging.
                        ResponseBean<List<CompanyVo>> companyList=(ResponseBean<List<CompanyVo>>)obj;
                        onDataLoaded(companyList);
                    }
                });
    }

    @Override
    protected LoadListAdapter createAdapter() {
        CompanyFollowListAdapter adapter=new CompanyFollowListAdapter();
        // This fragment receives the adapter's clicks through onItemClick2 and onItemLongClick.
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected Observable createRequest(int nextPage) {
        return CompanyManager.getInstance().getFollowedCompany(nextPage);
    }

    @Override
    protected View createEmptyView(LayoutInflater inflater) {
        LinearLayout emptyView = (LinearLayout) inflater.inflate(R.layout.view_list_no_data, null);
        emptyView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) emptyView, View.VISIBLE);
        ((TextView)emptyView.findViewById(R.id.uw_no_data_text)).setText(R.string.company_no_follow);
        ((ImageView)emptyView.findViewById(R.id.uw_no_data_image)).setBackgroundResource(R.drawable.company_no_join_icon);
        return emptyView;
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    @Override
    public void onItemClick2(int position) {
        CompanyVo company=(CompanyVo) getAdapter().getItem(position);
        // For a company with id 42 this gives UrlConfig.BASE_URL followed by
        // "market/companyDetail?id=42".
        String url= UrlConfig.BASE_URL+"market/companyDetail?id="+ company.getId();
        UrlRouter.getInstance().openUri(getActivity(),url);
    }
}
