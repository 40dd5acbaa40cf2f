/*
 * Binds the book detail screen, where the count value chooses what the screen shows. The count
 * sets the submit button text and decides whether the count picker or the city and workstage rows
 * are visible. Setters mark bits in dirtyFlags (0x1 book, 0x4 count, 0x8 presenter, 0x10 full
 * invalidation) and request a rebind. executeBindings then takes and clears the mask and refreshes
 * only the views whose bits are set. City and workstage names are asked of the presenter at bind
 * time, and the three click listeners send clicks back through onItemClick to the presenter.
 */
package com.brarevio.book.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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
import com.brarevio.book.model.MapCityVo;
import com.brarevio.book.model.MapWorkstageVo;
import com.brarevio.book.presenter.BorrowPresenter;
import com.brarevio.book.view.BorrowView;
import com.brarevio.book.widget.NumberPicker;

public class ActivityBookInfoBinding extends AbstractBookInfoBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        sparseViewIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView author;
    @NonNull
    private final TextView numberLabel;
    @NonNull
    private final TextView cityLabel;
    @NonNull
    private final TextView workstageLabel;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener cityClickListener;
    private final View.OnClickListener workstageClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll resets it to 0x10 before any
     * binding runs.
     */
    private long dirtyFlags = -1;

    public ActivityBookInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The eleven slots are: 0 root, 1 cover, 2 title, 3 author, 4 count label, 5 picker, 6 and
        // 7 the city and workstage names, 8 and 9 their labels, and 10 the submit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sparseViewIds));
    }

    private ActivityBookInfoBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (UWImageView) bindings[1]
                , (TextView) bindings[10]
                , (NumberPicker) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        this.bookCover.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.author = (TextView) bindings[3];
        this.author.setTag(null);
        this.numberLabel = (TextView) bindings[4];
        this.numberLabel.setTag(null);
        this.cityLabel = (TextView) bindings[8];
        this.cityLabel.setTag(null);
        this.workstageLabel = (TextView) bindings[9];
        this.workstageLabel.setTag(null);
        this.numberPicker.setTag(null);
        this.titleView.setTag(null);
        this.cityName.setTag(null);
        this.workstageName.setTag(null);
        setRootTag(root);
        // The ids 3, 1 and 2 arrive as position in onItemClick, which switches on them to choose
        // submit, city or workstage handling.
        submitClickListener = new ItemClickListener(this, 3);
        cityClickListener = new ItemClickListener(this, 1);
        workstageClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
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
        if (BR.book == variableId) {
            setBook((BookVo) variable);
        } else if (BR.view == variableId) {
            setView((BorrowView) variable);
        } else if (BR.number == variableId) {
            setNumber((Integer) variable);
        } else if (BR.viewmodel == variableId) {
            setPresenter((BorrowPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBook(@Nullable BookVo book) {
        this.book = book;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable BorrowView view) {
        this.view = view;
    }

    @Override
    public void setNumber(@Nullable Integer number) {
        this.number = number;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.number);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable BorrowPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookVo book = this.book;
        Integer number = this.number;
        BorrowPresenter presenter = this.presenter;
        String bookImage;
        String bookTitle;
        String bookAuthor;
        // Book fields are read when the book bit (0x1) or full invalidation (0x10) is set. A null
        // book yields null strings, which are still passed to the cover, title and author below.
        if ((dirtyFlags & 0x11L) != 0 && book != null) {
            bookImage = book.getImage();
            bookTitle = book.getTitle();
            bookAuthor = book.getAvailAuthor();
        } else {
            bookAuthor = null;
            bookImage = null;
            bookTitle = null;
        }
        boolean isGiveMode = true;
        // 0x14 covers both the count bit and full invalidation.
        long numberDirty = dirtyFlags & 0x14L;
        int numberValue;
        boolean isBorrowMode;
        int recordVisibility;
        int locationVisibility;
        if (numberDirty != 0) {
            // safeUnbox turns null into 0, so an unset count shows the borrow layout.
            numberValue = ViewDataBinding.safeUnbox(number);
            // 0: borrow, 2: give, 3: record with a number
            isBorrowMode = numberValue == 0;
            boolean isRecordMode = numberValue == 3;
            if (numberDirty != 0) {
                // Bits 0x20 to 0x1000 are set only in this local copy. Of these, only 0x800 (count
                // dirty and not borrowing) is read again, to choose the submit text.
                if (isBorrowMode) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (isRecordMode) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: count 3 shows the count label and picker and hides the city and workstage
            // labels; any other value does the opposite.
            recordVisibility = isRecordMode ? View.VISIBLE : View.GONE;
            locationVisibility = isRecordMode ? View.GONE : View.VISIBLE;
        } else {
            numberValue = 0;
            recordVisibility = 0;
            isBorrowMode = false;
            locationVisibility = 0;
        }
        String cityText;
        String stageText;
        // Recomputed only on a presenter change or full invalidation, so a new selection inside
        // the presenter appears only after setPresenter or invalidateAll runs again.
        if ((dirtyFlags & 0x18L) != 0) {
            MapWorkstageVo workstage;
            MapCityVo city;
            if (presenter != null) {
                workstage = presenter.findSelectedWorkstage();
                city = presenter.findSelectedCity();
            } else {
                city = null;
                workstage = null;
            }
            if (workstage != null) {
                stageText = workstage.getStageName();
            } else {
                stageText = null;
            }
            if (city != null) {
                cityText = city.getName();
            } else {
                cityText = null;
            }
        } else {
            cityText = null;
            stageText = null;
        }
        long submitTextDirty = dirtyFlags & 0x800L;
        String submitText;
        // Example: count 2 gives book_give_submit, while count 3 or any other non-zero value gives
        // book_record_ensure.
        if (submitTextDirty != 0) {
            if (numberValue != 2) {
                isGiveMode = false;
            }
            if (submitTextDirty != 0) {
                dirtyFlags |= isGiveMode ? 0x400L : 0x200L;
            }
            submitText = submitButton.getResources()
                    .getString(isGiveMode ? R.string.book_give_submit : R.string.book_record_ensure);
        } else {
            submitText = null;
        }
        long numberBindingsDirty = dirtyFlags & 0x14L;
        // Borrow mode sets book_borrow_ensure. For count 0 the block above was skipped, so the
        // text comes only from here.
        if (numberBindingsDirty != 0) {
            if (isBorrowMode) {
                submitText = submitButton.getResources().getString(R.string.book_borrow_ensure);
            }
        } else {
            submitText = null;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            BookListFragment.loadBookCover(this.bookCover, bookImage);
            TextViewBindingAdapter.setText(this.author, bookAuthor);
            TextViewBindingAdapter.setText(this.titleView, bookTitle);
        }
        // Listeners are attached only on full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
            this.cityName.setOnClickListener(cityClickListener);
            this.workstageName.setOnClickListener(workstageClickListener);
        }
        // The submit text and the visibilities are applied under the same bits they were computed
        // with, so one count change updates all of them in one pass.
        if (numberBindingsDirty != 0) {
            TextViewBindingAdapter.setText(this.submitButton, submitText);
            this.numberLabel.setVisibility(recordVisibility);
            this.cityLabel.setVisibility(locationVisibility);
            this.workstageLabel.setVisibility(locationVisibility);
            this.numberPicker.setVisibility(recordVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.cityName, cityText);
            TextViewBindingAdapter.setText(this.workstageName, stageText);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // With a null presenter, every click is ignored.
        switch (position) {
            case 1: {
                BorrowPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.showCities();
                }
                break;
            }
            // A click on the workstage name calls showSelectedCity.
            case 2: {
                BorrowPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.showSelectedCity();
                }
                break;
            }
            case 3: {
                BorrowPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.submit();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

}
