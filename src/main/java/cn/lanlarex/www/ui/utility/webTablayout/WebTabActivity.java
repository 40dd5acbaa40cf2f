/*
 * Shows one web page per tab. onCreate reads parallel title and URL lists from the launching
 * Intent, shows a loading dialog, and then calls dispatchBackToFragments. That method builds one
 * WebFragment per title, hands the fragments to WebTabAdapter and links the TabLayout to the
 * ViewPager. Every fragment gets the shared handler, and the loading dialog closes when a fragment
 * posts one of the two message codes the handler checks.
 */
package cn.lanlarex.www.ui.utility.webTablayout;

import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.www.R;
import cn.lanlarex.www.base.NewBaseActivity;
import cn.lanlarex.www.ui.utility.WebFragment;
import cn.lanlarex.www.ui.utils.LoadingDialogs;

import java.util.ArrayList;

/**
 * 处理多个TabLayout目录的activity
 */

public class WebTabActivity extends NewBaseActivity {

    /**
     * Intent extra keys under which callers put string ArrayLists; entry i of the URL list belongs
     * to entry i of the title list.
     */
    public static String TAB_URLS_EXTRA = "tabLayoutUrl";
    public static String TAB_TITLES_EXTRA = "tabLayoutString";


    private TabLayout tabLayout;
    private ViewPager viewPager;
    private WebTabAdapter pagerAdapter;

    private String TAG = "WebTabActivity";
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<String> urls = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_tab_layout);

        // Without these extras both lists stay empty, so no tabs or pages are built and the
        // loading dialog is never dismissed by a fragment.
        if (getIntent() != null) {
            if (getIntent().hasExtra(TAB_URLS_EXTRA)) {
                urls = this.getIntent().getStringArrayListExtra(TAB_URLS_EXTRA);
            }

            if (getIntent().hasExtra(TAB_TITLES_EXTRA)) {
                titles = this.getIntent().getStringArrayListExtra(TAB_TITLES_EXTRA);
            }
        }

        LoadingDialogs.showLoading(this);
        dispatchBackToFragments();
    }


    private void dispatchBackToFragments() {

        tabLayout = (TabLayout) findViewById(R.id.web_layout);
        viewPager = (ViewPager) findViewById(R.id.web_tab_viewpage);

        // scrollable tab mode
        tabLayout.setTabMode(0);

        // The tab count follows titles, so urls must have at least as many entries. For example,
        // titles [A, B] with urls [u1] make urls.get(1) throw.
        for (int i = 0; i < titles.size(); i++) {

            WebFragment webFragment = new WebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", urls.get(i));
            webFragment.setArguments(bundle);
            webFragment.setHandler(handler);

            fragments.add(webFragment);
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }

        pagerAdapter = new WebTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager repopulates the tabs from the adapter, so the labels end up coming
        // from WebTabAdapter.getPageTitle rather than from the tabs added in the loop.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.uw_button_confirm));
        tabLayout.setTabTextColors(getResources().getColor(R.color.title_text_color),
                getResources().getColor(R.color.uw_button_confirm));
    }

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // page load events reported by the web fragments
            switch (msg.what) {
                // Either code from a fragment closes the loading dialog opened in onCreate; all
                // other codes are ignored.
                case 2:
                case 1026:
                    LoadingDialogs.dismissLoading(WebTabActivity.this);
                    break;
            }
        }

        ;
    };

}
