/*
 * Touch listener that gives a link handler the first chance at every event. If the handler does
 * not consume an event, a press that lifts within 20 px of where it went down, in both axes, and
 * less than 500 ms later is reported to the abstract onTap.
 */
package com.brarevio.video.touch;

import android.view.MotionEvent;
import android.view.View;

import cn.lanlarex.businessbase.text.LinkTouchHandler;

public abstract class TapTouchListener implements View.OnTouchListener {

    private final LinkTouchHandler delegate;
    /**
     * Set on each ACTION_DOWN; an UP without a preceding DOWN is measured against the last DOWN
     * seen.
     */
    private float downX;
    private float downY;
    private long downTime;

    public TapTouchListener(LinkTouchHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (delegate.onTouch(v, event))
            return true;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = event.getX();
            this.downY = event.getY();
            this.downTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (Math.abs(event.getX() - downX) < 20
                    && Math.abs(event.getY() - downY) < 20
                    && System.currentTimeMillis() - downTime < 500) {
                onTap(v);
                // Consuming the UP stops the view's own click handling from also acting on this
                // tap.
                return true;
            }
        }
        return false;
    }

    public abstract void onTap(View v);

}
