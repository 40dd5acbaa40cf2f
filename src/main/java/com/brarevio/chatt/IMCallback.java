/*
 * Success-or-failure callback for IMManager's login and logout calls.
 */
package com.brarevio.chatt;

public interface IMCallback {

    void onSuccess();

    void onError(int code, String message);
}
