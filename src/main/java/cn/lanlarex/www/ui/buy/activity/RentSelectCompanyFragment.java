/*
 * Lists companies; tapping one returns it as a "CompanyVo" result and finishes the host activity.
 * The company passed in the arguments as "companySelect" is marked selected, matched by company
 * id. This happens both when the adapter is created and after each data load, falling back to
 * position 0 when it is not in the list. With "isLong" set, a tap first calls
 * getMeetingRoomCompanyLimit with the room, start time, length and company id, and selects only
 * when that request responds. onActivityResult appends a company returned under request 1, with
 * only its name and id copied.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.base.BaseRefreshFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.buy.adapter.RentSelectCompanyAdapter;

import com.brarevio.community.feed.model.CompanyVo;

import java.util.List;

public class RentSelectCompanyFragment  extends BaseRefreshFragment<CompanyVo> implements ItemClickAdapter.OnItemClickListener {


    @Override
    protected BaseListFragment.BaseListAdapter createAdapter() {
        RentSelectCompanyAdapter rentSelectCompanyAdapter=new RentSelectCompanyAdapter();
        rentSelectCompanyAdapter.setListener(this);
        rentSelectCompanyAdapter.incrementFooterCount();
        CompanyVo selectCompanyVo = getArguments() == null ? null : (CompanyVo) getArguments().getParcelable("companySelect");
        if (selectCompanyVo != null && dataList != null) {
            int  index=indexOfCompany(selectCompanyVo);
            // indexOfCompany returns -1 when the company is not listed, and this clamps it to the
            // first row.
            index=Math.max(index,0);
            rentSelectCompanyAdapter.setSelectedPosition(index);
        }
        return rentSelectCompanyAdapter;
    }

    @Override
    public void setData(List<CompanyVo> data) {
        super.setData(data);
        // The selection is applied again after each load, because at createAdapter time dataList
        // may be null or stale.
        CompanyVo selectCompanyVo = getArguments() == null ? null : (CompanyVo) getArguments().getParcelable("companySelect");
        RentSelectCompanyAdapter rentSelectCompanyAdapter=(RentSelectCompanyAdapter)getAdapter();
        if (selectCompanyVo != null && dataList != null && rentSelectCompanyAdapter!=null) {
            int  index=indexOfCompany(selectCompanyVo);
            index=Math.max(index,0);
            rentSelectCompanyAdapter.setSelectedPosition(index);
        }


    }

    private int indexOfCompany(CompanyVo company) {
        for (int i = 0; i < dataList.size(); i++) {
            // Linear scan in list order, so the first entry with a matching company id wins.
            if (company.getCompanyId() == dataList.get(i).getCompanyId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onItemClick2(final int position) {
        boolean longOrder = getArguments() != null && getArguments().getBoolean("isLong");
        if (longOrder) {
           confirmLongOrder(position);
        } else {
            selectCompany(position);
        }
    }
    private void confirmLongOrder(final int position){
        // Missing arguments give room id 0 and null start time and length.
        int roomId = getArguments() == null ? 0 : getArguments().getInt("meetingRoomId", 0);
        String startTime = getArguments() == null ? null : getArguments().getString("startTime");
        String hours = getArguments() == null ? null : getArguments().getString("orderTimeLength");
        // "orderTimeLength" must be a decimal string such as "1.5" for the float conversion.
        float orderTime = Float.valueOf(hours);
        int companyId = ((CompanyVo) getAdapter().getItemAt(position)).getId();
        final ResponseCallback callback1 = new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                selectCompany(position);
            }
        };

        // The callback only handles a response, so the company is selected only once the limit
        // request answers. Otherwise the list stays open.
        getParentActivity().requestData(RentManager.getInstance().getMeetingRoomCompanyLimit(roomId, startTime, orderTime, companyId),String.class,
                callback1);
    }

    /**
     * Marks the row, redraws the list, returns the company under "CompanyVo" with RESULT_OK and
     * finishes the host activity.
     */
    private void selectCompany(int position){
        ((RentSelectCompanyAdapter)getAdapter()).setSelectedPosition(position);
        getAdapter().notifyDataSetChanged();
        Intent data = new Intent();
        data.putExtra("CompanyVo", (CompanyVo) getAdapter().getItemAt(position));
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the low 16 bits of the request code are compared, so code 1 matches even when upper
        // bits are set on delivery.
        if ((requestCode & 0xffff) == 1 && resultCode == Activity.RESULT_OK && data != null) {
            CompanyVo companyVo2 = data.getParcelableExtra("company");
            // A fresh CompanyVo gets only the name and id from the returned company; every other
            // field is left unset.
            CompanyVo companyVo = new CompanyVo();
            companyVo.setName(companyVo2.getName());
            companyVo.setId(companyVo2.getId());
            getAdapter().addItem(companyVo);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }
}
