/*
 * Lets PhonePresenter read the entered number and country code and show a chosen code.
 */
package com.brarevio.user.view;

public interface PhoneView {
    String getMobile();

    void setCountryCode(String countryCode);

    void clear();

    String getCountryCode();
}
