/*
 * FragmentPagerAdapter that serves pages and tab titles from two lists supplied by the caller. It
 * keeps the caller's list objects rather than copies.
 */
package cn.lanlarex.www.ui.utility.webTablayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 专门处理webTabLayout的配适器
 */

public class WebTabAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    public WebTabAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The page count comes from fragments, so titles needs an entry for every fragment index or
     * getPageTitle throws.
     */
    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
