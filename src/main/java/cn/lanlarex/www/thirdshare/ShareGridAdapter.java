/*
 * Fills a grid of share targets from a list of ShareItem, one cell per item showing its icon
 * drawable and its label.
 */
package cn.lanlarex.www.thirdshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.R;

import java.util.ArrayList;

/**
 * Cells of the share popup: each target's icon with its name under it.
 */
class ShareGridAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<ShareItem> items;

    ShareGridAdapter(Context context, ArrayList<ShareItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated only when none is offered for reuse. The icon and name below are
        // set on every call, so a recycled cell never keeps the previous target.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.thirdshare_grid_item, parent, false);
        }
        ShareItem item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.thirdshare_item_icon_iv)).setImageResource(item.iconResId);
        ((TextView) convertView.findViewById(R.id.thirdshare_item_name_tv)).setText(item.name);
        return convertView;
    }
}
