/*
 * Shows one full-size ImageView per drawable resource id in a ViewPager, building each page on
 * demand and removing it when the pager discards it. The page view is itself the key object the
 * pager tracks, and an optional click listener reports the tapped position.
 */
package cn.lanlarex.www.ui.utility.adapter;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

public class GuideAdapter extends PagerAdapter {
    private int[] imageResIds;
    private ViewPager.LayoutParams itemLayoutParams = new ViewPager.LayoutParams();
    private AdapterView.OnItemClickListener itemClickListener;

    public void setImageResIds(int[] imageResIds) {
        this.imageResIds = imageResIds;
    }

    @Override
    public int getCount() {
        // A null array means no pages yet, so the pager shows nothing rather than indexing into
        // null.
        return imageResIds == null ? 0 : imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(itemLayoutParams);
        imageView.setBackgroundResource(imageResIds[position]);
        container.addView(imageView);
        // The listener is captured when a page is built, so setting it later affects only pages
        // created afterwards.
        if (itemClickListener != null)
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is passed as both position and id, and the AdapterView argument
                    // is null.
                    itemClickListener.onItemClick(null, imageView, position, position);
                }
            });
        return imageView;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
