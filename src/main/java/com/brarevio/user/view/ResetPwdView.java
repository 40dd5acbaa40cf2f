/*
 * Reset screen contract: supplies the new password and is told when the reset finishes.
 */
package com.brarevio.user.view;

public interface ResetPwdView {

    String getNewPassword();

    void onResetDone();
}
