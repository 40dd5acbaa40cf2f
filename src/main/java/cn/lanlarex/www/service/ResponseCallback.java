/*
 * Delivers a string result; onFailure forwards to onError, a no-op by default.
 */
package cn.lanlarex.www.service;

public interface ResponseCallback {
    void onSuccess(String result);
    default void onFailure(Exception e) { onError(e); }
    default void onError(Exception e) { }
}
