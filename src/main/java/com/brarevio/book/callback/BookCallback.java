/*
 * Receives a book once it is ready for use.
 */
package com.brarevio.book.callback;

import com.brarevio.book.model.BookVo;

public interface BookCallback {
    void onBookReady(BookVo book);
}
