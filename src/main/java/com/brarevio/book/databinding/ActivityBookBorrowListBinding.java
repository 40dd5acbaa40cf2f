/*
 * Binds the borrowed-list screen: it finds the root, content, head and fragment views and sends a
 * click on the content layout to the presenter's openReturnScanner. State lives in the dirtyFlags
 * bit mask: setPresenter sets 0x1, invalidateAll sets 0x2, and executeBindings takes and clears
 * the mask under the object lock. Only the 0x2 bit changes any view, so the click listener is
 * attached once per full invalidation, and the presenter is read when the click happens.
 */
package com.brarevio.book.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.book.BR;
import com.brarevio.book.R;
import com.brarevio.book.listener.ItemClickListener;
import com.brarevio.book.view.SimpleCallback;

public class ActivityBookBorrowListBinding extends AbstractBookBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts emptyBindingInclude;
    @Nullable
    private static final SparseIntArray sparseViewIds;

    static {
        emptyBindingInclude = null;
        // Views listed here fill fixed slots: the head layout goes to 2 and the fragment container
        // to 3, while slots 0 and 1 hold the root and the content layout.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.head_layout, 2);
        sparseViewIds.put(R.id.fragment_content, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long dirtyFlags = -1;

    public ActivityBookBorrowListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, emptyBindingInclude, sparseViewIds));
    }

    private ActivityBookBorrowListBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Slot order must follow AbstractBookBinding's constructor: fragment container, then head
        // layout, then content layout.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (View) bindings[2]
                , (LinearLayout) bindings[1]
        );
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The 1 is the id passed back to onItemClick; this binding ignores it because only one
        // view responds to clicks.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // BR.view carries the SimpleCallback presenter. Any other id returns false, so the caller
        // knows the variable was not handled.
        if (BR.view == variableId) {
            setPresenter((SimpleCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SimpleCallback presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies BR.view, the same id setVariable accepts, so observers of that variable see the
        // change.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SimpleCallback viewPresenter = presenter;
        // Only full invalidation attaches the listener. Setting the presenter alone changes no
        // view, because the listener reads the presenter when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        SimpleCallback presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);

        // With no presenter the click is ignored.
        if (presenterJavaLangObjectNull) {
            presenter.openReturnScanner();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

}
