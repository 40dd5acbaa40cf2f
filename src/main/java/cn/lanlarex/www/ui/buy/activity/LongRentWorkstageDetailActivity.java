package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.utility.WebFragment;

/**
 * Long-rent workstage detail (route workStageDetail). The route's "workStageId" parameter arrives
 * as a string extra and is appended to the lease detail page address, which is shown in a
 * WebFragment.
 */
public class LongRentWorkstageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_default);
        if (savedInstanceState == null) {
            String workStageId = getIntent().getStringExtra("workStageId");
            WebFragment webFragment = new WebFragment();
            Bundle args = new Bundle();
            args.putString("url", buildUrl(UrlConstants.workStageDetailUrl + (workStageId == null ? "" : workStageId)));
            webFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, webFragment).commit();
        }
    }
}
