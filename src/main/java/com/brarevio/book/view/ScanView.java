/*
 * Scanner screen contract: show or hide loading, and restart scanning.
 */
package com.brarevio.book.view;

public interface ScanView {
    void showLoading();

    void hideLoading();

    void restartScan();
}
