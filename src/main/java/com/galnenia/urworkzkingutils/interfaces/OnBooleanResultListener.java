/*
 * Single-method callback that passes one boolean result back to its caller.
 */
package com.galnenia.urworkzkingutils.interfaces;

public interface OnBooleanResultListener {
    void OnResult(boolean result);
}
