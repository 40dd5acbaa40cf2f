/*
 * Shows a feed entry's images as square cells, each a third of the usable screen width. An entry
 * starting with a slash is decoded from a local file at cell size. Any other entry goes through
 * the image loader with a resize request. Exactly four images get one extra invisible cell, and
 * bind positions are mapped back to item indexes before images load or clicks are reported.
 */
package com.brarevio.community.feed.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lanlarex.businessbase.utils.ScreenUtils;
import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.feed.post.FeedPostQueue;

public class MutiImageAdatper extends LoadListFragment.BaseListAdapter<String> {

    /**
     * Cell side in pixels. It is set when a holder is created and read both by the holder
     * constructor and at bind time.
     */
    private int imageSize;
    private Context context;
    private OnImageClickListener listener;

    public interface OnImageClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public class ImgHolder extends BaseHolder {
        UWImageView imageView;

        public ImgHolder(View itemView) {
            super(itemView);
            // This reads imageSize, so createItemViewHolder must compute it before constructing
            // the holder.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageSize,
                    imageSize);
            imageView = itemView.findViewById(R.id.iv_muti_image);
            imageView.setLayoutParams(layoutParams);
        }
    }


    // Four images get a hidden placeholder cell at position 2, so five cells are shown
    @Override
    public int getDataCount() {

        int itemCount = super.getDataCount();

        if (4 == itemCount) {
            return 5;
        }

        return itemCount;
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Kept for loading images at bind time and overwritten by each holder creation. Example: a
        // 1080px screen at density 3 turns 27dp into 81px, so the side is (1080 - 162) / 3 =
        // 306px.
        context = parent.getContext();
        // Cell side: the screen width less 27dp on each side, split three ways.
        imageSize = (ScreenUtils.getScreenWidth() - DensityUtils.dip2px(context, 27.0F) * 2) / 3;
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_muti_image, parent, false);

        return new ImgHolder(inflate);
    }


    @Override
    public void onBindItem(BaseHolder holder, int position) {

        ImgHolder noImgHolder = (ImgHolder) holder;

        int itemCount = items == null ? 0 : items.size();
        // With four items, positions 0, 1, 3 and 4 load items 0, 1, 2 and 3. In every other case
        // position and index match.
        int pos = (4 == itemCount && position > 2) ? position - 1 : position;
        if (4 == itemCount && position == 2) {
            noImgHolder.itemView.setVisibility(View.INVISIBLE);
            return;

        } else {
            // A recycled spacer holder would otherwise stay invisible, so every other cell resets
            // its visibility here.
            noImgHolder.itemView.setVisibility(View.VISIBLE);
        }

        String imgUrl = getItem(pos);
        // A leading slash marks a local file path, which is downsampled to the cell size. Anything
        // else is treated as a remote URL.
        if (imgUrl.startsWith("/")) {
            Bitmap bitmap = FeedPostQueue.decodeSampledBitmap(imgUrl, imageSize, imageSize);
            noImgHolder.imageView.setImageBitmap(bitmap);
        } else {
            UWImageProcessor.loadImage(context, noImgHolder.imageView,
                    UWImageProcessor.uwReSize(imgUrl, imageSize, imageSize),
                    R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg);
        }

        // The listener is replaced on each bind, so a recycled cell reports its current item index
        // rather than the adapter position.
        noImgHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(v, pos);
                }
            }
        });
    }
}
