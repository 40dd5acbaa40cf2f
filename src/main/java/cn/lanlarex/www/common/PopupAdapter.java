/*
 * Feeds a popup list with rows that each hold a single text label. It takes a list of mixed
 * element types and picks the label for each element: the string itself for a String, or a name or
 * description field for the three model types. A null list behaves as an empty one.
 */
package cn.lanlarex.www.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.model.CitysListResults.CityInfo;
import cn.lanlarex.www.model.ProjectListResults.ProjectInfo;
import cn.lanlarex.www.model.ValueSetResults;

import java.util.List;

public class PopupAdapter extends BaseAdapter {
    private Context context;
    private List<?> items;

    public PopupAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view never asks for any position.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id changes whenever the order of the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.popup_list_item, null);
        TextView textView = (TextView)convertView.findViewById(R.id.popup_item_tv);
        // For elements of any other type none of the four checks match, and the row keeps whatever
        // text the inflated layout gives it.
        Object tempObj = getItem(position);
        if (tempObj instanceof String)
            textView.setText(tempObj.toString());
        if (tempObj instanceof ProjectInfo)
            textView.setText(((ProjectInfo)tempObj).getProject_name());
        if (tempObj instanceof CityInfo)
            textView.setText(((CityInfo)tempObj).getCity_name());
        if (tempObj instanceof ValueSetResults.ValueSetInfo)
            textView.setText(((ValueSetResults.ValueSetInfo)tempObj).getDic_desc());
        return convertView;
    }
}
