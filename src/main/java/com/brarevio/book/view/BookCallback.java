/*
 * Hook through which BookTurnbackPresenter reports the returned book.
 */
package com.brarevio.book.view;

import com.brarevio.book.model.BookVo;

public interface BookCallback {
    void onBook(BookVo bookVo);
}
