/*
 * Builds one ImageView per drawable id each time the pager asks for a page, adds it to the
 * container and returns the view itself as the page key. isViewFromObject therefore compares by
 * identity, and destroyItem removes that same view.
 */
package cn.lanlarex.www.ui.utility.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of full-size images from drawable resources. A tap on a page is reported to the item click
 * listener with the page index as position and id.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private int[] imageResIds = new int[0];
    private AdapterView.OnItemClickListener onItemClickListener;

    public void setImageResIds(int[] imageResIds) {
        // null becomes an empty array, so getCount and instantiateItem never meet a null.
        // notifyDataSetChanged makes the pager rebuild its pages.
        this.imageResIds = imageResIds == null ? new int[0] : imageResIds;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(imageResIds[position]);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the pages were built still
                // receives taps.
                if (onItemClickListener != null) {
                    // There is no AdapterView here, so the parent argument is null. The position
                    // is also passed as the id: a tap on the third page reports 2 and 2.
                    onItemClickListener.onItemClick(null, v, position, position);
                }
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
