/*
 * Drives the photo grid of the post editor. Items are image paths, each shown as a thumbnail with
 * a delete button, and while fewer than six are chosen, one extra cell at the end opens the image
 * picker. Thumbnails are decoded from the paths at 60 dp. Tapping one opens the preview screen
 * over all chosen images, and delete removes that path at once. Both screens are started for a
 * result with separate request codes, so results return to the hosting activity, and each action
 * is also reported to an optional PhotoListener.
 */
package com.brarevio.feed2.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.preview.PreviewActivity;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.feed2.R;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.chengjs.uw.select_photo.PickOrTakeImageActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class FeedPostPhotoAdatper extends LoadListFragment.BaseListAdapter<String> {


    private PhotoListener listener;
    /**
     * The constructor's context must be an Activity, since it is cast and then used to start
     * screens for a result.
     */
    private Activity activity;
    /**
     * Thumbnail edge in pixels (60 dp), used as both the target width and height when decoding.
     */
    private int imageSize;

    public FeedPostPhotoAdatper(Context context) {
        activity = (Activity) context;
        imageSize = DensityUtils.dp2px(context, 60);
    }

    public void setListener(PhotoListener listener) {
        this.listener = listener;
    }

    public boolean hasPhotos() {
        return items != null && items.size() > 0;
    }

    @Override
    public int getItemCount() {
        // 最多6张图片, 未满时末尾显示添加按钮
        if (items == null) {
            // A null list shows only the add cell.
            return 1;
        } else {
            // Example: 2 paths give 3 cells, 2 thumbnails plus the add cell; 6 paths give 6 cells
            // and no add cell.
            return items.size() < 6 ? items.size() + 1 : 6;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the add cell, found where the position equals the number of paths, which
        // happens only while fewer than six are chosen; type 2 is a thumbnail.
        return items == null || items.size() == position ? 1 : 2;
    }


    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_feed_post_photo_add, parent, false);
            return new FeedPostPhotoAddHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_feed_post_photo_img, parent, false);
            return new FeedPostPhotoImgHolder(view);
        }
    }


    @Override
    public void onBindItem(BaseHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            final FeedPostPhotoAddHolder addHolder = (FeedPostPhotoAddHolder) holder;
            addHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(activity, PickOrTakeImageActivity.class);
                    // Requests as many images as slots remain: with 2 paths the count is 3, so 6 -
                    // 3 + 1 = 4; with no paths it is 6.
                    intent.putExtra("extra_nums", 6 - getItemCount() + 1);
                    activity.startActivityForResult(intent, 547);
                    if (listener != null) {
                        listener.onAddClicked();
                    }
                }
            });
        } else {
            final FeedPostPhotoImgHolder imgHolder = (FeedPostPhotoImgHolder) holder;
            // Decoded on every bind, sampled down to the 60 dp size.
            Bitmap bitmap = FeedPostQueue.decodeSampledBitmap(items.get(position), imageSize, imageSize);
            imgHolder.image.setImageBitmap(bitmap);
            imgHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Copies the paths into a new list for the intent; the same copy is passed for
                    // both image arguments, together with the tapped index.
                    ArrayList<String> images = new ArrayList<>(items);
                    Intent intent = new Intent(activity, PreviewActivity.class);
                    // The row's parent view is passed as the transition view.
                    View transView = (View) imgHolder.itemView.getParent();
                    PreviewActivity.prepareIntent(intent, transView, images, images, position, false);
                    activity.startActivityForResult(intent, 546);
                    if (listener != null) {
                        listener.onImageClicked(imgHolder.image, position);
                    }
                }
            });
            imgHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Removes by the position captured when this cell was bound, then refreshes
                    // every cell so later cells get new positions.
                    items.remove(position);
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onImageDeleted(position);
                    }
                }
            });
        }
    }

    /**
     * Callbacks fire after the adapter has done its own handling of each click.
     */
    public interface PhotoListener {

        void onImageClicked(View v, int position);

        void onImageDeleted(int position);

        void onAddClicked();
    }


    /**
     * 添加图片 holder
     */
    public class FeedPostPhotoAddHolder extends BaseHolder {

        TextView addButton;

        public FeedPostPhotoAddHolder(View v) {
            super(v);
            addButton = (TextView) v.findViewById(R.id.tv_feed_post_add);
        }
    }


    /**
     * 显示图片 holder
     */
    public class FeedPostPhotoImgHolder extends BaseHolder {

        UWImageView image;
        TextView deleteButton;

        public FeedPostPhotoImgHolder(View v) {
            super(v);
            image = (UWImageView) v.findViewById(R.id.iv_feed_post_img);
            deleteButton = (TextView) v.findViewById(R.id.tv_feed_post_delete);
        }
    }
}
