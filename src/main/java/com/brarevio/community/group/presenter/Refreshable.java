package com.brarevio.community.group.presenter;

/**
 * A single callback, made when the group's list starts again from its first page.
 */
public interface Refreshable {
    void resetScroll();
}
