/*
 * Registration screen contract: token, agreement state, loading, countdown start and error
 * display.
 */
package com.brarevio.user.view;

public interface RegisterView {

    String getToken();
    void setAgreed(boolean agreed);

    void hideLoading();
    void startCountdown(int countdown);

    void showRegisterError();
}
