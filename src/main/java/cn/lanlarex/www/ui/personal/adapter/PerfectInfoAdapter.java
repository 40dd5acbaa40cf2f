/*
 * Supplies a fixed list of fragments to a pager: getItem returns the fragment at the given index
 * and getCount the list size, so each page maps to one entry of the list passed in.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 完善信息适配器
 */
public class PerfectInfoAdapter extends FragmentPagerAdapter {

    private Context context;
    private ArrayList<Fragment> fragments = new ArrayList<>();


    public PerfectInfoAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.context = context;
        // The caller's list itself is kept, replacing the empty default, so the list must not
        // change size without the pager being told.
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
