/*
 * Shows a paged list of lease-refund records and opens CancelRentDetailsActivity for the tapped
 * one. loadData gets the request for a page from createRequest and gives it to the parent activity
 * along with a Gson type token. CancelRentListCallback then returns the parsed page to
 * onDataLoaded. The adapter is created with this fragment as its listener, so taps come back
 * through onItemClick2.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import rx.Observable;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.buy.adapter.CancelRentListAdapter;
import cn.lanlarex.www.ui.buy.models.CancelRentListVo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CancelRentListFragment extends BaseListFragment<CancelRentListVo> implements ItemClickAdapter.OnItemClickListener {

    @Override
    public void initLayout() {
        super.initLayout();
        setBackgroundColorRes(R.color.main_color_divider);
    }

    @Override
    protected void loadData(int page) {
        // The anonymous TypeToken subclass keeps ResponseBean<List<CancelRentListVo>> available at
        // runtime for parsing, and the boolean passed is true only for page 1.
        getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<CancelRentListVo>>>() {
        }.getType(), page == 1, new CancelRentListCallback(this));
    }


    @Override
    protected View createExtraView(LayoutInflater inflater) {
        return createDefaultNoDataView(inflater);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        CancelRentListAdapter mCarListAdapter = new CancelRentListAdapter();
        mCarListAdapter.setListener(this);
        return mCarListAdapter;
    }

    @Override
    protected Observable createRequest(int page) {
        return RentManager.getInstance().getLeaseRefundList(page);
    }

    @Override
    public void onItemClick2(int position) {
        CancelRentListAdapter mAdapter = (CancelRentListAdapter) getAdapter();
        // position indexes the adapter's current items, and the record's id is the only extra the
        // details screen receives.
        CancelRentListVo model = mAdapter.getItemAt(position);
        Intent intent = new Intent(getActivity(), CancelRentDetailsActivity.class);
        intent.putExtra("id", model.getId());
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }
}
