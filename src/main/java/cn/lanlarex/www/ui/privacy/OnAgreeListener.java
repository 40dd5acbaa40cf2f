/*
 * Callback invoked once the user agrees, with no arguments.
 */
package cn.lanlarex.www.ui.privacy;

public interface OnAgreeListener {

    void onAgree();
}
