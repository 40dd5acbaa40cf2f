/*
 * Supplies a ViewPager with a caller-set list of fragments and matching title string resources.
 * Titles are looked up by position in titleIds, which needs at least as many entries as the
 * fragment list. Until setFragments is called the list is empty and the pager has no pages.
 */
package cn.lanlarex.www.ui.personal.order.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<? extends Fragment> fragments;
    private int[] titleIds;
    private Context context;

    public OrderPagerAdapter(Context context, FragmentManager fm) {
        super(fm);

        this.fragments = new ArrayList();
        this.context = context;
    }

    public void setFragments(ArrayList<? extends Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitleIds(int[] titleIds) {
        this.titleIds = titleIds;
    }

    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public int getCount() {
        return this.fragments.size();
    }

    public CharSequence getPageTitle(int position) {
        return this.context.getString(this.titleIds[position]);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        return (Fragment) super.instantiateItem(container, position);
    }

    /**
     * The fragment's hash code serves as its id, which FragmentPagerAdapter uses to tag and reuse
     * fragments, so a new set of fragment instances gets new ids.
     */
    public long getItemId(int position) {
        return ((long) this.fragments.get(position).hashCode());
    }

    /**
     * -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is treated as
     * removed and rebuilt.
     */
    public int getItemPosition(Object object) {
        return -2;
    }

}
