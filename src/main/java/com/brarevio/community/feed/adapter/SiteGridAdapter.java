/*
 * ListView adapter that shows one row per site with an icon and a title. Rows reuse convertView
 * and keep their views in a tagged SiteViewHolder, so findViewById runs only when a row is first
 * inflated. setSites replaces the adapter's own copy of the list and redraws.
 */
package com.brarevio.community.feed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedTypeListModel;

import java.util.ArrayList;
import java.util.List;

public class SiteGridAdapter extends BaseAdapter {
    private List<FeedTypeListModel.SiteBean> sites = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public SiteGridAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater.from(context));
    }

    public void setSites(List<FeedTypeListModel.SiteBean> list) {
        this.sites.clear();
        // Copies the entries into the adapter's own list. A null list makes addAll throw.
        this.sites.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sites.size();
    }

    @Override
    public Object getItem(int position) {
        return sites.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SiteViewHolder vh = null;

        // A new row inflates the layout and stores its views in a holder on the tag. Reused rows
        // read the holder back from the tag.
        if (null == convertView) {
            vh = new SiteViewHolder();
            // Inflated without a parent, so the layout's root layout params are not applied.
            convertView = inflater.inflate(R.layout.item_feed_list_layout, null);
            vh.icon = (ImageView) convertView.findViewById(R.id.item_img);
            vh.titleView = (TextView) convertView.findViewById(R.id.item_content);
            convertView.setTag(vh);
        } else {
            //取出holder
            vh = (SiteViewHolder) convertView.getTag();
        }

        // Glide loads the site's icon URL, and the default head image covers both loading and
        // failure.
        com.bumptech.glide.Glide.with(context).load(sites.get(position).getUrl())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.image_head_default)
                        .error(R.drawable.image_head_default)).into(vh.icon);

        vh.titleView.setText(sites.get(position).getTittle());

        return convertView;
    }


    /**
     * Holds the icon and title views for one row, stored as the row view's tag.
     */
    private class SiteViewHolder {
        ImageView icon;
        TextView titleView;
    }
}
