/*
 * Lazily loaded two-tab VIP screen with personal and company web pages. On the first lazyLoad it
 * configures the title bar (hides back, sets the notice icon), adds both pages only if the parent
 * activity reports a login, attaches the adapter and binds the tab strip. This class handles no
 * login events, so the page list stays as built on first load.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.businessbase.base.DefaultViewPageAdapter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.constants.UrlConstants;
import cn.lanlarex.www.ui.utility.WebFragment;
import cn.lanlarex.www.ui.widget.MainTitleView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class VipFragmentTwo extends LazyLoadFragment {
    @Override
    public void onFirstCreate() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private MainTitleView titleView;
    /**
     * Makes the setup in lazyLoad run once per instance.
     */
    private boolean firstLoad=true;
    @Override
    protected void lazyLoad() {
        if(firstLoad){
            firstLoad=false;
            titleView = (MainTitleView) findView(R.id.title);
            titleView.setBackVisible(false);
            // Sets the notice icon to the white feed-notice drawable.
            titleView.setNoticeIcon(R.drawable.home_feed_notice_white);
            initPages();
            initTabLayout();
        }
    }

    private SlidingTabLayout tabLayout;

    private ViewPager viewPager;

    private DefaultViewPageAdapter pagerAdapter;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Title order matches the order in which initPages adds pages: personal first, then company.
     */
    private static final int[] tabTitles = {R.string.vip_personal, R.string.vip_company};

    /**
     * When logged out the list stays empty while the two titles are still set.
     */
    private void initPages() {
        boolean isLogin = getParentActivity().isLogin();
        if (isLogin) {
            fragments.add(createWebFragment(UrlConstants.VIP_PERSONAL_URL));
            fragments.add(createWebFragment(UrlConstants.VIP_COMPANY_URL));
        }
        pagerAdapter = new DefaultViewPageAdapter(getActivity(), getChildFragmentManager());
        pagerAdapter.setTitleRes(tabTitles);
        pagerAdapter.setFragments(fragments);
        viewPager = (ViewPager) findView(R.id.viewPager);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initTabLayout() {
        tabLayout = (SlidingTabLayout) findView(R.id.tabLayout);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * The URL is stored as given, without buildUrl, and the page is flagged as not a home page.
     */
    private Fragment createWebFragment(String url) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isRedirect", false);
        bundle.putBoolean("isHome", false);
        fragment.setArguments(bundle);
        return fragment;
    }
}
