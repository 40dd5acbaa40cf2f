/*
 * Binds the find-password screen directly on ViewDataBinding, without a separate base class, so
 * the four widget fields are assigned here from the mapped slots. Two variables, a PhoneInputView
 * and a FindPwdPresenter, are stored by their setters and read only when a click arrives. Three
 * PositionClickListener instances with source ids 1 to 3 route the country code, clear and next
 * clicks back into onItemClick. The listeners are attached in the first binding pass, which the
 * constructor schedules through invalidateAll.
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
import com.brarevio.user.presenter.FindPwdPresenter;
import com.brarevio.user.view.PhoneInputView;

/**
 * Binds fragment_find_pwd. Views are found by id. Clicks: the country code opens the picker, the
 * clear icon clears the input through the screen, and "next" sends the recovery code.
 */
public class FragmentFindPwdBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All four views are found by id into slots 1 to 4; with the root in slot 0, mapBindings
        // gets a size of 5.
        sViewsWithIds.put(R.id.mobile_edit, 1);
        sViewsWithIds.put(R.id.clear_view, 2);
        sViewsWithIds.put(R.id.country_code_view, 3);
        sViewsWithIds.put(R.id.next_button, 4);
    }

    @NonNull
    public final EditText mobileEdit;
    @NonNull
    public final ImageView clearView;
    @NonNull
    public final TextView countryCodeView;
    @NonNull
    public final TextView nextButton;
    @NonNull
    private final View rootLayout;
    /**
     * Either variable may stay null; each click case checks its own target before calling it.
     */
    @Nullable
    private PhoneInputView view;
    @Nullable
    private FindPwdPresenter presenter;
    /**
     * Click source ids (1 country code, 2 clear, 3 next) are separate from the view slots (3, 2, 4
     * respectively).
     */
    private final View.OnClickListener countryCodeClickListener;
    private final View.OnClickListener clearClickListener;
    private final View.OnClickListener nextClickListener;
    /**
     * Dirty bits: 0x1 view, 0x2 presenter, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentFindPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The base gets zero observable fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileEdit = (EditText) bindings[1];
        this.clearView = (ImageView) bindings[2];
        this.countryCodeView = (TextView) bindings[3];
        this.nextButton = (TextView) bindings[4];
        setRootTag(root);
        // The listeners are created before invalidateAll, so the pass it schedules has them to
        // attach.
        this.countryCodeClickListener = new PositionClickListener(this, 1);
        this.clearClickListener = new PositionClickListener(this, 2);
        this.nextClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; the variable bits 0x1 and 0x2 are never tested in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, when the flags are -1, until a pass clears them.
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

    public void setView(@Nullable PhoneInputView view) {
        this.view = view;
        synchronized (this) {
            // Flags a pass that attaches nothing, because only 0x4 is acted on; the new view takes
            // effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setPresenter(@Nullable FindPwdPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Same as setView: the new presenter is used from the next click on, without any view
            // being updated.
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
            dirtyFlags = mDirtyFlags;
            // Copying and resetting under the lock means a setter running meanwhile sets its bit
            // for the following pass instead of having it cleared unseen.
            mDirtyFlags = 0;
        }
        // For example, after setPresenter alone the flags are 0x2, and 0x2 & 0x4 is 0, so the
        // listeners already attached are left as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            // The handlers read the variables when a click happens, so they are attached once.
            this.countryCodeView.setOnClickListener(countryCodeClickListener);
            this.clearView.setOnClickListener(clearClickListener);
            this.nextButton.setOnClickListener(nextClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // A click with the target variable unset does nothing.
        switch (sourceId) {
            case 1: {
                // Each case reads its field into a local, so the null check and the call see the
                // same object.
                FindPwdPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.openCountryCodePicker();
                }
                break;
            }
            // The clear click goes to the view, not the presenter, so it works even when no
            // presenter has been set.
            case 2: {
                PhoneInputView view = this.view;
                if (view != null) {
                    view.clearInput();
                }
                break;
            }
            // Source 3 belongs to the next button, even though that button is in slot 4.
            case 3: {
                FindPwdPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.sendFindPwdCode();
                }
                break;
            }
        }
    }
}
