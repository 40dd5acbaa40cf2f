package cn.lanlarex.www.recyclerview;

import android.view.View;

/**
 * Item holder of the list adapters: a {@link BaseHolder} that reports clicks with its position.
 */
public class BaseViewHolder extends BaseHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
