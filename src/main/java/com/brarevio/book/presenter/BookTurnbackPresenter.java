/*
 * Presenter for returning a borrowed book. showTurnbackDialog asks the user to confirm, and only
 * the confirm button calls turnback. turnback sends the restore request through the activity and
 * reports the same BookVo to the BookCallback from the response handler.
 */
package com.brarevio.book.presenter;

import android.view.View;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;

import com.brarevio.book.BookApi;
import com.brarevio.book.R;
import com.brarevio.book.model.BookVo;
import com.brarevio.book.view.BookCallback;
import com.brarevio.book.dialog.BookActionDialog;

public class BookTurnbackPresenter {
    private BaseActivity activity;
    private BookCallback callback;

    public BookTurnbackPresenter(BaseActivity activity, BookCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The dialog keeps the book through the final parameter. Cancelling only dismisses the dialog
     * and sends no request.
     */
    public void showTurnbackDialog(final BookVo book) {
        final BookActionDialog dialog = new BookActionDialog(activity);
        dialog.setTitle(R.string.book_turnback_ensure);
        dialog.setMessage(R.string.book_turnback_tip);

        dialog.setLeftButton(R.string.book_turnback_no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightButton(R.string.book_turnback_yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is asynchronous, so dismissing right after starting it does not wait
                // for the result.
                turnback(book);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void turnback(final BookVo book) {
        // Sends the book's ISBN-13 and id. The String result is ignored, and the callback receives
        // the original book object, not any data from the server.
        activity.requestData(BookApi.getInstance().restoreBook(book.getIsbn13(), book.getId()), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                onTurnbackResult((String) data);
            }

            public void onTurnbackResult(String result) {
                callback.onBook(book);
            }
        });
    }
}
