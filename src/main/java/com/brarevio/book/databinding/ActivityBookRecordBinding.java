package com.brarevio.book.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarevio.book.BR;
import com.brarevio.book.R;
import com.brarevio.book.listener.ItemClickListener;
import com.brarevio.book.model.MapCityVo;
import com.brarevio.book.model.MapWorkstageVo;
import com.brarevio.book.presenter.RecordPresenter;
import com.brarevio.book.view.RecordView;
import com.brarevio.book.widget.NumberPicker;

/**
 * Binds the manual record form (activity_book_record). The screen reads the form fields directly;
 * the binding fills city and workstage from the presenter's selection, labels the submit button
 * by book type and routes the cover, city, workstage and submit clicks.
 */
public class ActivityBookRecordBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        sparseViewIds = null;
    }

    @NonNull
    public final EditText author;
    @NonNull
    public final EditText bookName;
    @NonNull
    public final NumberPicker borrowType;
    @NonNull
    public final TextView city;
    @NonNull
    public final EditText isbn;
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final TextView workstage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView imageButton;
    @NonNull
    private final TextView submitButton;
    @Bindable
    protected RecordView view;
    /**
     * book_type of the screen: 2 gives a book, 3 records one.
     */
    @Bindable
    protected int bookType;
    @Bindable
    protected RecordPresenter presenter;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener cityClickListener;
    private final View.OnClickListener workstageClickListener;
    private final View.OnClickListener submitClickListener;
    /**
     * Dirty bits: 0x1 view, 0x2 book type, 0x4 presenter, 0x8 full rebind.
     */
    private long dirtyFlags = -1;

    public ActivityBookRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 root, 1 cover image, 2 cover button, 3 ISBN, 4 name, 5 author, 6 number
        // picker, 7 city, 8 workstage, 9 submit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sparseViewIds));
    }

    private ActivityBookRecordBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qrImage = (ImageView) bindings[1];
        this.qrImage.setTag(null);
        this.imageButton = (TextView) bindings[2];
        this.imageButton.setTag(null);
        this.isbn = (EditText) bindings[3];
        this.isbn.setTag(null);
        this.bookName = (EditText) bindings[4];
        this.bookName.setTag(null);
        this.author = (EditText) bindings[5];
        this.author.setTag(null);
        this.borrowType = (NumberPicker) bindings[6];
        this.borrowType.setTag(null);
        this.city = (TextView) bindings[7];
        this.city.setTag(null);
        this.workstage = (TextView) bindings[8];
        this.workstage.setTag(null);
        this.submitButton = (TextView) bindings[9];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Ids 1 to 4 must match the cases in onItemClick.
        imageClickListener = new ItemClickListener(this, 1);
        cityClickListener = new ItemClickListener(this, 2);
        workstageClickListener = new ItemClickListener(this, 3);
        submitClickListener = new ItemClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        // The presenter is bound under the variable id viewmodel, the book type under type.
        if (BR.view == variableId) {
            setView((RecordView) variable);
        } else if (BR.type == variableId) {
            setBookType((Integer) variable);
        } else if (BR.viewmodel == variableId) {
            setPresenter((RecordPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable RecordView view) {
        // No view reads it; the cover click reads it at click time.
        this.view = view;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    public void setPresenter(@Nullable RecordPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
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
        int bookType = this.bookType;
        RecordPresenter presenter = this.presenter;
        String submitText = null;
        if ((dirtyFlags & 0xaL) != 0) {
            // Type 2 gets the give text; 3 and any other value get the record text.
            submitText = submitButton.getResources()
                    .getString(bookType == 2 ? R.string.book_give_submit : R.string.book_record_ensure);
        }
        String cityText = null;
        String stageText = null;
        // City and workstage start from the presenter's selection when it is set or on a full
        // rebind. Later picks are written by the screen itself.
        if ((dirtyFlags & 0xcL) != 0) {
            MapCityVo city = null;
            MapWorkstageVo workstage = null;
            if (presenter != null) {
                city = presenter.findSelectedCity();
                workstage = presenter.findSelectedWorkstage();
            }
            if (city != null) {
                cityText = city.getName();
            }
            if (workstage != null) {
                stageText = workstage.getStageName();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full rebind.
            this.imageButton.setOnClickListener(imageClickListener);
            this.qrImage.setOnClickListener(imageClickListener);
            this.city.setOnClickListener(cityClickListener);
            this.workstage.setOnClickListener(workstageClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, submitText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.city, cityText);
            TextViewBindingAdapter.setText(this.workstage, stageText);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Each case reads its variable at click time; with it unset, the click is ignored.
        switch (position) {
            case 1: {
                // pick the cover photo
                RecordView recordView = this.view;
                if (recordView != null) {
                    recordView.onAddSuccess();
                }
                break;
            }
            case 2: {
                RecordPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.showCities();
                }
                break;
            }
            case 3: {
                RecordPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.showSelectedCity();
                }
                break;
            }
            case 4: {
                RecordPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.submitRecord();
                }
                break;
            }
        }
    }
}
