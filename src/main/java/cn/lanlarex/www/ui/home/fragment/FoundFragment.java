/*
 * Hosts a two-page swipeable screen, a feed list and a demand feed, each a child fragment shown
 * through a ViewPager tied to a SlidingTabLayout. Setup runs in onFirstCreate: it looks up the
 * views, builds the pager before wiring the tabs to it, and registers with the default EventBus,
 * which onDestroy undoes. Login or logout events arrive on the main thread and set a static flag
 * on HomeFragment. Clicking tv_gogogo opens the base-info completion screen through PerfectHelper.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.base.FragmentTabAdapter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.ui.perfect.PerfectHelper;
import cn.lanlarex.www.ui.widget.MainTitleView;
import cn.lanlarex.www.utils.LogUtils;

import com.brarevio.community.feed.fragment.DemandFeedFragment;
import com.brarevio.community.feed.fragment.FeedListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.galnenia.urworkzkingutils.entity.LoginResultModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoundFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Child pages in tab order: index 0 is the feed list and index 1 the demand feed, matching the
     * order of tabTitles.
     */
    private ArrayList<Fragment> fragments;

    private FragmentTabAdapter pagerAdapter;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private View perfectLayout;

    private MainTitleView titleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, R.layout.fragment_found);
    }


    @Override
    public void onFirstCreate() {
        // This registration pairs with the unregister in onDestroy, so login events are received
        // from here until the fragment is destroyed.
        EventBus.getDefault().register(this);
        titleView = (MainTitleView) getView().findViewById(R.id.title);
        titleView.setExtraVisible(true);
        perfectLayout = getView().findViewById(R.id.layout_should_perfect);
        viewPager = (ViewPager) getView().findViewById(R.id.viewPager);
        tabLayout = (SlidingTabLayout) getView().findViewById(R.id.tabLayout);
        getView().findViewById(R.id.tv_gogogo).setOnClickListener(this);
        // setupPager must run before setupTabs, because SlidingTabLayout.setViewPager needs the
        // pager to already have its adapter and throws otherwise.
        setupPager();
        setupTabs();
        tabLayout.setCurrentTab(0);
    }

    /**
     * Fragment中的生命周期方法.
     * Fragment正在用户交互状态，执行方法，监听Fragment是否可见状态改变
     *
     * @param isVisibleToUser isVisibleToUser  true:Fragment显示状态，false:Fragment隐藏状态
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtils.e("FoundFragment-----显示");
        } else {
            LogUtils.e("FoundFragment-----隐藏");
        }
    }

    /**
     * String resource ids for the tab labels, in the same order as the fragments list built in
     * setupPager.
     */
    private static final int[] tabTitles = {R.string.found_type_feed, R.string.found_type_demand};

    private void setupPager() {
        fragments = new ArrayList<>();
        FeedListFragment feedListFragment = new FeedListFragment();
        fragments.add(feedListFragment);
        DemandFeedFragment demandFeedFragment = new DemandFeedFragment();
        fragments.add(demandFeedFragment);

        // The child fragment manager makes the two pages belong to this fragment rather than to
        // the activity.
        pagerAdapter = new FragmentTabAdapter(getContext(), this.getChildFragmentManager());
        pagerAdapter.setPageTitleResIds(tabTitles);
        pagerAdapter.setFragments(fragments);
        // With only two pages, a limit of 2 keeps both page fragments attached while the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupTabs() {
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    /**
     * Switches tabs without the scroll animation; it does nothing if called before onFirstCreate
     * has assigned tabLayout.
     */
    public void selectTab(int tabIndex) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.setCurrentTab(tabIndex, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        // Only tv_gogogo is given this listener, so any click arriving here opens the base-info
        // screen.
        PerfectHelper.startPerfectBaseInfo(this.getActivity());
    }

    //    切换用户登录或退出登录的事件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(LoginResultModel event) {
        // Marks for HomeFragment that the login state changed; the edit below writes false only
        // when the stored isMainPage value is already false or absent.
        HomeFragment.loginStatusChanged = true;
        SharedPreferences sharedPreferences = LanlaRexApp.getInstance().getApplication().getSharedPreferences("EVENTBUS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (!sharedPreferences.getBoolean("isMainPage", false)) {
            editor.putBoolean("isMainPage", false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 注销监听
         */
        EventBus.getDefault().unregister(this);
    }
}
