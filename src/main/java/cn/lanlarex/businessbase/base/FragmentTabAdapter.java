/*
 * Pager adapter serving a replaceable list of fragments with titles from string resources, both
 * set through setters before the pager uses it.
 */
package cn.lanlarex.businessbase.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private ArrayList<? extends Fragment> fragments = new ArrayList<>();
    private int[] pageTitleResIds;
    private Context context;

    public FragmentTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    public void setFragments(ArrayList<? extends Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setPageTitleResIds(int[] pageTitleResIds) {
        this.pageTitleResIds = pageTitleResIds;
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
        // pageTitleResIds needs an entry for every position the pager asks about.
        return context.getString(pageTitleResIds[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return (Fragment) super.instantiateItem(container, position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the fragment's hashCode, so a new fragment at the same position gets a new
        // id rather than reusing the one already added.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages after
        // notifyDataSetChanged.
        return POSITION_NONE;    // 循环更新
    }

}
