/*
 * Shows one row per entry of a title array, with a selection icon only on the row whose index
 * equals selectedPosition. Each bind gives the row its position and the listener inherited from
 * ItemClickAdapter, so taps are reported through ItemClickViewHolder. selectedPosition is public
 * and read only during binding, so a change shows once the rows are rebound.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

public class WorkstageAdapter extends ItemClickAdapter {

    /**
     * The number of rows always equals this array's length, and each row shows the entry at its
     * index.
     */
    public String[] titles;

    /**
     * The default of 0 marks the first row. A value outside the array's index range marks no row.
     */
    public int selectedPosition = 0;

    public WorkstageAdapter(String[] titles) {
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workstage_item_layout, parent, false);
        return new WorkstageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkstageViewHolder viewHolder = (WorkstageViewHolder) holder;
        viewHolder.contentText.setText(titles[position]);
        if (selectedPosition == position) {
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectIcon.setVisibility(View.GONE);
        }
        // The position and listener are set again on every bind, because a recycled holder may
        // previously have shown another row.
        viewHolder.setPosition(position);
        viewHolder.setListener(listener);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    class WorkstageViewHolder extends ItemClickViewHolder {

        TextView contentText;

        ImageView selectIcon;

        public WorkstageViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.workstage_item_content);
            selectIcon = itemView.findViewById(R.id.order_paysel);
        }
    }
}
