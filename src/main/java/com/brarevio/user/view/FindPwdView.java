package com.brarevio.user.view;

/**
 * Contract of the mobile-entry screen of the find-password flow: PhoneInputView, whose clearInput
 * the screen implements as clearMobile.
 */
public interface FindPwdView extends PhoneInputView {

    void clearMobile();

    @Override
    default void clearInput() {
        clearMobile();
    }
}
