/*
 * Recruitment home with five tabs. The first four are RecruitFeedFragments for types 0, 1, 2 and
 * 16, and the last is a QtsWebFragment. The current tab's fragment receives each activity result
 * before the base does, and a new intent returns the pager to the first tab.
 */
package com.brarevio.community.feed.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.FragmentTabAdapter;

import com.brarevio.community.R;
import com.brarevio.community.feed.fragment.QtsWebFragment;
import com.brarevio.community.feed.fragment.RecruitFeedFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 招聘主页
 */
public class RecruitActivity extends BaseActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private ArrayList<Fragment> fragments12 = new ArrayList<>();

    /**
     * Five titles against four types: the last title belongs to the web fragment, which takes no
     * type.
     */
    private static final int[] tabTitles = {R.string.all, R.string.recruit_type_quanzhi, R.string.recruit_type_jianzhi,
            R.string.recruit_type_shixi, R.string.recruit_type_qts};
    private static final int[] tabTypes = {0, 1, 2, 16};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit);
        initContent();
    }

    @Override
    public void initContent() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        setHeadTitleRes(R.string.demand_title_recruit);
        createFragments();
        setupViewPager();
        bindTabLayout();
    }

    private void createFragments() {
        // Runs tabTitles.length - 1 times, that is four, matching the four entries of tabTypes.
        for (int i = 0; i < tabTitles.length - 1; i++) {
            RecruitFeedFragment fragment = RecruitFeedFragment.newInstance(tabTypes[i]);
            fragments12.add(fragment);
        }
        addListFragment();
    }

    private void addListFragment() {
        fragments12.add(new QtsWebFragment());
    }

    private void setupViewPager() {
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(this, getSupportFragmentManager());
        fragmentTabAdapter.setPageTitleResIds(tabTitles);
        fragmentTabAdapter.setFragments(fragments12);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(fragmentTabAdapter);
    }

    private void bindTabLayout() {
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses the tab bar's current index to send the result to the visible fragment; this relies
        // on fragments12 matching the tab order.
        fragments12.get(tabLayout.getCurrentTab()).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent, such as the launch from the recruit post screen, shows the first (all)
        // tab.
        viewPager.setCurrentItem(0);
    }

}
