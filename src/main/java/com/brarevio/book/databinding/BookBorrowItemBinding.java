package com.brarevio.book.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.book.model.BookVo;
import com.brarevio.book.presenter.BookTurnbackPresenter;

/**
 * Base for one row of the borrowed-book list (item_book_borrow_list): the cover and the info
 * block, plus the presenter that handles the return button and the row's book.
 */
public abstract class BookBorrowItemBinding extends ViewDataBinding {
    @NonNull
    public final UWImageView bookImage;
    @NonNull
    public final LinearLayout infoLayout;
    @Bindable
    protected BookTurnbackPresenter presenter;
    @Bindable
    protected BookVo book;

    protected BookBorrowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , UWImageView bookImage
            , LinearLayout infoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookImage = bookImage;
        this.infoLayout = infoLayout;
    }

    public abstract void setPresenter(@Nullable BookTurnbackPresenter presenter);

    public abstract void setBook(@Nullable BookVo book);
}
