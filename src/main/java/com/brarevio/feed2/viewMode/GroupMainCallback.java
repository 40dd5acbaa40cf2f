package com.brarevio.feed2.viewMode;

/**
 * Implemented by the group page: resetScroll is called when the page's list starts again from
 * the top, so the page can restore its title bar and forget its scroll offset.
 */
public interface GroupMainCallback {

    void resetScroll();
}
