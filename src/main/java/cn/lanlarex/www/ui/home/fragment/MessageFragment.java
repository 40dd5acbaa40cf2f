package cn.lanlarex.www.ui.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.businessbase.base.FragmentTabAdapter;
import cn.lanlarex.businessbase.badge.BadgeManager;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.adapter.MessageListAdapter;
import com.brarevio.chatt.list.ChatListFragment;
import cn.lanlarex.www.ui.notice.fragment.NoticeListFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Message center with notice and message tabs. It is built when first shown and observes the
 * shared message count.
 */
public class MessageFragment extends LazyLoadFragment implements MessageListAdapter.OnUnreadCountListener, Observer {

    private static final int tabTitles[] = new int[]{R.string.noticecenter_notice,
            R.string.noticecenter_message};

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private int currentIndex = 0;
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onFirstCreate() {

    }

    @Override
    protected void lazyLoad() {
        // Views are looked up here and not in onFirstCreate, so tabLayout stays null until the
        // fragment is first shown.
        viewPager = (ViewPager) findView(R.id.viewPager);
        // The pager must have its adapter before initTabs binds the tab layout to it.
        initViewPager();
        tabLayout = (SlidingTabLayout) findView(R.id.tabLayout);
        initTabs();
        /**
         * 注册观察者观察消息提示
         */
        BadgeManager.getInstance().addObserver(this);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        NoticeListFragment fragment = new NoticeListFragment();
        fragments.add(fragment);
        ChatListFragment chatListFragment = new ChatListFragment();
        fragments.add(chatListFragment);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getContext(), getChildFragmentManager());
        adapter.setPageTitleResIds(tabTitles);
        adapter.setFragments(fragments);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
        // currentIndex is never changed from 0 in this class, so the pager always opens on the
        // notice tab.
        viewPager.setCurrentItem(currentIndex);
    }

    private void initTabs() {
        tabLayout.setViewPager(viewPager);
        //设置首次展示的位置
        tabLayout.setCurrentTab(currentIndex);
        // 设置当前字体加粗选中
        tabLayout.setTextBold(currentIndex);
    }

    public void selectTab(int index) {
        if (tabLayout == null) return;
        tabLayout.setCurrentTab(index, false);
    }

    @Override
    public void onUnreadCountChanged(int count) {
        // Only tab 1, the message tab, reacts. A count of zero or less takes the else branch.
        if (count > 0) {
            tabLayout.showDot(1);
        } else {
            tabLayout.hideMsg(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 移除当前观察者
         */
        BadgeManager.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg must be a String holding an integer. Anything else throws ClassCastException or
        // NumberFormatException.
        String count = (String) arg;
        onUnreadCountChanged(Integer.valueOf(count));
    }
}
