/*
 * A view holder that forwards taps and long presses on its root view to an OnItemClickListener. It
 * passes the position last stored with setPosition.
 */
package cn.lanlarex.www.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemClickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public View root;
    /**
     * RecyclerView does not update this field, so the adapter must call setPosition on each bind
     * or clicks will report a stale position.
     */
    public int position;
    private ItemClickAdapter.OnItemClickListener listener;
    public ItemClickViewHolder(View itemView) {
        super(itemView);
        root= itemView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick2(position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if(listener!=null){
            return listener.onItemLongClick(position);
        }
        // Returning false marks the long press as not consumed, so the view's default long-press
        // handling can still run.
        return false;
    }

    /**
     * Click handlers go on the root only here. Until a listener is set, the root has no click
     * handling from this class.
     */
    public void setListener(ItemClickAdapter.OnItemClickListener listener) {
        this.listener = listener;
        if (root != null) {
            root.setOnClickListener(this);
            root.setOnLongClickListener(this);
        }
    }
}
