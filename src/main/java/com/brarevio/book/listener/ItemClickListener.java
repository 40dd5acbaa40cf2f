/*
 * Click listener fixed to one list position. Each click forwards that position and the clicked
 * view to an ItemClickCallback, so a single adapter callback can serve many rows.
 */
package com.brarevio.book.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    final ItemClickCallback listener;
    final int position;

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public ItemClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

}
