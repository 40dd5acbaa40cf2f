/*
 * Adapter base holding one OnItemClickListener; BaseHolder calls onItemClick2 on tap and
 * onItemLongClick on long press.
 */
package cn.lanlarex.www.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {

    public OnItemClickListener itemListener;
    public void setItemListener(OnItemClickListener onItemClickListener) {
        itemListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick2(int position);

        boolean onItemLongClick(int position);
    }
}
