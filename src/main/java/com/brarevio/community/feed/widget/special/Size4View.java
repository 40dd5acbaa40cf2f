/*
 * Arranges four equal half-width squares for a four-image post, with gap margins on the second and
 * fourth cells. The base view binds URLs in the order of the returned list.
 */
package com.brarevio.community.feed.widget.special;

import android.content.Context;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;

import java.util.ArrayList;

public class Size4View extends SpecialSizeView {
    public Size4View(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        inflate(context, R.layout.view_size_4, this);
    }

    @Override
    protected ArrayList<UWImageView> createImageViews() {
        // This is the same half width as the two-image layout, so two cells and one gap take
        // exactly contentWidth, e.g. 496+8+496 = 1000.
        int halfWidth = (contentWidth - gap) / 2;
        LayoutParams params1 = new LayoutParams(halfWidth, halfWidth);
        LayoutParams params2 = new LayoutParams(halfWidth, halfWidth);
        LayoutParams params3 = new LayoutParams(halfWidth, halfWidth);
        LayoutParams params4 = new LayoutParams(halfWidth, halfWidth);
        // The first and third cells get no margin, so each pair of cells uses one gap and no more.
        params2.leftMargin = gap;
        params4.leftMargin = gap;

        UWImageView iv1 = (UWImageView) findViewById(R.id.iv_1);
        UWImageView iv2 = (UWImageView) findViewById(R.id.iv_2);
        UWImageView iv3 = (UWImageView) findViewById(R.id.iv_3);
        UWImageView iv4 = (UWImageView) findViewById(R.id.iv_4);
        iv1.setLayoutParams(params1);
        iv2.setLayoutParams(params2);
        iv3.setLayoutParams(params3);
        iv4.setLayoutParams(params4);

        ArrayList<UWImageView> list = new ArrayList<UWImageView>();
        list.add(iv1);
        list.add(iv2);
        list.add(iv3);
        list.add(iv4);
        return list;
    }
}
