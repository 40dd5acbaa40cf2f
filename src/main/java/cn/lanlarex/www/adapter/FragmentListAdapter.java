/*
 * Serves a fixed list of fragments to a pager: page i is fragments.get(i), and the page count is
 * the list size.
 */
package cn.lanlarex.www.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter showing the given fragments in list order, one page each.
 */
public class FragmentListAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied. Changing the list later changes what getCount reports, and
     * nothing here tells the pager.
     */
    private final List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
