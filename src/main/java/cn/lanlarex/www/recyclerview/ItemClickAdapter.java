/*
 * A base adapter holding one click listener for subclasses to hand to their view holders. Events
 * are reported by position, and a long press returns whether it was consumed.
 */
package cn.lanlarex.www.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemClickAdapter extends RecyclerView.Adapter {

    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick2(int position);
        boolean onItemLongClick(int position);
    }

}
