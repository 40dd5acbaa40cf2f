package cn.lanlarex.www.ui.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.businessbase.badge.BadgeManager;
import cn.lanlarex.businessbase.base.FragmentTabAdapter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.adapter.MessageListAdapter;
import com.brarevio.chatt.list.ChatListFragment;
import cn.lanlarex.www.ui.notice.fragment.NoticeListFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Notice center with a notices tab and a messages tab; the messages tab, index 1, reacts to the
 * unread count.
 */
public class NoticeCenterFragment extends LazyLoadFragment implements MessageListAdapter.OnUnreadCountListener, Observer {
    private ArrayList<Fragment> fragments;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private int currentTab = 0;

    @Override
    protected void lazyLoad() {
        viewPager = (ViewPager) findView(R.id.viewPager);
        initViewPager();
        tabLayout = (SlidingTabLayout) findView(R.id.tabLayout);
        initTabLayout();
        // lazyLoad runs on each visibility; Observable ignores an observer added twice, so this
        // registers only once.
        BadgeManager.getInstance().addObserver(this);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        NoticeListFragment noticeListFragment = new NoticeListFragment();
        fragments.add(noticeListFragment);
        ChatListFragment messageFragment = new ChatListFragment();
        fragments.add(messageFragment);
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getContext(), this.getChildFragmentManager());
        pagerAdapter.setPageTitleResIds(tabTitles);
        pagerAdapter.setFragments(fragments);
        // With two pages, a limit of 1 still keeps both alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentTab);
    }

    private void initTabLayout() {
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(currentTab);
        tabLayout.setTextBold(currentTab);
    }

    public void selectTab(int tabIndex) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.setCurrentTab(tabIndex, false);
    }

    /**
     * The order must match the fragments list: index 0 is notices, index 1 messages.
     */
    private static final int[] tabTitles = {R.string.noticecenter_notice, R.string.noticecenter_message};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onUnreadCountChanged(int count) {
        if (count > 0) {
            tabLayout.showDot(1);
        } else {
            tabLayout.hideMsg(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays registered until onDestroy, across view recreation.
        BadgeManager.getInstance().deleteObserver(this);
    }


    @Override
    public void update(Observable o, Object arg) {
        // arg must be a String holding a decimal integer, otherwise a ClassCastException or
        // NumberFormatException is thrown.
        int unreadAtCount = Integer.valueOf((String) arg);
        onUnreadCountChanged(unreadAtCount);
    }

    @Override
    public void onFirstCreate() {
    }

}
