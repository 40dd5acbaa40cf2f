/*
 * Builds a three-image layout of one large square and two small squares, all sized from a
 * three-column grid so their edges line up.
 */
package com.brarevio.community.feed.widget.special;

import android.content.Context;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;

import java.util.ArrayList;

public class Size3View extends SpecialSizeView {
    public Size3View(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        inflate(context, R.layout.view_size_3, this);
    }

    @Override
    protected ArrayList<UWImageView> createImageViews() {
        // A column is a third of the width left after two gaps: with contentWidth 1000 and gap 8,
        // (1000-16)/3 = 328.
        int gridWidth = (contentWidth - gap * 2) / 3;
        // The large cell spans two columns and the gap between them, 2*328+8 = 664, which equals
        // two small cells stacked with a gap, 328+8+328.
        int bigWidth = gridWidth * 2 + gap;
        LayoutParams params1 = new LayoutParams(bigWidth, bigWidth);
        LayoutParams params2 = new LayoutParams(gridWidth, gridWidth);
        LayoutParams params3 = new LayoutParams(gridWidth, gridWidth);
        // Only the third cell gets a top margin, which separates it from the second.
        params3.topMargin = gap;

        UWImageView iv1 = (UWImageView) findViewById(R.id.iv_1);
        UWImageView iv2 = (UWImageView) findViewById(R.id.iv_2);
        UWImageView iv3 = (UWImageView) findViewById(R.id.iv_3);
        iv1.setLayoutParams(params1);
        iv2.setLayoutParams(params2);
        iv3.setLayoutParams(params3);

        ArrayList<UWImageView> list = new ArrayList<UWImageView>();
        list.add(iv1);
        list.add(iv2);
        list.add(iv3);
        return list;
    }
}
