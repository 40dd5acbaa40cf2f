/*
 * Shows one image as a single square filling the full content width, for use by the shared base
 * view that loads images into it.
 */
package com.brarevio.community.feed.widget.special;

import android.content.Context;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;

import java.util.ArrayList;

public class Size1View extends SpecialSizeView {
    public Size1View(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        inflate(context, R.layout.view_size_1, this);
    }

    @Override
    protected ArrayList<UWImageView> createImageViews() {
        // Width and height are both contentWidth, so the cell is square.
        LayoutParams params = new LayoutParams(contentWidth, contentWidth);
        UWImageView imageView = (UWImageView) findViewById(R.id.iv_1);
        imageView.setLayoutParams(params);
        ArrayList<UWImageView> list = new ArrayList<UWImageView>();
        list.add(imageView);
        return list;
    }
}
