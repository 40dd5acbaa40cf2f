/*
 * Callbacks VerifyPresenter uses to read the code and report verification, expiry and countdown.
 */
package com.brarevio.user.view;

public interface VerifyView {

    void onVerified();

    String getCode();

    void onCodeExpired();

    void startCountdown(int type);
}
