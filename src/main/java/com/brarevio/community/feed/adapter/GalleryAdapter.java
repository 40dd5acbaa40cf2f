/*
 * Shows feed categories, each row with a title, a "more" control and a nested list of sites fed by
 * its own SiteGridAdapter. Category data lives in one owned list that setCategories replaces
 * wholesale. Each bind builds a fresh inner adapter for that row's sites. Clicks on the more
 * control report the row index, and clicks on a site report the row index plus that site's link
 * id.
 */
package com.brarevio.community.feed.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedTypeListModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.galnenia.urworkzkingutils.widget.MaxHeightListview;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<FeedTypeListModel> categories = new ArrayList<>();

    private CategoryClickListener categoryListener;
    private SiteClickListener siteListener;

    public GalleryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setCategoryListener(CategoryClickListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    public void setSiteListener(SiteClickListener siteListener) {
        this.siteListener = siteListener;
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * have no effect; passing null throws.
     */
    public void setCategories(List<FeedTypeListModel> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gallery_horizontal, parent, false);
        View itemView = view;
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.listView = view.findViewById(R.id.item_listview);
        viewHolder.titleView = view.findViewById(R.id.tv_tittle);
        viewHolder.moreView = view.findViewById(R.id.tv_all);
        // A holder marked non-recyclable is not returned to the recycled pool, so a row that
        // scrolls away loses its views and a new holder is created for it later.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final GalleryAdapter.ViewHolder holder, final int position) {
        holder.titleView.setText(categories.get(position).getType());
        List<FeedTypeListModel.SiteBean> sites = categories.get(position).getSite();
        // A new inner adapter is built on every bind, so the nested list always shows the sites of
        // the row being bound.
        SiteGridAdapter adapter = new SiteGridAdapter(context);
        adapter.setSites(sites);
        holder.listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Listeners are attached only if they were set before binding; a listener set later
        // affects only rows bound after that.
        if (categoryListener != null) {
            holder.moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    categoryListener.onCategoryClick(holder.itemView, position);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        if (siteListener != null) {
            holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> adapterView, View itemView, int pos, long id) {
                    NBSActionInstrumentation.onItemClickEnter(itemView, pos, this);
                    VdsAgent.onItemClick(this, adapterView, itemView, pos, id);
                    // Maps the inner list index to a site: row 1 with pos 2 reports group 1
                    // together with the link id of categories[1].site[2].
                    siteListener.onSiteClick(position, categories.get(position).getSite().get(pos).getLinkId());
                    NBSActionInstrumentation.onItemClickExit();
                }
            });

        }
    }

    public interface CategoryClickListener {
        void onCategoryClick(View itemView, int groupPos);
    }

    public interface SiteClickListener {
        void onSiteClick(int groupPos, int siteId);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        MaxHeightListview listView;
        TextView titleView;
        TextView moreView;

        public ViewHolder(View itemView) {
            super(itemView);
        }


    }

}
