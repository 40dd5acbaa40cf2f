/*
 * Serves a ViewPager with a caller-supplied list of fragments and a parallel array of title string
 * resource ids. Call setFragments and setTitleResIds before the pager asks for pages or titles,
 * and give titleResIds an entry for each fragment position.
 */
package cn.lanlarex.www.ui.personal.order.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class OrderListViewPageAdapter extends FragmentPagerAdapter {
    private ArrayList<? extends Fragment> fragments = new ArrayList<>();
    private int[] titleResIds;
    private Context context;

    public OrderListViewPageAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    public void setFragments(ArrayList<? extends Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitleResIds(int[] titleResIds) {
        this.titleResIds = titleResIds;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(titleResIds[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds its fragment tags from this id, so a page is keyed by its
        // fragment object's hash rather than by its index.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
