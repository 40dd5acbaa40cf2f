/*
 * Shows a vertical list of categories. Each row holds a title, an all button, and a nested
 * MaxHeightListview of sites backed by a fresh SiteGridAdapter. Taps on the all button report the
 * row position through TypeClickListener. Taps on a site report the row position and that site's
 * link id through SiteClickListener. Holders are marked non-recyclable, so each row keeps its own
 * nested list.
 */
package com.brarevio.community.feed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedTypeListModel;
import com.galnenia.urworkzkingutils.widget.MaxHeightListview;

import java.util.ArrayList;
import java.util.List;

public class FeedTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The adapter's own copy. setTypes replaces its contents rather than keeping the caller's
     * list.
     */
    private List<FeedTypeListModel> types = new ArrayList<>();
    private TypeClickListener typeClickListener;
    private SiteClickListener siteClickListener;

    public interface TypeClickListener {
        /**
         * Receives the row position as type, not a value read from the model.
         */
        void onTypeMoreClick(View view, int type);
    }

    public interface SiteClickListener {
        void onSiteClick(int type, int id);
    }

    public FeedTypeAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater.from(context));
    }

    public void setTypeClickListener(TypeClickListener l) {
        this.typeClickListener = l;
    }

    public void setSiteClickListener(SiteClickListener l) {
        this.siteClickListener = l;
    }

    public void setTypes(List<FeedTypeListModel> list) {
        this.types.clear();
        this.types.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * Views are looked up once here and stored on the holder.
     */
    public TypeViewHolder createTypeHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_gallery_horizontal, parent, false);
        TypeViewHolder vh = new TypeViewHolder(itemView);
        vh.siteList = (MaxHeightListview) itemView.findViewById(R.id.item_listview);
        vh.titleView = (TextView) itemView.findViewById(R.id.tv_tittle);
        vh.allView = (TextView) itemView.findViewById(R.id.tv_all);
        // With recycling off, the RecyclerView does not reuse this holder for other rows.
        vh.setIsRecyclable(false);
        return vh;
    }

    public void bindTypeHolder(final TypeViewHolder holder, final int position) {

        //设置栏目标题
        holder.titleView.setText(types.get(position).getType());
        //加载栏目下的站点
        List<FeedTypeListModel.SiteBean> site = types.get(position).getSite();
        // A new SiteGridAdapter is made on every bind. setSites already notifies, so the extra
        // notify call is redundant but harmless.
        SiteGridAdapter adapter = new SiteGridAdapter(context);
        adapter.setSites(site);
        holder.siteList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if (typeClickListener != null) {
            holder.allView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is captured at bind time, so after the list changes the callback
                    // could report a stale index until the row is bound again.
                    typeClickListener.onTypeMoreClick(holder.itemView, position);
                }
            });
        }

        if (siteClickListener != null) {
            holder.siteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                    // Looks up the tapped site by the row position and the inner list index. It
                    // passes the site's link id, not the site index.
                    siteClickListener.onSiteClick(position, types.get(position).getSite().get(position2).getLinkId());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTypeHolder((TypeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTypeHolder(parent, viewType);
    }

    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        MaxHeightListview siteList;
        TextView titleView;
        TextView allView;

        public TypeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
