package cn.lanlarex.www.recyclerview;

import android.view.View;

/**
 * Item holder of the list adapters: an {@link ItemClickViewHolder} that reports clicks with its
 * position to the listener of the {@link LoadMoreAdapter} that binds it.
 */
public class BaseViewHolder extends ItemClickViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
