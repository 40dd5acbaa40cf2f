/*
 * Binds a list of environments to rows that show each base URL, with a checkbox checked only at
 * selectedPosition, and forwards row taps to an AdapterView-style listener. The owning activity
 * sets the items, the selection and the listener, then calls notifyDataSetChanged itself; none of
 * the setters here refreshes the view.
 */
package cn.lanlarex.businessbase.environment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: EnvironmentAdapter
 * @Package cn.lanlarex.businessbase.environment
 */
public class EnvironmentAdapter extends RecyclerView.Adapter<EnvironmentAdapter.ViewHolder> {
    /**
     * Held by reference, so the list passed to setItems is the same list that addItem extends.
     */
    private List<EnvironmentVo> items;
    /**
     * -1 matches no row, so no checkbox is checked.
     */
    private int selectedPosition = -1;
    private AdapterView.OnItemClickListener itemClickListener;

    public void setItems(List<EnvironmentVo> items) {
        this.items = items;
    }

    public void addItem(EnvironmentVo env) {
        // Created on first use so that adding works before setItems has been called.
        if (items == null) items = new ArrayList<>();
        items.add(env);
    }

    public void setSelectedPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
    }

    public EnvironmentVo getItem(int position) {
        // Returns null only when no list is set; an out-of-range position still reaches List.get.
        return items == null ? null : items.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_environment, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.nameView.setText(items.get(i).getUwBaseUrl());
        viewHolder.checkBox.setChecked(i == selectedPosition);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parent is null and the position doubles as the id, so listeners go by position
                // alone, as EnvironmentActivity does through getItem.
                if (itemClickListener != null) itemClickListener.onItemClick(null, v, i, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.environment_item_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.environment_item_cb);
        }
    }
}
