/*
 * Shows a titled screen that hosts a CompanyFeedFragment, passing all of the launching intent's
 * extras to it as arguments.
 */
package cn.lanlarex.www.ui.company.activity;

import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.company.fragment.CompanyFeedFragment;

public class CompanyDiscussListActivity extends BaseActivity {
    CompanyFeedFragment discussFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_discuss_list);
        initContent();
    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.company_discss_list);
        discussFragment = new CompanyFeedFragment();
        // The fragment reads its settings from these forwarded extras.
        discussFragment.setArguments(getIntent().getExtras());
        // replace puts a new fragment into fragment_context every time initContent runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_context, discussFragment).commit();
    }
}
