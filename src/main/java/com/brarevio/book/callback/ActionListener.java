/*
 * Three hooks that switch a screen between loading, content and error states.
 */
package com.brarevio.book.callback;

public interface ActionListener {
    void showLoading();

    void showContent();

    void showError();
}
