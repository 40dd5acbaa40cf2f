/*
 * Success callback for BookBorrowListFragment's list request that passes each response both to the
 * fragment's loading logic and to its listener.
 */
package com.brarevio.book.fragment;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.urhttp.bean.HttpResponse;

import com.brarevio.book.model.BookVo;

import java.util.List;

class BookBorrowListFragment$2 extends LoadListFragment<BookVo>.HttpErrorCallback<HttpResponse<List<BookVo>>> {
    final BookBorrowListFragment fragment;

    BookBorrowListFragment$2(BookBorrowListFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    public void onResponse(HttpResponse<List<BookVo>> results) {
        // onDataLoaded gets the whole response first. Only then does the listener receive the bare
        // result list, so listener must be non-null.
        this.fragment.onDataLoaded(results);
        this.fragment.listener.onBooksLoaded(results.getResult());
    }
}
