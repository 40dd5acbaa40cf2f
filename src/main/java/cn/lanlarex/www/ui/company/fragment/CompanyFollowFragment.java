/*
 * Lists the companies the user follows, one page per request from
 * CompanyManager.getFollowedCompany, and passes each response to onDataLoaded. Tapping a row opens
 * that company's detail page through UrlRouter. Long presses are not consumed. An empty list shows
 * a no-data view with a follow-specific message and icon.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.company.adapter.CompanyFollowListAdapter;
import cn.lanlarex.www.utils.DensityUtil;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;

public class CompanyFollowFragment extends BaseListFragment<CompanyVo> implements  ItemClickAdapter.OnItemClickListener {

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        // After the base setup, the root view gets a 10dp top padding, converted to pixels by
        // DensityUtil, with zero start, end and bottom padding.
        ViewCompat.setPaddingRelative(getView(),0, DensityUtil.dip2px(getActivity(), 10.0F),0,0);
    }

    @Override
    protected void loadData(int page) {
        // The request comes from createRequest, so the paging source is defined in one place.
        getParentActivity().requestData(
                createRequest(page),
                new TypeToken<ResponseBean<List<CompanyVo>>>(){}.getType(),
                false,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object o) {
                        handleResponse((ResponseBean<List<CompanyVo>>) o);
                    }

                    public void handleResponse(ResponseBean<List<CompanyVo>> result) {
                        // Every response, including a null one, is handed to the base list
                        // handling as is.
                        onDataLoaded(result);
                    }
                }
        );
    }

    @Override
    protected BaseListAdapter createAdapter() {
        CompanyFollowListAdapter adapter = new CompanyFollowListAdapter();
        // This fragment receives the adapter's item click and long-press callbacks.
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected Observable createRequest(int page) {
        return CompanyManager.getInstance().getFollowedCompany(page);
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
    @Override
    public void onItemClick2(int position) {
        CompanyVo company = (CompanyVo) getAdapter().getItemAt(position);
        // The detail URL is baseUrl plus the path and the id, so id 42 gives baseUrl +
        // "market/companyDetail?id=42".
        String url = UrlConstants.baseUrl + "market/companyDetail?id=" + company.getId();
        UrlRouter.getInstance().openUri(getActivity(), url);
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        // The view is inflated without a parent, so the root's XML layout params are not applied.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.view_list_no_data,null);
        linearLayout.setVisibility(View.VISIBLE);
        TextView textView = (TextView) linearLayout.findViewById(R.id.uw_no_data_text);
        textView.setText(R.string.company_no_follow);
        ImageView imageView = (ImageView) linearLayout.findViewById(R.id.uw_no_data_image);
        imageView.setBackgroundResource(R.drawable.company_no_join_icon);
        return linearLayout;
    }

}
