/*
 * Feeds a ViewPager one inflated image page for each AdvertItemVo in the list given to setData.
 * Each page loads its image through Glide. It first tries a bitmap that ImageUtils builds from the
 * item's image string and falls back to loading the string itself. Clicks go to the registered
 * OnAdClickListener with the page position. Because getItemPosition answers POSITION_NONE for
 * every page, a notifyDataSetChanged after setData makes the pager rebuild all its pages.
 */
package cn.lanlarex.www.manager.advert;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.bumptech.glide.Glide;
import com.galnenia.urworkzkingutils.utils.ImageUtils;

import java.util.ArrayList;

public class AdvertAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private OnAdClickListener mListener;
    private ArrayList<AdvertItemVo> mFragments;

    public AdvertAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the list reference as given. Callers must call notifyDataSetChanged afterwards for
     * the pager to show the new pages.
     */
    public void setData(ArrayList<AdvertItemVo> imgs) {
        this.mFragments = imgs;
    }

    public ArrayList<AdvertItemVo> getData() {
        return mFragments;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is dropped here and never reaches the base class.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be attached before any data is set.
        return null == mFragments ? 0 : mFragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view, which is the object instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and attached to the container further down, after the image
        // and tag are set.
        View view = inflater.inflate(R.layout.ad_image_display, null);
        UWImageView adImageView = (UWImageView) view.findViewById(R.id.ad_image_display);

        // The pager only asks for positions below getCount, so the list is non-null here.
        AdvertItemVo advertItemVo = mFragments.get(position);

        if (advertItemVo.getImage() != null) {
            Bitmap bitmap = ImageUtils.setImageBitmap(advertItemVo.getImage(), true);
            if (bitmap != null) {
                Glide.with(context).load(bitmap).into(adImageView);
            } else {
                Glide.with(context).load(advertItemVo.getImage()).into(adImageView);
            }
        }

        view.setTag(position);
        container.addView(view);
        // The listener is read when a page is built, so setting it later only affects pages
        // created after that.
        if (mListener != null) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mListener.onAdClicked(position);
                }
            });
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnAdClickListener(OnAdClickListener listener) {
        mListener = listener;
    }

    public interface OnAdClickListener {
        public void onAdClicked(int position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
