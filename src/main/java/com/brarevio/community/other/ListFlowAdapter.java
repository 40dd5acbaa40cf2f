/*
 * Adapts a list to a flow layout using the view-holder pattern. getView creates a holder for a new
 * view or takes it back from a recycled view's tag, and subclasses then bind data through
 * bindViewHolder. setItems replaces the list and notifies the layout that the data changed.
 */
package com.brarevio.community.other;

import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import cn.lanlarex.flowlayout.UWFlowLayout;

import java.util.ArrayList;

public abstract class ListFlowAdapter <T>extends UWFlowLayout.FlowAdapter {

    private ArrayList<T> items;
    /**
     * Holds only the holder from the most recent getView call.
     */
    private ItemClickViewHolder currentHolder;


    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0: items.size();
    }

    @Override
    public T getItem(int position) {
        // A null list gives null; an out-of-range position on a set list throws from ArrayList.
        return items == null ? null:items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            currentHolder = createViewHolder(parent);
            // The tag lets a recycled convertView hand back its holder in the else branch.
            currentHolder.itemView.setTag(currentHolder);
        }else{
            currentHolder = (ItemClickViewHolder) convertView.getTag();
        }
        bindViewHolder(currentHolder,position);
        return currentHolder.itemView;
    }

    public abstract ItemClickViewHolder createViewHolder(ViewGroup parent);
    public abstract void bindViewHolder(ItemClickViewHolder holder, int position);
}
