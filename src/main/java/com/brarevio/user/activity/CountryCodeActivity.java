/*
 * Lists country dialing codes fetched from the server, grouped under letter headers. Tapping a
 * code returns it to the caller as the "nationalCode" result extra. onCreate reads the isNeedSave
 * extra, initContent builds the RecyclerView and its adapter over the countries list, and
 * loadCountryCodes fills that same list from the response. The list is shared by reference between
 * the activity and CountryCodeAdapter, so initContent must run before any response arrives. When
 * saving is enabled, the chosen code is also stored in preferences under USER_INFO_PHONE_CODE.
 */
package com.brarevio.user.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.NationalCodeListVo;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.utils.SPUtils;

import com.brarevio.user.ResourceIds;
import com.brarevio.user.beans.ChooseCountryVo;
import com.brarevio.user.country.CountryCodeAdapter;
import com.brarevio.user.login.LoginApi;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CountryCodeActivity extends BaseActivity {

    RecyclerView recyclerView;

    private CountryCodeAdapter adapter;
    /**
     * This initial list is replaced in initContent. Only the instance created there is shared with
     * the adapter.
     */
    private ArrayList<NationalCodeListVo> countries = new ArrayList<>();

    private boolean needSave = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceIds.Layout.activity_country_code);

        // A missing extra defaults to true, so the choice is saved unless the caller passes false.
        needSave = getIntent().getBooleanExtra("isNeedSave", true);
        initContent();

        loadCountryCodes();
    }

    @Override
    public void initContent() {
        super.initContent();
        this.setHeadTitleRes(ResourceIds.StringRes.user_country_code_choose);
        recyclerView = findViewById(ResourceIds.Id.recycleView);
        recyclerView.setHasFixedSize(true);
        // The adapter keeps this exact reference. Assigning a new list to countries later would
        // leave the adapter showing the old one.
        countries = new ArrayList<>();
        adapter = new CountryCodeAdapter(countries);

        ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(this, ABaseLinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(adapter);

        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(final int position) {
                // The position indexes the flattened list. Only code rows get a click listener in
                // the adapter, so the row here is a code row, not a header.
                NationalCodeListVo vo = countries.get(position);
                if (needSave) {
                    // The same USER_INFO / USER_INFO_PHONE_CODE key is read by SetPwdActivity,
                    // with "86" as the default there.
                    SPUtils.put(CountryCodeActivity.this, "USER_INFO", "USER_INFO_PHONE_CODE", vo.getNationalCode());
                }
                Intent intent = new Intent();
                intent.putExtra("nationalCode", vo.getNationalCode());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
    }


    public void loadCountryCodes() {
        requestData(LoginApi.getInstance().getNationalCodes(), new TypeToken<ArrayList<ChooseCountryVo>>() {
        }.getType(), new ResponseCallback<ArrayList<ChooseCountryVo>>() {
            @Override
            public void onResponse(ArrayList<ChooseCountryVo> response) {
                fillCountries(response);
            }

            // Flattens the groups into one list. Each group adds one header row (type 1, with its
            // sort key), followed by its codes. For example, groups A with two codes and B with
            // one give: header A, code, code, header B, code. A null group is skipped, and a group
            // with a null code list still adds its header.
            public void fillCountries(ArrayList<ChooseCountryVo> values) {
                if (values == null) {
                    return;
                }
                for (ChooseCountryVo vo : values) {
                    if (vo == null) {
                        continue;
                    }
                    NationalCodeListVo countryTitle = new NationalCodeListVo();
                    countryTitle.setType(1);
                    countryTitle.setSorted(vo.getSorted());
                    countries.add(countryTitle);

                    if (vo.getNationalCodeList() == null) {
                        continue;
                    }
                    countries.addAll(vo.getNationalCodeList());
                }
                // Nothing is cleared beforehand, so this reports the appended rows in a single
                // notification.
                adapter.notifyDataSetChanged();
            }
        });
    }

}
