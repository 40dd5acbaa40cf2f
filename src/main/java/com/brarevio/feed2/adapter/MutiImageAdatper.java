/*
 * Shows a list of images as square cells, loading each one from a local file or a URL, and reports
 * taps to an optional listener. The constructor fixes the cell size from the screen width, and
 * both the holder and the image loads use it. With exactly four images, one blank cell is added
 * and later positions shift back by one.
 */
package com.brarevio.feed2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.utils.ScreenUtils;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.feed2.R;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MutiImageAdatper extends LoadListFragment.BaseListAdapter<String> {

    private int itemSize;
    private Context context;
    public int getItemSize() {
        return itemSize;
    }
    public MutiImageAdatper(Context context) {
        this.context = context;
        // Screen width minus two 27dp margins, split three ways: at 1080 pixels wide with 27dp as
        // 81 pixels, (1080 - 162) / 3 gives 306-pixel cells.
        itemSize = (ScreenUtils.getScreenWidth()-DensityUtils.dip2px(this.context,27.0F)*2)/3;
    }
    private ImageClickListener listener;

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        final int itemCount = super.getDataCount();
        // Four images report five cells to make room for the blank one; any other count is left as
        // is.
        return itemCount == 4 ? 5 : itemCount;
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_muti_image, parent, false);
        return new ImgHolder(view);
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {

        final ImgHolder imgHolder = (ImgHolder) holder;
        final int itemCount = (items == null ? 0 : items.size());
        // With four images, cells 0, 1, 3 and 4 show items 0, 1, 2 and 3.
        final int realPosition = (itemCount == 4 && position > 2 ? position - 1 : position);
        if (itemCount == 4 && position == 2) {
            // four images: the third cell stays blank so they show as two rows of two
            imgHolder.itemView.setVisibility(View.INVISIBLE);
        } else {
            imgHolder.itemView.setVisibility(View.VISIBLE);
            String model = getItem(realPosition);
            // Paths starting with a slash are decoded as local files at cell size during binding.
            // Anything else goes through the image loader, with the default background drawable
            // passed as both fallbacks.
            if (model.startsWith("/")) {
                imgHolder.image.setImageBitmap(FeedPostQueue.decodeSampledBitmap(model, itemSize, itemSize));
            } else {
                ImageLoader.loadImage(context, imgHolder.image, ImageLoader.getResizedUrl(model, itemSize, itemSize),
                        R.drawable.uw_default_image_bg,R.drawable.uw_default_image_bg);
            }
            // The click reports the item index, not the cell position.
            int finalPosition = realPosition;
            imgHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (listener != null) {
                        listener.onImageClick(v, finalPosition);
                    }
                }
            });
        }

    }

    public class ImgHolder extends BaseHolder {

        UWImageView image;

        public ImgHolder(View itemView) {
            super(itemView);
            // Forces each image view to a square of the computed cell size.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemSize,itemSize);
            image = (UWImageView) itemView.findViewById(R.id.iv_muti_image);
            image.setLayoutParams(layoutParams);
        }
    }

    public interface ImageClickListener {
        void onImageClick(View v, int position);
    }
}
