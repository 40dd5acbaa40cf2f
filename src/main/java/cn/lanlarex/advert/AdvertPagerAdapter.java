/*
 * Supplies one image page per advert item to a ViewPager, and each page is an inflated view that
 * also serves as the page key. Pages load their image only when one is present and report clicks
 * by position to the optional listener.
 */
package cn.lanlarex.advert;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.lanlarex.www.manager.advert.AdvertItemVo;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.ArrayList;

public class AdvertPagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private ArrayList<AdvertItemVo> items;
    private OnItemClickListener listener;

    public AdvertPagerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged,
        // so the pages pick up a changed list or listener.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and then added by hand, so the returned view is the object
        // that isViewFromObject matches by identity and that destroyItem removes.
        View itemView = inflater.inflate(R.layout.ad_image_display, null);
        UWImageView imageView = itemView.findViewById(R.id.ad_image_display);
        AdvertItemVo advertItemVo = items.get(position);
        if (advertItemVo.getImage() != null) {
            UWImageProcessor.loadImage(imageView, advertItemVo.getImage());
        }
        itemView.setTag(position);
        container.addView(itemView);
        // The listener is read when the page is built; pages made before setListener stay without
        // a click handler until they are rebuilt.
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
