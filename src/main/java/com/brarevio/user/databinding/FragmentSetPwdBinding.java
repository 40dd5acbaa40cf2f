/*
 * Wraps the set-password layout. The constructor maps four views by id into public fields,
 * executeBindings attaches three click listeners tagged with positions, and onItemClick routes
 * each click to the screen or the presenter given through setView and setPresenter. The only
 * shared state is mDirtyFlags, guarded by the binding's own lock: setters OR in a bit and request
 * a rebind, and the next executeBindings pass takes and clears every bit at once. The constructor
 * ends with invalidateAll, so the first pass attaches the listeners whether or not the variables
 * are set yet.
 */
package com.brarevio.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.user.R;
import com.brarevio.user.listener.PositionClickListener;
import com.brarevio.user.presenter.SetPwdPresenter;
import com.brarevio.user.view.ResetPwdView;

/**
 * Binds fragment_set_pwd (its English variant is FragmentSetPwdEnBinding). Views are found by id.
 * Clicks: the eye toggles the password through the screen, "submit" sets the password and "skip"
 * leaves without one.
 */
public class FragmentSetPwdBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings walks only the plain views of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array, and slot 0 is the root, so mapBindings
        // is asked for five slots.
        sViewsWithIds.put(R.id.password_edit, 1);
        sViewsWithIds.put(R.id.toggle_pwd_view, 2);
        sViewsWithIds.put(R.id.submit_button, 3);
        sViewsWithIds.put(R.id.skip_view, 4);
    }

    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final ImageView togglePwdView;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final TextView skipView;
    @NonNull
    private final View rootLayout;
    @Nullable
    private ResetPwdView view;
    @Nullable
    private SetPwdPresenter presenter;
    /**
     * Built once in the constructor with source ids 1 to 3, which onItemClick switches on.
     */
    private final View.OnClickListener togglePwdClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener skipClickListener;
    /**
     * Dirty bits: 0x1 view, 0x2 presenter, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentSetPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (View) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag below then ties the root
        // to this binding.
        this.rootLayout.setTag(null);
        this.passwordEdit = (EditText) bindings[1];
        this.togglePwdView = (ImageView) bindings[2];
        this.submitButton = (TextView) bindings[3];
        this.skipView = (TextView) bindings[4];
        setRootTag(root);
        this.togglePwdClickListener = new PositionClickListener(this, 1);
        this.submitClickListener = new PositionClickListener(this, 2);
        this.skipClickListener = new PositionClickListener(this, 3);
        // Replaces the initial -1 with just the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending view or presenter bit is dropped;
            // the 0x4 bit is the one that attaches the listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are set through their setters only; none has a BR id in this module.
        return false;
    }

    public void setView(@Nullable ResetPwdView view) {
        this.view = view;
        synchronized (this) {
            // executeBindings reads only the 0x4 bit, so the pass this requests clears the flags
            // without touching any view. The new view takes effect from the next click, because
            // onItemClick reads the field at that moment.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setPresenter(@Nullable SetPwdPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets bits for a later pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The handlers read the variables when a click happens, so they are attached once.
            this.togglePwdView.setOnClickListener(togglePwdClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            this.skipView.setOnClickListener(skipClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // A click with the target variable unset does nothing.
        switch (sourceId) {
            // Source id 1 comes from the eye icon's listener and calls the view's onResetDone.
            case 1: {
                ResetPwdView view = this.view;
                if (view != null) {
                    view.onResetDone();
                }
                break;
            }
            // Ids 2 and 3 come from the submit and skip listeners and go to the presenter's submit
            // and onSkip.
            case 2: {
                SetPwdPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.submit();
                }
                break;
            }
            case 3: {
                SetPwdPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onSkip();
                }
                break;
            }
        }
    }
}
