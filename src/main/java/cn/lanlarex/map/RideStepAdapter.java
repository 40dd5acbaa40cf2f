/*
 * Adapts a list of ride steps for a ListView. Each row is Android's simple_list_item_1, with its
 * text set to the step's instruction.
 */
package cn.lanlarex.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.amap.api.services.route.RideStep;

import java.util.List;

/**
 * One row per step of a ride path, showing the step's instruction.
 */
public class RideStepAdapter extends ArrayAdapter<RideStep> {

    public RideStepAdapter(Context context, List<RideStep> steps) {
        super(context, android.R.layout.simple_list_item_1, steps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates the row or reuses convertView, and binds the item's toString.
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Overwrites that text, so only the step's instruction shows.
        view.setText(getItem(position).getInstruction());
        return view;
    }
}
