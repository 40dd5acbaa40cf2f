/*
 * Places two equal squares for a two-image post. The base view inflates the layout and then calls
 * createImageViews, and the order of the returned list decides which URL each cell shows.
 */
package com.brarevio.community.feed.widget.special;

import android.content.Context;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;

import java.util.ArrayList;

public class Size2View extends SpecialSizeView {
    public Size2View(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        inflate(context, R.layout.view_size_2, this);
    }

    @Override
    protected ArrayList<UWImageView> createImageViews() {
        // Both cells plus one gap must fit in contentWidth. For example, 1000 and 8 give
        // (1000-8)/2 = 496 each, and integer division drops any odd pixel.
        int halfWidth = (contentWidth - gap) / 2;
        LayoutParams params1 = new LayoutParams(halfWidth, halfWidth);
        LayoutParams params2 = new LayoutParams(halfWidth, halfWidth);
        params2.leftMargin = gap;

        UWImageView iv1 = (UWImageView) findViewById(R.id.iv_1);
        UWImageView iv2 = (UWImageView) findViewById(R.id.iv_2);
        iv1.setLayoutParams(params1);
        iv2.setLayoutParams(params2);

        ArrayList<UWImageView> list = new ArrayList<UWImageView>();
        list.add(iv1);
        list.add(iv2);
        return list;
    }
}
