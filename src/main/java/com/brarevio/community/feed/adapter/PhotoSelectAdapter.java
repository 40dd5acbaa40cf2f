/*
 * Photo grid for composing a post, with at most nine images plus an add tile while fewer than nine
 * are chosen. Photos are stored as path strings in the inherited data list. The add tile asks for
 * permission and opens the picker with request code 547. Tapping a photo opens a preview with code
 * 546, and the delete button removes a photo and redraws the grid. The host Activity must handle
 * those results and add picked paths back into the data.
 */
package com.brarevio.community.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.preview.PreviewActivity;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;
import cn.lanlarex.businessbase.util.permission.PermissionListener;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.chengjs.uw.select_photo.PickOrTakeImageActivity;

import java.util.ArrayList;

/**
 * 图片选择适配器
 */

public class PhotoSelectAdapter extends BaseListFragment.BaseListAdapter<String> {

    /**
     * The constructor casts the context to Activity, so passing any other Context throws
     * ClassCastException.
     */
    private Activity activity;
    private PhotoActionListener listener;
    /**
     * 60dp in pixels, used as the target width and height when decoding thumbnails.
     */
    private int thumbSize;

    public interface PhotoActionListener {
        void onAddClick();

        void onDeleteClick(int position);

        void onImageClick(View view, int position);
    }
    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    public PhotoSelectAdapter(Context context) {
        activity = (Activity) context;
        thumbSize = DensityUtil.dip2px(context, 60.0F);
    }

    public boolean hasPhotos() {
        // False for both a null list and an empty one.
        return (data != null && data.size() > 0);
    }

    @Override
    public int getItemCount() {
        // With no list, only the add tile is shown.
        if (data == null) {
            return 1;
        }
        // At nine or more photos the add tile is dropped and the count is capped at nine. Example:
        // 3 photos give 4 items, 9 photos give 9.
        if (data.size() >= 9) {
            return 9;
        }
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last photo is the add tile (type 1), and every other slot is an
        // image (type 2). With 9 photos no position equals 9, so no add tile appears.
        return (data == null || (data.size() == position)) ? 1 : 2;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_post_photo_add, parent, false);
            return new AddViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_post_photo_img, parent, false);
            return new ImageViewHolder(view);
        }
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            AddViewHolder vh = (AddViewHolder) holder;
            vh.addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchImagePicker();
                }
            });
        } else {
            final ImageViewHolder ivh = (ImageViewHolder) holder;
            // The bitmap is decoded from the stored path on each bind, on the calling thread.
            ivh.imageView.setImageBitmap(FeedPostQueue.decodeSampledBitmap(data.get(position), thumbSize, thumbSize));
            ivh.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview gets a copy of the list, so changes made by the preview do not
                    // touch this adapter's data.
                    ArrayList<String> temp = new ArrayList<>(data);
                    Intent i = new Intent(activity, PreviewActivity.class);
                    PreviewActivity.prepareIntent(i, (View) ivh.itemView.getParent(), temp, temp, position, false);
                    activity.startActivityForResult(i, 546);
                    if (listener != null) {
                        listener.onImageClick(ivh.imageView, position);
                    }
                }
            });
            ivh.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at the position captured when the row was bound. The
                    // listener is told afterwards, once the data has already shrunk.
                    data.remove(position);
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onDeleteClick(position);
                    }
                }
            });
        }
    }

    public class AddViewHolder extends ItemClickViewHolder {
        TextView addView;

        public AddViewHolder(View itemView) {
            super(itemView);
            addView = itemView.findViewById(R.id.tv_feed_post_add);
        }
    }

    public class ImageViewHolder extends ItemClickViewHolder {
        UWImageView imageView;
        TextView deleteView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_feed_post_img);
            deleteView = itemView.findViewById(R.id.tv_feed_post_delete);
        }
    }

    private void launchImagePicker() {
        PermissionConstants.requestPermissions(activity, PermissionConstants.PERMISSIONS_PICK_IMAGE, new PermissionListener() {
            @Override
            public void onGranted() {
                Intent i = new Intent(activity, PickOrTakeImageActivity.class);
                // getItemCount includes the add tile here, so the limit works out to 9 minus the
                // number of photos. Example: 3 photos give a count of 4, so 9 - 4 + 1 = 6 more.
                int maxNum = 9 - getItemCount() + 1;
                i.putExtra("extra_nums", maxNum);
                activity.startActivityForResult(i, 547);
                if (listener != null) {
                    // onAddClick runs only after permission is granted and the picker has been
                    // started.
                    listener.onAddClick();
                }
            }

            @Override
            public void onDenied() {

            }
        });

    }
}
