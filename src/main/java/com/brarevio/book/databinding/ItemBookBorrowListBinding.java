package com.brarevio.book.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.book.BR;
import com.brarevio.book.R;
import com.brarevio.book.fragment.BookListFragment;
import com.brarevio.book.listener.ItemClickListener;
import com.brarevio.book.model.BookVo;
import com.brarevio.book.presenter.BookTurnbackPresenter;

/**
 * Binds one borrowed book: cover, title, author and days borrowed. The return button passes the
 * row's book to BookTurnbackPresenter.showTurnbackDialog.
 */
public class ItemBookBorrowListBinding extends BookBorrowItemBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        sparseViewIds = new SparseIntArray();
        // The info block has an id but no binding expression, so it takes slot 6.
        sparseViewIds.put(R.id.layout_book_info, 6);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView authorText;
    @NonNull
    private final TextView daysText;
    @NonNull
    private final TextView turnbackButton;
    private final View.OnClickListener turnbackClickListener;
    /**
     * Dirty bits: 0x1 presenter, 0x2 book, 0x4 full rebind. 0x8 and 0x10 only record which colour
     * branch ran.
     */
    private long dirtyFlags = -1;

    public ItemBookBorrowListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 root, 1 cover, 2 title, 3 author, 4 days, 5 return button, 6 info block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseViewIds));
    }

    private ItemBookBorrowListBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (UWImageView) bindings[1]
                , (LinearLayout) bindings[6]
        );
        this.bookImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.authorText = (TextView) bindings[3];
        this.authorText.setTag(null);
        this.daysText = (TextView) bindings[4];
        this.daysText.setTag(null);
        this.turnbackButton = (TextView) bindings[5];
        this.turnbackButton.setTag(null);
        setRootTag(root);
        turnbackClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The presenter is bound under the variable id viewmodel.
        if (BR.viewmodel == variableId) {
            setPresenter((BookTurnbackPresenter) variable);
        } else if (BR.book == variableId) {
            setBook((BookVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable BookTurnbackPresenter presenter) {
        // No view reads the presenter; the click reads it at click time.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setBook(@Nullable BookVo book) {
        this.book = book;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookVo book = this.book;
        String bookImage = null;
        String bookTitle = null;
        String bookAuthor = null;
        int borrowedDays = 0;
        String daysText = null;
        int daysColor = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            if (book != null) {
                bookImage = book.getImage();
                bookTitle = book.getTitle();
                bookAuthor = book.getAvailAuthor();
                borrowedDays = book.getBorrowedDays();
            }
            // A null book leaves the day count at 0, so the text shows the format filled with 0.
            daysText = this.daysText.getResources().getString(R.string.book_borrow_days_format, borrowedDays);
            // More than 30 days switches the colour: 31 gets book_borrow_much_time, 30 keeps
            // uw_text_color_gray_light.
            boolean borrowedDaysGt30 = borrowedDays > 30;
            if (borrowedDaysGt30) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            daysColor = borrowedDaysGt30 ? getColorFromResource(this.daysText, R.color.book_borrow_much_time)
                    : getColorFromResource(this.daysText, R.color.uw_text_color_gray_light);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BookListFragment.loadBookCover(this.bookImage, bookImage);
            TextViewBindingAdapter.setText(this.titleText, bookTitle);
            TextViewBindingAdapter.setText(this.authorText, bookAuthor);
            TextViewBindingAdapter.setText(this.daysText, daysText);
            this.daysText.setTextColor(daysColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is fixed, so it is attached only on a full rebind.
            this.turnbackButton.setOnClickListener(turnbackClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        BookVo book = this.book;
        BookTurnbackPresenter presenter = this.presenter;
        // Without a presenter the click does nothing; the book is passed on as it is.
        if (presenter != null) {
            presenter.showTurnbackDialog(book);
        }
    }
}
