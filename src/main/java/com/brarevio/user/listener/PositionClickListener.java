/*
 * Binds a fixed position to a click listener, so one callback can serve many rows and still learn
 * which row's view was clicked.
 */
package com.brarevio.user.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }

    final ItemClickCallback listener;
    final int position;

    public PositionClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the one captured at construction, not looked up at click time.
        listener.onItemClick(position, v);
    }

}
