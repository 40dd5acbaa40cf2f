/*
 * A single-method callback whose onRefresh takes no arguments and returns nothing.
 */
package com.brarevio.community.group.viewMode;

public interface RefreshListener {

    public void onRefresh();
}
