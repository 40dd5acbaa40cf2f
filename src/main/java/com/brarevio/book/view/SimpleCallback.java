package com.brarevio.book.view;

/**
 * Single hook for passing a fragment's back press to its implementer.
 */
public interface SimpleCallback {
    void handleFragmentBackPressed();
}
