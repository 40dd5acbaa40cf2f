/*
 * Shows image URLs in a layout chosen by their count: counts 1 to 6 each get their own
 * SpecialSizeView subclass and 7 to 9 share SizeMoreView. The view for a count is built once and
 * cached, then on each setImageUrls it gets the URLs and becomes the only child. A null or empty
 * list hides the whole view.
 */
package com.brarevio.community.feed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brarevio.community.R;
import com.brarevio.community.feed.widget.special.Size1View;
import com.brarevio.community.feed.widget.special.Size2View;
import com.brarevio.community.feed.widget.special.Size3View;
import com.brarevio.community.feed.widget.special.Size4View;
import com.brarevio.community.feed.widget.special.Size5View;
import com.brarevio.community.feed.widget.special.Size6View;
import com.brarevio.community.feed.widget.special.SizeMoreView;
import com.brarevio.community.feed.widget.special.SpecialSizeView;

import java.util.HashMap;
import java.util.List;

public class MutiImageView extends FrameLayout {
    private HashMap<Integer, SpecialSizeView> viewCache;
    private Context context;

    public MutiImageView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        this.context = context;
        // The inflated layout is removed on the first non-empty setImageUrls, which calls
        // removeAllViews.
        inflate(context, R.layout.view_muti_image, this);
        initCache();
    }

    private void initCache() {
        viewCache = new HashMap<>();
    }

    public void setImageUrls(List<String> images) {
        if (images == null || images.isEmpty())
            setVisibility(GONE);
        else {
            setVisibility(VISIBLE);
            SpecialSizeView specialSizeView = getSpecialView(images.size());
            specialSizeView.setImages(images);

            // removeAllViews runs before addView, so a cached view that is already the child is
            // detached and added back rather than added twice.
            removeAllViews();
            addView(specialSizeView);
        }

    }

    private SpecialSizeView getSpecialView(int size) {
        // The cache key is the exact count, so 7, 8 and 9 images get three separate SizeMoreView
        // instances.
        SpecialSizeView specialSizeView = viewCache.get(size);
        if (specialSizeView == null) {
            specialSizeView = createSpecialView(size);
            viewCache.put(size, specialSizeView);
        }
        return specialSizeView;
    }

    private SpecialSizeView createSpecialView(int size) {
        switch (size) {
            case 1:
                return new Size1View(context);
            case 2:
                return new Size2View(context);
            case 3:
                return new Size3View(context);
            case 4:
                return new Size4View(context);
            case 5:
                return new Size5View(context);
            case 6:
                return new Size6View(context);
            case 7:
            case 8:
            case 9:
                return new SizeMoreView(context);
            default:
                // Counts above 9 throw, so callers must cap the list at 9.
                throw new IllegalArgumentException("size must in 1-9");
        }
    }
}
