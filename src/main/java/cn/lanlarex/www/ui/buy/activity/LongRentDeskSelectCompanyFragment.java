/*
 * Lists companies for selection and returns the tapped one to the host as an activity result. The
 * host supplies its starting intent through setIntent. If the adapter does not exist yet, the
 * intent is only stored and onFirstCreate applies it later, replacing the items with any
 * CompanyList extra and marking the company given in companySelect. loadData fetches the list
 * through the host activity's request method, and a result for request code 1 appends a returned
 * company.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.www.base.StaticListFragment;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.ui.buy.adapter.LongRentDeskSelectCompanyAdapter;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.ArrayList;

public class LongRentDeskSelectCompanyFragment extends StaticListFragment<CompanyVo>
        implements BaseRecyclerAdapter.OnItemClickListener {

    @Override
    protected LoadListFragment.BaseListAdapter createAdapter() {
        LongRentDeskSelectCompanyAdapter adapter = new LongRentDeskSelectCompanyAdapter();
        adapter.setOnItemClickListener(this);
        // No header or footer row is shown around the companies.
        adapter.hideHeaderView();
        adapter.hideFooterView();
        return adapter;
    }

    protected Observable createRequest() {
        return CompanyManager.getInstance().getCompanyList();
    }

    @Override
    protected void doAlways() {

    }

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        setRefreshColor(R.color.main_color);
        // The host passes its intent before this fragment's list exists; it is applied now.
        setIntent(intent);
    }

    @Override
    protected void loadData() {
        // The request goes through the parent activity, which parses the reply into CompanyVo
        // items before setData.
        getParentActivity().request(createRequest(), new TypeToken<ArrayList<CompanyVo>>() {
        }.getType(), new ResponseCallback<ArrayList<CompanyVo>>() {
            @Override
            public void onResponse(ArrayList<CompanyVo> data) {
                setData(data);
            }
        });
    }

    protected View createHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void onItemClick2(int position) {
        selectCompany(position);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    /**
     * Marks the tapped row, returns its CompanyVo under the CompanyVo key with RESULT_OK and
     * closes the host.
     */
    private void selectCompany(int position) {
        ((LongRentDeskSelectCompanyAdapter) getAdapter()).setSelectedPosition(position);
        getAdapter().notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("CompanyVo", (CompanyVo) getAdapter().getItem(position));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private Intent intent;

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
        // Without an adapter nothing is applied yet; the stored intent is applied later from
        // onFirstCreate.
        if (intent != null && getAdapter() != null) {
            if (intent.hasExtra("CompanyList")) {
                getAdapter().setItems(getIntent().getParcelableArrayListExtra("CompanyList"));
            }
            CompanyVo companyVo = intent.getParcelableExtra("companySelect");
            if (companyVo != null) {
                // indexOf relies on CompanyVo equality; a company that is not in the list gives
                // -1, which max turns into 0, so the first row is selected instead.
                int index = Math.max(((ArrayList) getAdapter().getItems()).indexOf(companyVo), 0);
                ((LongRentDeskSelectCompanyAdapter) getAdapter()).setSelectedPosition(index);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // only the lower 16 bits carry this fragment's request code
        int REQUEST_CODE = requestCode & 0xffff;

        // Only request code 1 with RESULT_OK and a non-null reply appends a company; anything else
        // is ignored.
        if (REQUEST_CODE == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                CompanyVo company = data.getParcelableExtra("company");
                getAdapter().addItem(company);
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    public boolean isStaticList() {
        return true;
    }
}
