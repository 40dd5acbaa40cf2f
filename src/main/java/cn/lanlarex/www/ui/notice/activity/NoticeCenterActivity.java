/*
 * Shows two tabs, notices and the chat list, in a ViewPager linked to a SlidingTabLayout, and
 * opens on the tab given by the ToChild extra. The activity registers with BadgeManager in
 * onCreate and removes itself in onDestroy. Each update carries an unread count as a string, which
 * turns the dot on the second tab on or off.
 */
package cn.lanlarex.www.ui.notice.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.businessbase.badge.BadgeManager;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.FragmentTabAdapter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.adapter.MessageListAdapter;
import com.brarevio.chatt.list.ChatListFragment;
import cn.lanlarex.www.ui.notice.fragment.NoticeListFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class NoticeCenterActivity extends BaseActivity implements MessageListAdapter.OnUnreadCountListener, Observer {

  /**
   * The order must match the fragments list, notices at index 0 and messages at index 1; tab 1 is
   * the one the unread dot targets.
   */
  private static final int[] titleResIds = {R.string.noticecenter_notice, R.string.noticecenter_message};

  private ArrayList<Fragment> fragments;

  private SlidingTabLayout tabLayout;

  private ViewPager viewPager;

  private int initialTab = 0;

  @Override
    protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_notice_center);
    initContent();
    BadgeManager.getInstance().addObserver(this);
  }

  @Override // cn.lanlarex.businessbase.base.BaseActivity
    public void initContent() {
    setHeadTitleRes(R.string.noticecenter);
    // Read before the pager and the tabs are built, because both of them select this tab. For
    // example, ToChild=1 opens the message tab, and a missing extra opens tab 0.
    this.initialTab = getIntent().getIntExtra("ToChild", 0);
    this.viewPager = (ViewPager) findViewById(R.id.viewPager);
    // initViewPager has to run first, because initTabs links the tab layout to the pager and its
    // adapter.
    initViewPager();
    this.tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
    initTabs();
  }

  private void initViewPager() {
    this.fragments = new ArrayList<>();
    NoticeListFragment noticeFragment = new NoticeListFragment();
    this.fragments.add(noticeFragment);
    ChatListFragment messageFragment = new ChatListFragment();
    this.fragments.add(messageFragment);
    FragmentTabAdapter fragmentAdapter = new FragmentTabAdapter(this, getSupportFragmentManager());
    fragmentAdapter.setPageTitleResIds(titleResIds);
    fragmentAdapter.setFragments(this.fragments);
    // With only two pages, a limit of 1 keeps both fragments inside the offscreen range.
    this.viewPager.setOffscreenPageLimit(1);
    this.viewPager.setAdapter(fragmentAdapter);
    this.viewPager.setCurrentItem(this.initialTab);
  }

    private void initTabs() {
    this.tabLayout.setViewPager(this.viewPager);
    this.tabLayout.setCurrentTab(this.initialTab);
    this.tabLayout.setTextBold(this.initialTab);
  }

  @Override // cn.lanlarex.www.ui.notice.adapter.MessageListAdapter.OnUnreadCountListener
  public void onUnreadCountChanged(int count) {
    if (count > 0) {
      this.tabLayout.showDot(1);
    } else {
      this.tabLayout.hideMsg(1);
    }
  }

  @Override
    protected void onDestroy() {
    super.onDestroy();
    BadgeManager.getInstance().deleteObserver(this);
  }

  @Override // java.util.Observer
    public void update(Observable observable, Object obj) {
    // obj must be a String holding a decimal integer, so "3" shows the dot and "0" hides it. Any
    // other type fails the cast, and a non-numeric string throws NumberFormatException.
    onUnreadCountChanged(Integer.valueOf((String) obj).intValue());
  }
}
