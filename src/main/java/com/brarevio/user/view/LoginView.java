/*
 * Defines what LoginPresenter reads from the login screen and drives on it: country code, mobile,
 * password and the terms checkbox, plus inline password errors, messages and the switch between
 * login modes.
 */
package com.brarevio.user.view;

public interface LoginView {

    String getCountryCode();

    String getMobile();

    String getPassword();

    boolean isAgreedToTerms();

    void showPwdError(String text, String suggestion);
    void clearPassword();

    void focusMobile();

    void hideKeyboard();

    void showMessage(String message);

    void toggleVerifyLogin();

    void switchToVerifyLogin();
}
