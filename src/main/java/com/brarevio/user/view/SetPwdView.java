/*
 * Exposes the entered password and a way to close the password screen.
 */
package com.brarevio.user.view;

public interface SetPwdView {
    String getPassword();

    void finishView();
}
