package com.brarevio.book.view;

/**
 * Single hook for the borrow list's click, which opens the scanner to return a book.
 */
public interface SimpleCallback {
    void openReturnScanner();
}
