/*
 * Serves pager pages from a fragment list, with titles taken from a parallel array of string
 * resource ids. getCount follows the fragment list and getPageTitle reads the array at the same
 * position, so both must have matching lengths.
 */
package cn.lanlarex.www.base;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class BaseViewPageAdapter extends FragmentPagerAdapter {
    private Context context;
    private ArrayList<Fragment> fragments;
    private int[] titleIds;

    protected BaseViewPageAdapter() {
        super(null);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.context.getString(this.titleIds[position]);
    }
}
