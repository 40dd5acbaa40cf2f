/*
 * Single no-argument hook a caller runs when an action fires.
 */
package com.brarevio.book.callback;

public interface ActionCallback {
    void onAction();
}
