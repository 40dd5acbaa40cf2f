/*
 * Shows a feed post's images in one of three ways: nothing when the list is null or empty, a
 * single 170dp thumbnail when there is one URL, and a three-column grid backed by MutiImageAdatper
 * otherwise. setImages is the entry point; it switches between the two child views and hands off
 * to showSingleImage or showGridImages. Taps on either form open PreviewActivity. The single view
 * uses its own click listener, and grid cells reach onImageClick because this view is the
 * adapter's listener. The grid path fills imageUrls with thumbnail URLs, which onImageClick later
 * passes along with the original URLs.
 */
package com.brarevio.feed2.widget;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.lanlarex.businessbase.preview.PreviewActivity;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.feed2.R;
import com.brarevio.feed2.adapter.MutiImageAdatper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class MutiImageView extends FrameLayout implements MutiImageAdatper.ImageClickListener {
    private Context context;
    private RecyclerView recyclerView;
    private MutiImageAdatper adapter;
    private UWImageView imageView;

    private ArrayList<String> imageUrls;
    /**
     * Edge in pixels of the square single-image thumbnail, 170dp converted in init; used for both
     * width and height.
     */
    private int imageSize;

    public MutiImageView(Context context) {
        super(context);
        this.init(context, null);
    }

    public MutiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public MutiImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        this.context = context;
        imageSize = DensityUtils.dp2px(this.context, 170.0F);

        // Inflating with this view as root attaches the layout's children directly, so initViews
        // can find them by id straight after.
        inflate(context, R.layout.view_muti_image, this);
        initViews();
    }

    private void initViews() {
        imageView = (UWImageView) findViewById(R.id.iv_single);
        recyclerView = (RecyclerView) findViewById(R.id.rv_muti);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3,
                GridLayoutManager.VERTICAL, false);

        adapter = new MutiImageAdatper(context);
        adapter.setListener(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }


    public void setImages(List<String> urls) {
        // Null or empty hides the whole view and leaves the previous children, listener and
        // adapter items as they were.
        if (urls == null || urls.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        // Exactly one URL uses the large single view; two or more go to the grid, e.g. four URLs
        // fill one row of three and a second row of one.
        if (urls.size() == 1) {
            imageView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            String url = urls.get(0);
            showSingleImage(url);
        } else {
            imageView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            showGridImages(urls);
        }
    }

    private void showSingleImage(String url) {
        // Computed once and captured by the click listener, so the preview gets the thumbnail
        // already on screen as well as the full URL.
        final String thumbUrl = ImageLoader.getThumbUrl(url, imageSize, imageSize);
        ImageLoader.display(context,imageView, thumbUrl,
                R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, PreviewActivity.class);
                PreviewActivity.prepareIntent(intent, v, url, thumbUrl);
                context.startActivity(intent);
            }
        });
    }

    private void showGridImages(List<String> images) {
        // Rebuilt on each grid call; entry i is the thumbnail of images[i] at the adapter's item
        // size, so its indexes line up with the adapter items handed to the preview.
        imageUrls = new ArrayList<>();
        String thumb;
        for (int i = 0; i < images.size(); i++) {
            thumb = ImageLoader.getThumbUrl(images.get(i), adapter.getItemSize(), adapter.getItemSize());
            imageUrls.add(thumb);
        }
        adapter.setItems(images);
    }


    @Override
    public void onImageClick(View view, int index) {
        // Copies the adapter's items, which are the original URLs given to setImages, and pairs
        // them with imageUrls and the tapped index.
        ArrayList<String> urls = new ArrayList<>(adapter.getItems());
        Intent intent = new Intent(context, PreviewActivity.class);
        PreviewActivity.prepareIntent(intent, recyclerView, urls, imageUrls, index);
        context.startActivity(intent);
    }

}
