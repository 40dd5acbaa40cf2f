/*
 * Adapts View.OnClickListener so one callback can serve many views, each reporting the position it
 * was built with.
 */
package com.brarevio.community.click;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    final ItemClickCallback listener;
    final int position;

    public ViewClickListener(ItemClickCallback listener,
                             int position) {
        this.listener = listener;
        // The position is fixed at construction, so a click reports this stored value even if the
        // item has since moved.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int p,
                         View v);
    }
}
