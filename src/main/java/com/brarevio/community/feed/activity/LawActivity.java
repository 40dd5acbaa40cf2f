/*
 * Law section screen with two swipeable tabs, titled latest and hot. The tabs hold a
 * PostFeedFragment and a NewsListFragment, served by a FragmentTabAdapter. The pager is given its
 * adapter before the sliding tab bar is bound to it.
 */
package com.brarevio.community.feed.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.FragmentTabAdapter;

import com.brarevio.community.R;
import com.brarevio.community.feed.fragment.NewsListFragment;
import com.brarevio.community.feed.fragment.PostFeedFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class LawActivity extends BaseActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> pages;

    private static final int[] tabTitles = {R.string.law_lastest, R.string.law_hot};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law);
        initContent();
    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.law_title);
        viewPager = findViewById(R.id.viewPager);
        setupPages();
        // Bound after setupPages so that setViewPager finds the adapter and its titles already
        // set.
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        setupTabs();
    }

    private void setupPages() {
        pages = new ArrayList<>();
        PostFeedFragment postFeedFragment = new PostFeedFragment();
        pages.add(postFeedFragment);
        NewsListFragment newsFragment = new NewsListFragment();
        pages.add(newsFragment);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(this, getSupportFragmentManager());
        // Titles pair with the pages by index: the first title with PostFeedFragment, the second
        // with NewsListFragment.
        fragmentTabAdapter.setPageTitleResIds(tabTitles);
        fragmentTabAdapter.setFragments(pages);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(fragmentTabAdapter);
    }

    private void setupTabs() {
        tabLayout.setViewPager(viewPager);
    }
}
