/*
 * Single-method callback that lets a caller react when a dialog is cancelled.
 */
package cn.lanlarex.www.ui.qrcode;

public interface BleOpenDialogListener {

    void onDialogCancelled();
}
