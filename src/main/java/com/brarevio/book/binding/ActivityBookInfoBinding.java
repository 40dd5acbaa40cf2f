/*
 * Binds the book detail screen: cover image, title, author, city and workstage texts, an action
 * button and an included head binding. setVariable routes four variables; type, presenter and book
 * each set a dirty bit and request a rebind, while handler is only stored. executeBindings uses
 * the bits to pick which groups to refresh: the book texts and cover (0x8), the action label from
 * type (0x2) and the three click listeners (full invalidation, 0x10). Method a reads presenter
 * when it runs and, by source id, calls loadCities, loadCityByBook or submit.
 */
package com.brarevio.book.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.databinding.HeadAllLayoutBinding;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.book.callback.BookView;
import com.brarevio.book.fragment.BookBorrowListFragment;
import com.brarevio.book.model.BookVo;
import com.brarevio.book.presenter.BookPresenter;

public class ActivityBookInfoBinding extends ViewDataBinding implements
        android.databinding.b.a.a_2.a_3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: indices 0 to 6 are the views cast in the constructor, and 7 is the
        // head_all_layout include placed inside the root at index 0; no views are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"head_all_layout"},
                new int[]{7},
                new int[]{R.layout.head_all_layout});
        sViewsWithIds = null;
    }

    public final UWImageView bookImage;
    public final TextView actionButton;
    private final HeadAllLayoutBinding headAll;
    private final LinearLayout infoLayout;
    private final TextView authorView;
    public final TextView titleText;
    public final TextView cityText;
    public final TextView workstageText;
    private final View.OnClickListener buttonListener;
    private final View.OnClickListener cityListener;
    private final View.OnClickListener workstageListener;
    private Integer type;
    private BookPresenter presenter;
    private BookVo book;
    private BookView handler;
    /**
     * Starts with every bit set. Bits are 0x2 for type, 0x4 for presenter, 0x8 for book and 0x10
     * for a full invalidation; no setter uses 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityBookInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots: nothing is watched, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bookImage = (UWImageView) bindings[1];
        this.bookImage.setTag(null);
        this.actionButton = (TextView) bindings[6];
        this.actionButton.setTag(null);
        this.headAll = (HeadAllLayoutBinding) bindings[7];
        setContainedBinding(this.headAll);
        this.infoLayout = (LinearLayout) bindings[0];
        this.infoLayout.setTag(null);
        this.authorView = (TextView) bindings[3];
        this.authorView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.cityText = (TextView) bindings[4];
        this.cityText.setTag(null);
        this.workstageText = (TextView) bindings[5];
        this.workstageText.setTag(null);
        setRootTag(root);
        // listeners
        this.buttonListener = new android.databinding.b.a.a_2(this, 3);
        this.workstageListener = new android.databinding.b.a.a_2(this, 2);
        this.cityListener = new android.databinding.b.a.a_2(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone triggers the listener wiring, and it falls inside both masks 0x12 and
            // 0x18, so one full pass refreshes every view.
            mDirtyFlags = 0x10;
        }
        this.headAll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headAll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes by id: 46 to handler, 38 to type, 48 to presenter and 2 to book; an unknown id
        // changes nothing and returns false.
        if (46 == variableId) {
            setHandler((BookView) variable);
        } else if (38 == variableId) {
            setType((Integer) variable);
        } else if (48 == variableId) {
            setPresenter((BookPresenter) variable);
        } else if (2 == variableId) {
            setBook((BookVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(BookView Handler) {
        // Stores the value only, with no dirty bit and no rebind; executeBindings never reads
        // handler, so setting it changes no view.
        this.handler = Handler;
    }

    public void setType(Integer Type) {
        this.type = Type;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setPresenter(BookPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // The presenter bit is set, but no mask in executeBindings includes 0x4; a reads
            // presenter directly, so a new presenter works without a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setBook(BookVo Book) {
        this.book = Book;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public BookVo getBook() {
        return this.book;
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
        final java.lang.Integer type = this.type;
        final com.brarevio.book.presenter.BookPresenter presenter = this.presenter;
        final com.brarevio.book.model.BookVo book = this.book;
        // The display strings start as null, so a null book leaves them null for the setters
        // further down.
        java.lang.String bookImage = null;
        java.lang.String bookTitle = null;
        java.lang.String bookAuthor = null;
        java.lang.String bookCity = null;
        java.lang.String actionTitle = null;
        java.lang.String bookWorkstage = null;


        // readFields
        if ((dirtyFlags & 0x12L) != 0) {

            // type 0 borrows a book, any other value donates one
            final boolean typeInt0 = DynamicUtil.safeUnbox(type) == 0;
            // borrow
            if (typeInt0) {
                dirtyFlags |= 0x40L;

                // give
            } else {
                dirtyFlags |= 0x20L;

            }

            // borrow
            if (typeInt0) {
                // Mask 0x12 covers a type change or a full invalidation. For example, setType(1)
                // sets 0x2; 0x2 & 0x12 is non-zero, and 1 is not 0, so the label becomes
                // book_give_submit. A null type unboxes to 0 and gives book_borrow_ensure.
                actionTitle = this.actionButton.getResources().getString(R.string.book_borrow_ensure);

                // give
            } else {
                actionTitle = this.actionButton.getResources().getString(R.string.book_give_submit);

            }
        }
        // readFields
        if ((dirtyFlags & 0x18L) != 0) {

            // readFields
            if (book != null) {
                // read book.city
                bookCity = book.getCity();
                // read book.image
                bookImage = book.getImage();
                // read book.title
                bookTitle = book.getTitle();
                // read book.availAuthor
                bookAuthor = book.getAvailAuthor();
                // read book.workstageName
                bookWorkstage = book.getWorkstageName();
            }
        }
        // builds
        if ((dirtyFlags & 0x18L) != 0) {

            // This group runs on 0x8 or 0x10 (mask 0x18). setType(1) alone gives 0x2 & 0x18 == 0,
            // so the cover and texts are left untouched; a null book passes null to every setter
            // here.
            BookBorrowListFragment.loadCover(this.bookImage, bookImage);
            TextViewBindingAdapter.setText(this.authorView, bookAuthor);
            TextViewBindingAdapter.setText(this.titleText, bookTitle);
            TextViewBindingAdapter.setText(this.cityText, bookCity);
            TextViewBindingAdapter.setText(this.workstageText, bookWorkstage);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full invalidation and then stay in place, because
            // presenter is looked up when a runs.
            this.actionButton.setOnClickListener(this.buttonListener);
            this.cityText.setOnClickListener(this.cityListener);
            this.workstageText.setOnClickListener(this.workstageListener);

        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Applied only when type changes or on a full invalidation, using the label chosen
            // above; otherwise actionTitle is still null and is not written.
            TextViewBindingAdapter.setText(this.actionButton, actionTitle);
        }
        // executeBindingsOn
        executeBindingsOn(headAll);
    }

    @Override
    public final void a(int sourceId, View callbackArg) {
        // localize variables for thread safety
        final com.brarevio.book.presenter.BookPresenter presenter;
        // Each case reads presenter afresh and skips the call if it is null; an id outside 1 to 3
        // does nothing.
        switch (sourceId) {
            case 1: {
                // presenter
                presenter = this.presenter;
                // presenter != null
                boolean presenter1JavaLangObjectNull = (presenter) != (null);
                if (presenter1JavaLangObjectNull) {

                    presenter.loadCities();
                }
                break;
            }
            case 2: {
                // presenter
                presenter = this.presenter;
                // presenter != null
                boolean presenter1JavaLangObjectNull = (presenter) != (null);
                if (presenter1JavaLangObjectNull) {

                    presenter.loadCityByBook();
                }
                break;
            }
            case 3: {
                // presenter
                presenter = this.presenter;
                // presenter != null
                boolean presenter2JavaLangObjectNull = (presenter) != (null);
                if (presenter2JavaLangObjectNull) {

                    presenter.submit();
                }
                break;
            }
        }
    }

    public static ActivityBookInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The root must carry this layout's tag; any other tag, null included, throws.
        if (!"layout/activity_book_info_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityBookInfoBinding(bindingComponent, view);
    }

}
