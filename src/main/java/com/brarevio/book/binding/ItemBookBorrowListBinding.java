/*
 * Binds one row of the borrowed-books list: cover, title, author, a borrowed-days line whose
 * colour marks long loans, and a clickable text. Setting the book (bit 0x2) or a full invalidation
 * (0x4) refreshes every displayed value. Setting the handler (0x1) only records its bit. The click
 * listener is attached on full invalidation, and a passes the current book to the handler's
 * showTurnBackDialog.
 */
package com.brarevio.book.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.book.fragment.BookBorrowListFragment;
import com.brarevio.book.model.BookVo;
import com.brarevio.book.presenter.BookTurnBackPresenter;

public class ItemBookBorrowListBinding extends ViewDataBinding implements android.databinding.b.a.a_2.a_3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layout_book_info is found by id into slot 6, so the constructor leaves its tag alone;
        // slots 0 to 5 are tagged views.
        sViewsWithIds.put(R.id.layout_book_info, 6);
    }

    public final UWImageView bookImage;
    public final LinearLayout infoLayout;
    // views
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final TextView authorText;
    private final TextView daysText;
    private final TextView itemView;
    // variables
    private BookTurnBackPresenter handler;
    private BookVo book;
    private final View.OnClickListener listener;
    /**
     * Bits are 0x1 for handler, 0x2 for book and 0x4 for a full invalidation; 0x8 and 0x10 are
     * only ever set on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemBookBorrowListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots and no includes; super gets 0 observed fields, so onFieldChange has no
        // cases.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bookImage = (UWImageView) bindings[1];
        this.bookImage.setTag(null);
        this.infoLayout = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.authorText = (TextView) bindings[3];
        this.authorText.setTag(null);
        this.daysText = (TextView) bindings[4];
        this.daysText.setTag(null);
        this.itemView = (TextView) bindings[5];
        this.itemView.setTag(null);
        setRootTag(root);
        // listeners
        this.listener = new android.databinding.b.a.a_2(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Here 48 maps to the handler and 2 to the book; any other id returns false.
        if (48 == variableId) {
            setHandler((BookTurnBackPresenter) variable);
        } else if (2 == variableId) {
            setBook((BookVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(BookTurnBackPresenter Handler) {
        this.handler = Handler;
        synchronized (this) {
            // No mask in executeBindings contains 0x1, so a handler change redraws nothing; a
            // reads handler when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setBook(BookVo Book) {
        this.book = Book;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // readFields
        int daysTextAndroidColorCableAndroidColorUwTextColorGrayLightcable = 0;
        java.lang.String bookAuthor = null;
        java.lang.String daysTextAndroidStringBookBorrowDaysFormat = null;
        java.lang.String bookTitle = null;
        java.lang.String bookImage = null;
        // Defaults to 0, so a null book still formats the days line with 0 and takes the light
        // gray colour.
        int bookVersionBookInfoVoBorrowedDays = 0;
        boolean bookVersionBookInfoVoBorrowedDaysGt30 = false;
        final com.brarevio.book.presenter.BookTurnBackPresenter handler = this.handler;
        // readFields
        final com.brarevio.book.model.BookVo book = this.book;


        // readFields
        if ((dirtyFlags & 0x6L) != 0) {

            // readFields
            if (book != null) {
                // read book.image
                bookImage = book.getImage();
                // read book.title
                bookTitle = book.getTitle();
                // read book.availAuthor
                bookAuthor = book.getAvailAuthor();
                // read book.borrowedDays
                bookVersionBookInfoVoBorrowedDays = book.getBorrowedDays();
            }


            // Formats with the day count as the argument; for example, 12 borrowed days passes 12
            // into book_borrow_days_format.
            daysTextAndroidStringBookBorrowDaysFormat = this.daysText.getResources().getString(R.string.book_borrow_days_format, bookVersionBookInfoVoBorrowedDays);
            // read book.borrowedDays > 30
            bookVersionBookInfoVoBorrowedDaysGt30 = (bookVersionBookInfoVoBorrowedDays) > (30);
            // The comparison is strictly greater than 30: 31 days picks book_borrow_much_time,
            // while exactly 30 stays light gray.
            if ((dirtyFlags & 0x6L) != 0) {
                if (bookVersionBookInfoVoBorrowedDaysGt30) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read book.borrowedDays > 30 ? @color/book_borrow_much_time : @color/uw_text_color_gray_light
            daysTextAndroidColorCableAndroidColorUwTextColorGrayLightcable = bookVersionBookInfoVoBorrowedDaysGt30 ? getColorFromResource(this.daysText, R.color.book_borrow_much_time) : getColorFromResource(this.daysText, R.color.uw_text_color_gray_light);
        }
        // builds
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs on a book change or a full invalidation (mask 0x6); setHandler alone gives 0x1
            // & 0x6 == 0 and skips it.
            BookBorrowListFragment.loadCover(this.bookImage, bookImage);
            TextViewBindingAdapter.setText(this.titleText, bookTitle);
            TextViewBindingAdapter.setText(this.authorText, bookAuthor);
            TextViewBindingAdapter.setText(this.daysText, daysTextAndroidStringBookBorrowDaysFormat);
            // The colour is written every time the text is, so a later book with 30 days or fewer
            // goes back to gray.
            this.daysText.setTextColor(daysTextAndroidColorCableAndroidColorUwTextColorGrayLightcable);

        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation; it stays valid across book and handler changes
            // because a reads both fields when it runs.
            this.itemView.setOnClickListener(this.listener);
        }
    }

    @Override
    public final void a(int sourceId, View callbackArg) {
        // localize variables for thread safety
        // book
        final com.brarevio.book.model.BookVo book = this.book;
        // handler
        final com.brarevio.book.presenter.BookTurnBackPresenter handler = this.handler;
        // handler != null
        final boolean handlerJavaLangObjectNull = (handler) != (null);


        // A null handler skips the call; with a handler set, a null book is still passed through.
        if (handlerJavaLangObjectNull) {

            handler.showTurnBackDialog(book);
        }
    }

    public static ItemBookBorrowListBinding bind(View view, DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The root must carry this layout's tag; any other tag, null included, throws.
        if (!"layout/item_book_borrow_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemBookBorrowListBinding(bindingComponent, view);
    }

}
