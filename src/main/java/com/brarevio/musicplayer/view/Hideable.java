/*
 * Implemented by anything that can be hidden with one call.
 */
package com.brarevio.musicplayer.view;

public interface Hideable {
    void hide();
}
