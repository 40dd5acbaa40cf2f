package com.brarevio.community.group.presenter;

/**
 * A single callback that takes and returns nothing; GroupCreateView's method of the same name
 * returns a String.
 */
public interface Refreshable {
    void handleFragmentBackPressed();
}
