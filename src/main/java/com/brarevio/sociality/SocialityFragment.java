/*
 * Builds a two-page tab screen in onFirstCreate. It asks the subclass for the two page fragments
 * and hands them, with their title strings, to a FragmentTabAdapter on the child fragment manager.
 * It then links the ViewPager to the sliding tab strip and selects the starting tab from the
 * arguments.
 */
package com.brarevio.sociality;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.base.FragmentTabAdapter;

/**
 * The social tab: two pages, the feed and the group list, under a tab strip. A subclass supplies
 * the page fragments. The "ToChild" argument picks the page shown first (0 feed, 1 groups).
 */
public abstract class SocialityFragment extends BaseFragment {

    private static final int[] TAB_TITLES = {R.string.feed, R.string.group_list_my};

    protected abstract Fragment createFeedFragment();

    protected abstract Fragment createGroupFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, R.layout.fragment_message);
    }

    @Override
    public void onFirstCreate() {
        ViewPager viewPager = (ViewPager) getView().findViewById(R.id.viewPager);
        SlidingTabLayout tabLayout = (SlidingTabLayout) getView().findViewById(R.id.tabLayout);
        // The order of the adds fixes the page indices: the feed is index 0 and the groups index
        // 1, which is what "ToChild" selects.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(createFeedFragment());
        fragments.add(createGroupFragment());
        FragmentTabAdapter adapter = new FragmentTabAdapter(getContext(), getChildFragmentManager());
        adapter.setPageTitleResIds(TAB_TITLES);
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // The adapter is set on the pager before the strip is attached, so the strip finds both
        // pages when it reads the pager.
        tabLayout.setViewPager(viewPager);
        // With no arguments or no "ToChild" key the first page is shown; for example ToChild=1
        // opens the second page.
        int page = getArguments() != null ? getArguments().getInt("ToChild", 0) : 0;
        tabLayout.setCurrentTab(page);
    }
}
