/*
 * The country code and mobile input that FindPwdPresenter reads, and whose country code it sets
 * after the picker returns.
 */
package com.brarevio.user.view;

public interface PhoneInputView {

    String getCountryCode();
    void setCountryCode(String code);

    String getMobile();

    void clearInput();
}
