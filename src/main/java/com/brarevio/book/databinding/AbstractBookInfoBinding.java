/*
 * Declares the views and bindable variables of the book detail screen: the cover, the title, city
 * and workstage texts, the count picker and the submit button. It also holds the BorrowView,
 * BorrowPresenter, BookVo and count that drive them. The subclass implements the four setters to
 * store each value and request a rebind where the screen depends on it.
 */
package com.brarevio.book.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.book.model.BookVo;
import com.brarevio.book.presenter.BorrowPresenter;
import com.brarevio.book.view.BorrowView;
import com.brarevio.book.widget.NumberPicker;

public abstract class AbstractBookInfoBinding extends ViewDataBinding {
    public final UWImageView bookCover;
    public final TextView submitButton;
    public final NumberPicker numberPicker;
    public final TextView titleView;
    public final TextView cityName;
    public final TextView workstageName;
    /**
     * Filled from the constructor instead of being looked up, so the subclass decides which mapped
     * slot goes into each field.
     */
    @Bindable
    protected BorrowView view;
    @Bindable
    protected BorrowPresenter presenter;
    @Bindable
    protected BookVo book;
    /**
     * Boxed so it can be null; the shown subclass unboxes null as 0, which selects the borrow
     * layout.
     */
    @Bindable
    protected Integer number;

    protected AbstractBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , UWImageView bookCover
            , TextView submitButton
            , NumberPicker numberPicker
            , TextView titleView
            , TextView cityName
            , TextView workstageName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCover = bookCover;
        this.submitButton = submitButton;
        this.numberPicker = numberPicker;
        this.titleView = titleView;
        this.cityName = cityName;
        this.workstageName = workstageName;
    }

    public abstract void setView(@Nullable BorrowView view);

    public abstract void setPresenter(@Nullable BorrowPresenter presenter);

    public abstract void setBook(@Nullable BookVo book);

    public abstract void setNumber(@Nullable Integer number);
}
