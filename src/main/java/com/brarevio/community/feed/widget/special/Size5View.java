/*
 * Lays out five images as two half-width squares followed by three third-width squares. Each group
 * spans the content width, and the base view binds URLs to cells in the order of the returned
 * list.
 */
package com.brarevio.community.feed.widget.special;

import android.content.Context;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;

import java.util.ArrayList;

public class Size5View extends SpecialSizeView {
    public Size5View(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        inflate(context, R.layout.view_size_5, this);
    }

    @Override
    protected ArrayList<UWImageView> createImageViews() {
        // The first two cells use the half width: with contentWidth 1000 and gap 8 that is 496.
        int halfWidth = (contentWidth - gap) / 2;
        LayoutParams params1 = new LayoutParams(halfWidth, halfWidth);
        LayoutParams params2 = new LayoutParams(halfWidth, halfWidth);
        // The last three cells use the third width, (1000-16)/3 = 328, so 3*328 + 2*8 = 1000
        // matches the two-cell group.
        int tripleWidth = (contentWidth - gap * 2) / 3;
        LayoutParams params3 = new LayoutParams(tripleWidth, tripleWidth);
        LayoutParams params4 = new LayoutParams(tripleWidth, tripleWidth);
        LayoutParams params5 = new LayoutParams(tripleWidth, tripleWidth);
        // Every cell except the first of each group (cells 1 and 3) gets a left margin, which puts
        // one gap between neighbouring cells.
        params2.leftMargin = gap;
        params4.leftMargin = gap;
        params5.leftMargin = gap;

        UWImageView iv1 = (UWImageView) findViewById(R.id.iv_1);
        UWImageView iv2 = (UWImageView) findViewById(R.id.iv_2);
        UWImageView iv3 = (UWImageView) findViewById(R.id.iv_3);
        UWImageView iv4 = (UWImageView) findViewById(R.id.iv_4);
        UWImageView iv5 = (UWImageView) findViewById(R.id.iv_5);
        iv1.setLayoutParams(params1);
        iv2.setLayoutParams(params2);
        iv3.setLayoutParams(params3);
        iv4.setLayoutParams(params4);
        iv5.setLayoutParams(params5);

        ArrayList<UWImageView> list = new ArrayList<UWImageView>();
        list.add(iv1);
        list.add(iv2);
        list.add(iv3);
        list.add(iv4);
        list.add(iv5);
        return list;
    }
}
