/*
 * Shows the member list of one company. It either uses a company passed in the intent or first
 * fetches the company by id from CompanyManager. When the fetched company marks the user as admin,
 * it hands off to CompanyMemberListActivity and closes itself. Otherwise it inflates its layout
 * and places a CompanyMemberListFragment that has been given the company. No content view is set
 * until a company is available, so an empty fetch result leaves the screen blank.
 */
package cn.lanlarex.www.ui.company.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.company.fragment.CompanyMemberListFragment;
import cn.lanlarex.www.ui.company.models.UserCompanyVo;

public class CompanySingleMemberListActivity extends BaseActivity {

    private UserCompanyVo userCompanyVo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A company passed in the intent skips the network request entirely.
        this.userCompanyVo = (UserCompanyVo) getIntent().getParcelableExtra("UserCompanyVo");
        if (userCompanyVo == null) {
            // The id may arrive as an int extra or as a string extra. The default of -1 marks the
            // int as absent, and the string form is then parsed. For example, "42" becomes 42.
            int companyId = getIntent().getIntExtra("id", -1);
            if (companyId == -1) {
                companyId = Integer.valueOf(getIntent().getStringExtra("id"));
            }
            loadUserCompany(companyId);
        } else {
            showMemberList();
        }

    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.company_member);
    }

    private void loadUserCompany(int companyId) {
        requestData(CompanyManager.getInstance().getCompanyDetail(companyId), UserCompanyVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object userCompanyVo) {
                handleUserCompany((UserCompanyVo) userCompanyVo);
            }

            public void handleUserCompany(UserCompanyVo userCompanyVo) {
                // A null response ends handling here. No layout or fragment is ever shown in that
                // case.
                if (userCompanyVo == null) return;
                // Only the fetched path checks admin status. A company passed directly in the
                // intent always shows the plain member list.
                if (userCompanyVo.getIsAdmin() == 1) {

                    Intent intent = new Intent(CompanySingleMemberListActivity.this, CompanyMemberListActivity.class);
                    intent.putExtra("UserCompanyVo", userCompanyVo);
                    startActivity(intent);
                    finish();


                } else {
                    CompanySingleMemberListActivity.this.userCompanyVo = userCompanyVo;
                    showMemberList();
                }
            }
        });
    }

    /**
     * 显示成员列表fragment
     */
    private void showMemberList() {
        // The layout must be set before initContent(), because the head title it sets lives in
        // this layout.
        setContentView(R.layout.group_single_member_list);
        initContent();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        CompanyMemberListFragment companyMemberListFragment = new CompanyMemberListFragment();
        // The fragment receives the company before the transaction commits, so it has the data
        // when it is attached.
        companyMemberListFragment.setUserCompany(userCompanyVo);
        fragmentTransaction.replace(R.id.fragment_context, companyMemberListFragment);
        fragmentTransaction.commit();
    }
}
