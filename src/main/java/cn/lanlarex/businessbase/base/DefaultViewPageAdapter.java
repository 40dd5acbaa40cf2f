/*
 * Feeds a pager from a caller-supplied fragment list, with titles taken from string resource ids
 * at the same positions. setFragments replaces the list by reference, and setTitleRes must give an
 * id for every position that asks for a title.
 */
package cn.lanlarex.businessbase.base;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class DefaultViewPageAdapter extends FragmentPagerAdapter {
    private Context context;
    private ArrayList<? extends Fragment> fragments = new ArrayList<>();
    private int[] titleRes;

    public DefaultViewPageAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }


    public void setFragments(ArrayList<? extends Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitleRes(int[] titleRes) {
        this.titleRes = titleRes;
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
        return context.getString(titleRes[position]);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        return fragment;
    }


    @Override
    public long getItemId(int position) {
        // Item ids come from each fragment's hash code, so a new fragment object at the same
        // position gets a new id and a new tag in the fragment manager.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as gone makes notifyDataSetChanged rebuild all pages.
        return POSITION_NONE;
    }
}
