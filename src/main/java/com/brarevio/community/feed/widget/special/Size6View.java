/*
 * Lays out six images on a three-column grid: one large square two columns wide and tall, then
 * five single-column squares. The base view binds URLs to cells in the order of the returned list.
 */
package com.brarevio.community.feed.widget.special;

import android.content.Context;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;

import java.util.ArrayList;

public class Size6View extends SpecialSizeView {
    public Size6View(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        inflate(context, R.layout.view_size_6, this);
    }

    @Override
    protected ArrayList<UWImageView> createImageViews() {
        // The column width is (contentWidth - 2*gap)/3, e.g. (1000-16)/3 = 328 for width 1000 and
        // gap 8.
        int gridWidth = (contentWidth - gap * 2) / 3;
        // The large cell covers two columns and the gap between them, 664, the same as two small
        // cells stacked with one gap.
        int bigWidth = gridWidth * 2 + gap;
        LayoutParams params1 = new LayoutParams(bigWidth, bigWidth);
        LayoutParams params2 = new LayoutParams(gridWidth, gridWidth);
        LayoutParams params3 = new LayoutParams(gridWidth, gridWidth);
        LayoutParams params4 = new LayoutParams(gridWidth, gridWidth);
        LayoutParams params5 = new LayoutParams(gridWidth, gridWidth);
        LayoutParams params6 = new LayoutParams(gridWidth, gridWidth);
        // Cell 3 gets a top margin to clear cell 2, and cells 5 and 6 get left margins; cell 4
        // gets none.
        params3.topMargin = gap;
        params5.leftMargin = gap;
        params6.leftMargin = gap;

        UWImageView iv1 = (UWImageView) findViewById(R.id.iv_1);
        UWImageView iv2 = (UWImageView) findViewById(R.id.iv_2);
        UWImageView iv3 = (UWImageView) findViewById(R.id.iv_3);
        UWImageView iv4 = (UWImageView) findViewById(R.id.iv_4);
        UWImageView iv5 = (UWImageView) findViewById(R.id.iv_5);
        UWImageView iv6 = (UWImageView) findViewById(R.id.iv_6);
        iv1.setLayoutParams(params1);
        iv2.setLayoutParams(params2);
        iv3.setLayoutParams(params3);
        iv4.setLayoutParams(params4);
        iv5.setLayoutParams(params5);
        iv6.setLayoutParams(params6);

        ArrayList<UWImageView> list = new ArrayList<UWImageView>();
        list.add(iv1);
        list.add(iv2);
        list.add(iv3);
        list.add(iv4);
        list.add(iv5);
        list.add(iv6);
        return list;
    }
}
