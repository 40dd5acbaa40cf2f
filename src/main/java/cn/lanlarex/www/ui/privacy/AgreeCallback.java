/*
 * Callback invoked when privacy consent is already recorded or just given.
 */
package cn.lanlarex.www.ui.privacy;

public interface AgreeCallback {
    void onAccess();
}
