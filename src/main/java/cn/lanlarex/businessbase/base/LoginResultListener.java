/*
 * Callback interface with one method taking no arguments.
 */
package cn.lanlarex.businessbase.base;

public interface LoginResultListener {
    void loginResultListener();
}
