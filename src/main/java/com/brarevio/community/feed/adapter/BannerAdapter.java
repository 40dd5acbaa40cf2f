/*
 * Shows banner images in a RecyclerView, one layout per banner, and reports taps through
 * BannerClickListener. setBanners copies the list and redraws every row. bindBannerHolder loads
 * each image with Glide and scales up the row at selectedPosition. setSelectedPosition only stores
 * the index, so the caller must call refresh() before the new selection shows.
 */
package com.brarevio.community.feed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedBannerDataModel;
import com.brarevio.community.other.AnimViewGroup;
import com.galnenia.urworkzkingutils.widget.CustomAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter {

    /**
     * Index of the row drawn scaled up. Starts at 0, so the first banner is highlighted until a
     * caller picks another one.
     */
    private int selectedPosition = 0;
    private BannerClickListener clickListener;
    private Context context;
    /**
     * Owned by the adapter. Callers' lists are copied in, so changing a caller's list later does
     * not change what is shown.
     */
    private List<FeedBannerDataModel.ActivityListBean> banners = new ArrayList<>();

    public interface BannerClickListener {
        void onBannerClick(View view, int position);
    }

    public BannerAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(BannerClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Clears the old entries and copies the new ones before redrawing everything. A null list
     * makes addAll throw.
     */
    public void setBanners(List<FeedBannerDataModel.ActivityListBean> list) {
        this.banners.clear();
        this.banners.addAll(list);
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }


    public BannerViewHolder createBannerHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so any layout params on the item layout's root
        // are not applied here.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_gallery_linear, null);
        return new BannerViewHolder(itemView);
    }

    public void bindBannerHolder(final BannerViewHolder holder, final int position) {
        if (banners != null) {
            // The image is looked up by the holder's current adapter position, while the selection
            // check and the click use the position passed in at bind time.
            com.bumptech.glide.Glide.with(context).load(banners.get(holder.getAdapterPosition()).getImage3())
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .placeholder(R.drawable.image_event_default)
                            .error(R.drawable.image_event_default))
                    .into(holder.smallImage);
        }
        // Both branches are needed because holders are reused. Without resetScale, a recycled row
        // could keep the scale it had from earlier.
        if (position == selectedPosition) {
            holder.animGroup.animateScale();
        } else {
            holder.animGroup.resetScale();
        }
        // The click listener is attached only when one is set at bind time. Rows bound before
        // setClickListener stay without a click handler until they are bound again.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second argument is the banner's id, not its adapter position, even
                    // though the interface names it position.
                    clickListener.onBannerClick(holder.itemView, banners.get(position).getId());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBannerHolder((BannerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBannerHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return banners == null ? 0 : banners.size();
    }

    public void setSelectedPosition(int selectedPosition) {
        // Negative indexes are ignored. No upper bound is checked, so an index past the end simply
        // highlights no row.
        if (selectedPosition < 0) {
            return;
        }
        this.selectedPosition = selectedPosition;
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        private final CustomAngleImageView smallImage;
        private final CustomAngleImageView bigImage;
        private final AnimViewGroup animGroup;

        public BannerViewHolder(View itemView) {
            super(itemView);
            smallImage = (CustomAngleImageView) itemView.findViewById(R.id.img_little);
            bigImage = (CustomAngleImageView) itemView.findViewById(R.id.img_big);
            animGroup = (AnimViewGroup) itemView.findViewById(R.id.anim_view_group);
        }
    }
}
