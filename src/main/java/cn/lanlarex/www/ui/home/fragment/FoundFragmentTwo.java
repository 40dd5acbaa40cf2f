/*
 * Builds a three-tab discovery screen (a web page, a feed list and a demand list) on a ViewPager
 * with a sliding tab strip. All setup happens once, on the first lazyLoad: it looks up the views,
 * fills and attaches the pager, binds the tabs, selects the middle tab, then shows a prompt layout
 * when the user's profile is incomplete. Tapping the prompt's button opens the profile completion
 * flow. Pages are created only when the parent activity reports a login; otherwise the adapter
 * receives an empty list while the three titles are still set.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import cn.lanlarex.businessbase.base.DefaultViewPageAdapter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.constants.UrlConstants;
import cn.lanlarex.www.ui.perfect.PerfectHelper;
import cn.lanlarex.www.ui.utility.WebFragment;
import cn.lanlarex.www.ui.widget.MainTitleView;

import com.brarevio.community.feed.fragment.DemandListFragment;
import com.brarevio.community.feed.fragment.FeedListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class FoundFragmentTwo extends LazyLoadFragment implements View.OnClickListener {

    private View perfectLayout;

    private ViewPager viewPager;

    private SlidingTabLayout tabLayout;

    private ArrayList<Fragment> fragments;

    private DefaultViewPageAdapter pagerAdapter;
    /**
     * Title resource ids in tab order, matching the order in which initPages adds pages, so index
     * 1 is the feed list.
     */
    private static final int[] tabTitles = {
            R.string.found_type_action,
            R.string.found_type_feed,
            R.string.found_type_demand};

    private MainTitleView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_found;
    }

    @Override
    public void onFirstCreate() {

    }

    /**
     * Guards lazyLoad so view lookup and pager setup run once per fragment instance; later
     * lazyLoad calls do nothing.
     */
    private boolean firstLoad = true;

    @Override
    protected void   lazyLoad() {
        if (firstLoad) {
            firstLoad = false;
            titleView = (MainTitleView) findView(R.id.title);
            titleView.setBackVisible(false);
            perfectLayout = findView(R.id.layout_should_perfect);
            viewPager = (ViewPager) findView(R.id.viewPager);
            tabLayout = (SlidingTabLayout) findView(R.id.tabLayout);
            findView(R.id.tv_gogogo).setOnClickListener(this);
            // Pages are attached to the pager before the tab strip is bound to it, so the strip
            // builds its tabs from an adapter that already holds the pages.
            initPages();
            initTabLayout();
            // Index 1 is the feed list, so the screen opens on the middle tab rather than the web
            // page.
            tabLayout.setCurrentTab(1);
            // Profile completeness is checked only on this first load; this class does not update
            // the prompt's visibility afterwards.
            boolean perfected = PerfectHelper.isProfileComplete(UserVo.get(getActivity()));
            perfectLayout.setVisibility(perfected ? View.GONE : View.VISIBLE);
        }
    }

    private void initPages() {
        // When logged out the list stays empty, so the pager shows no pages.
        fragments = new ArrayList<>();
        boolean isLogin = getParentActivity().isLogin();
        if (isLogin) {
            fragments.add(createWebFragment(UrlConstants.FOUND_ACTION_URL));
            fragments.add(new FeedListFragment());
            fragments.add(new DemandListFragment());
        }
        pagerAdapter = new DefaultViewPageAdapter(getContext(), getChildFragmentManager());
        pagerAdapter.setTitleRes(tabTitles);
        pagerAdapter.setFragments(fragments);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
    }

    private void initTabLayout() {
        tabLayout.setViewPager(viewPager);
    }

    /**
     * The url is passed through the parent activity's buildUrl before it is stored under "url";
     * the page is flagged as a home page with no redirect.
     */
    private WebFragment createWebFragment(String url) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", getParentActivity().buildUrl(url));
        bundle.putBoolean("isRedirect", false);
        bundle.putBoolean("isHome", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        // Only the "tv_gogogo" view is registered with this listener
        PerfectHelper.startPerfectBaseInfo(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
