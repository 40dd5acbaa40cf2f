/*
 * Shows the all-events title and hosts a WebFragment that loads the event index page from
 * UrlConfig.
 */
package cn.lanlarex.www.ui.feed.activity;

import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.ui.utility.WebFragment;

public class AllEventActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_event);
        setHeadTitleRes(R.string.text_feed_all_event);

        WebFragment frag = new WebFragment();
        Bundle bundle = new Bundle();
        // The page URL goes through appendSourceApp first. The fragment gets isRedirect set to
        // false and isHome set to true.
        bundle.putString("url", appendSourceApp(UrlConfig.activityIndexV3Url));
        bundle.putBoolean("isRedirect", false);
        bundle.putBoolean("isHome", true);
        frag.setArguments(bundle);

        // commitAllowingStateLoss lets the fragment be added even after state is saved, at the
        // cost of it not being restored from that state.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, frag).commitAllowingStateLoss();
    }
}
