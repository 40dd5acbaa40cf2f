/*
 * Serves prebuilt banner views to a ViewPager. The page count is the size of the views list, and
 * each page is the view at its position. That view is added to the pager when the page is
 * instantiated and removed when the page is destroyed.
 */
package cn.lanlarex.www.homepage;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.lanlarex.www.model.BannerData;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home page banner: one prepared image view per banner.
 */
class BannerPagerAdapter extends PagerAdapter {

    private final HomePageFragment fragment;
    private final List<View> views;
    private final ArrayList<BannerData> banners;

    BannerPagerAdapter(HomePageFragment fragment, List<View> views, ArrayList<BannerData> banners) {
        this.fragment = fragment;
        this.views = views;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page object, so identity is enough to
        // match a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so destroyItem must remove it before the same view can
        // be added again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
