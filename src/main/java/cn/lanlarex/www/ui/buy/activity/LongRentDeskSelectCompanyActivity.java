/*
 * Lets the user pick a company for a long-rent desk order from the list passed in the CompanyList
 * extra or, when that extra is absent, from one fetched over the network. The list fragment comes
 * from the layout, and the starting intent is handed to it so it can mark the current selection.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LongRentDeskSelectCompanyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_rent_desk_company);
        initLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set again on every resume.
        setHeadTitle(R.string.order_company);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // The fragment is declared in the layout, so it exists once setContentView has run.
        LongRentDeskSelectCompanyFragment fragment = (LongRentDeskSelectCompanyFragment) getSupportFragmentManager()
                .findFragmentById(R.id.rentSelectCompanyFragment);
        if (getIntent().hasExtra("CompanyList")) {
            fragment.setData((List) getIntent().getParcelableArrayListExtra("CompanyList"));
        } else {
            loadCompanies(fragment);
        }
        // On the network path the list may still be empty here, so the selection lookup in
        // setIntent is done again when the list arrives.
        fragment.setIntent(getIntent());
    }

    private void loadCompanies(final LongRentDeskSelectCompanyFragment fragment) {
        // request is inherited from the base activity; the TypeToken tells it to parse the
        // response as a list of CompanyVo.
        request(CompanyManager.getInstance().getCompanyList(), new TypeToken<ArrayList<CompanyVo>>() {
        }.getType(), new ResponseCallback<ArrayList<CompanyVo>>() {
            @Override
            public void onResponse(ArrayList<CompanyVo> data) {
                fragment.setData((List) data);
                fragment.setIntent(LongRentDeskSelectCompanyActivity.this.getIntent());
            }
        });
    }
}
