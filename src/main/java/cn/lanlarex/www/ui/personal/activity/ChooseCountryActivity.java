/*
 * Shows phone country codes grouped into sections and returns the one the user taps. onCreate
 * binds the views, initData builds the adapter over the countries list, and
 * dispatchBackToFragments then requests the grouped codes and flattens them into that same list.
 * Tapping a code row writes its code to preferences under USER_INFO / USER_INFO_PHONE_CODE, sets
 * RESULT_OK and finishes; header rows ignore taps.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.base.NewBaseActivity;
import cn.lanlarex.www.manager.request.AccountRequestManager;
import cn.lanlarex.www.network.HttpCallback;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.ui.personal.adapter.ChooseCountryAdapter;
import cn.lanlarex.www.ui.personal.models.ChooseCountryVo;
import cn.lanlarex.businessbase.beans.NationalCodeListVo;
import cn.lanlarex.businessbase.utils.PreferenceUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ChooseCountryActivity extends NewBaseActivity {

    /**
     * Rows shown by the adapter, header entries with type 1 mixed with code entries; initData
     * replaces this first list before the adapter is made.
     */
    private ArrayList<NationalCodeListVo> countries = new ArrayList<>();
    @Bind(R.id.recycleView)
    RecyclerView mRecycleView;
    @Bind(R.id.head_title)
    TextView mHeadTitle;

    /**
     * Requests the grouped national codes, parsed as a list of ChooseCountryVo groups, and appends
     * them to countries on response; onCreate runs it after initData so countryAdapter already
     * exists.
     */
    public void dispatchBackToFragments() {
        requestData(AccountRequestManager.getInstance().getNationalCodeList(), new TypeToken<ArrayList<ChooseCountryVo>>() {
        }.getType(), new HttpCallback() {
            @Override
            public void onResponse(Object response) {
                ArrayList<ChooseCountryVo> data = (ArrayList<ChooseCountryVo>) response;
                fillCountries(data);

            }

            private void fillCountries(ArrayList<ChooseCountryVo> data) {
                if (data != null) {
                    // Each non-null group adds one header row and then its codes, so groups with 2
                    // and 1 codes give 5 rows: header, 2 codes, header, 1 code.
                    for (ChooseCountryVo chooseCountryVo : data) {
                        if (chooseCountryVo != null) {
                            // section header entry
                            NationalCodeListVo c = new NationalCodeListVo();
                            c.setType(1);
                            c.setSorted(chooseCountryVo.getSorted());
                            countries.add(c);
                            if (chooseCountryVo.getNationalCodeList() != null)
                                countries.addAll(chooseCountryVo.getNationalCodeList());
                        }
                    }
                    // The adapter holds this same list object, so a change notice is enough; a
                    // null response leaves the list empty with no notice.
                    countryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private ChooseCountryAdapter countryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_country_layout);
        ButterKnife.bind(this);
        initData();
        dispatchBackToFragments();
    }

    @Override
    public void initData() {
        super.initData();
        mHeadTitle.setText(R.string.choose_country_title);
        mRecycleView.setHasFixedSize(true);
        // Replaced before the adapter is built, so the adapter, the click listener and
        // fillCountries all share this one list.
        countries = new ArrayList<>();
        countryAdapter = new ChooseCountryAdapter(countries);
        mRecycleView.setLayoutManager(new ABaseLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycleView.setAdapter(countryAdapter);

        countryAdapter.setItemListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int location) {
                NationalCodeListVo c = countries.get(location);
                // Type 1 marks a section header, which carries no code to return.
                if (c.getType() == 1) {
                    return;
                }
                PreferenceUtils.put(ChooseCountryActivity.this, "USER_INFO", "USER_INFO_PHONE_CODE", c.getNationalCode());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public boolean onItemLongClick(int location) {
                return false;
            }
        });
    }

}
