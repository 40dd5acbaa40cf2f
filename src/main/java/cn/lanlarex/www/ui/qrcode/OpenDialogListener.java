/*
 * Callback through which a dialog asks its host to close and finish.
 */
package cn.lanlarex.www.ui.qrcode;

public interface OpenDialogListener {
    void closeDialogAndFinish();
}
