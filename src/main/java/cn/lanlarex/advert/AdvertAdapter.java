/*
 * Feeds a ViewPager with advert pages: each page is inflated from a layout, gets its image loaded
 * from the matching AdvertItemVo, and reports taps by position to an optional listener. The page
 * view itself is the key object the pager tracks, and every page is dropped and rebuilt whenever
 * the data set changes.
 */
package cn.lanlarex.advert;

import android.content.Context;
import android.database.DataSetObserver;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.www.manager.advert.AdvertItemVo;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.ArrayList;

public class AdvertAdapter extends PagerAdapter{
    private LayoutInflater inflater;
    private ArrayList<AdvertItemVo> items;
    private OnAdvertClickListener clickListener;

    public AdvertAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages rather than failing before any
        // data is supplied.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = inflater.inflate(R.layout.ad_image_display,null);

        UWImageView imageView = (UWImageView) view.findViewById(R.id.ad_image_display);

        AdvertItemVo vo = items.get(position);
        if(vo.getImage() != null){
            UWImageProcessor.loadImage(imageView,vo.getImage());
        }
        view.setTag(Integer.valueOf(position));

        container.addView(view);
        // The listener is read once here, so pages created before setOnAdvertClickListener is
        // called keep no click handler until they are rebuilt.
        if(clickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onAdvertClick(position);
                }
            });
        }
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so changed items are always redrawn.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is skipped instead of being passed on to the base class.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    public void setOnAdvertClickListener(OnAdvertClickListener c) {
        this.clickListener = c;
    }

    public interface OnAdvertClickListener {
        void onAdvertClick(int position);
    }
}
