/*
 * Drives a list of activity thumbnails in which one selected position is shown scaled up. setItems
 * replaces the owned list and redraws. setSelectedPosition only records the index, so callers must
 * call refresh for the scale to move. Each bind loads the thumbnail with a default placeholder and
 * reports the item's id on click.
 */
package com.brarevio.community.feed.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedBannerDataModel;
import com.brarevio.community.other.AnimViewGroup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.galnenia.urworkzkingutils.widget.CustomAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class LinearAdapter extends RecyclerView.Adapter<LinearAdapter.MainViewHolder> {

    private List<FeedBannerDataModel.ActivityListBean> items=new ArrayList<>();
    /**
     * Index that plays the scale animation when bound; defaults to the first item.
     */
    private int selectedPosition=0;

    private ItemClickListener listener;

    private Context context;

    public LinearAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<FeedBannerDataModel.ActivityListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's own root layout parameters are dropped and
        // RecyclerView supplies default ones.
        View itemView=LayoutInflater.from(context).inflate(R.layout.item_gallery_linear,null);
        return new MainViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MainViewHolder holder, final int position) {
        if(items!=null){
            // The same default drawable is shown while loading and when loading fails.
            RequestOptions options=new RequestOptions().placeholder(R.drawable.image_event_default)
                            .error(R.drawable.image_event_default);
            Glide.with(context)
                    .load(items.get(holder.getAdapterPosition()).getImage3())
                    .apply(options)
                    .into(holder.littleImage);
        }
        // Non-selected rows must reset explicitly, since a reused holder may still carry the scale
        // from the earlier selected item it showed.
        if(position==selectedPosition){
            holder.animGroup.animateScale();
        }else {
            holder.animGroup.resetScale();
        }
        if(listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    // Uses the position captured at bind time; the id comes from that item, not
                    // from the view.
                    listener.onItemClick(holder.itemView, items.get(position).getId());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * 设置选中项，绑定时该项播放动画；负数忽略
     * @param position
     */
    public void setSelectedPosition(int position) {
        // There is no upper-bound check and no redraw here; an index past the end matches no row,
        // so every row resets its scale.
        if(position<0)
            return;
        selectedPosition = position;
    }

    public static class MainViewHolder extends RecyclerView.ViewHolder{

        private final CustomAngleImageView littleImage;
        private final CustomAngleImageView bigImage;
        private final AnimViewGroup animGroup;

        public MainViewHolder(View itemView) {
            super(itemView);
            littleImage = itemView.findViewById(R.id.img_little);

            bigImage = itemView.findViewById(R.id.img_big);

            animGroup = itemView.findViewById(R.id.anim_view_group);
        }
    }

    public interface ItemClickListener{
        void onItemClick(View view, int id);
    }
}
