/*
 * Connects the real-name form's submit button to the verification presenter through one
 * BindingClickListener, which is created in the constructor and attached on the first full rebind.
 * Setters only store the handlers and set dirty bits. onClick reads statusHandler at tap time, so
 * a presenter set after the listener is attached is still used.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.generated.callback.BindingClickListener;
import cn.lanlarex.www.ui.personal.activity.AttestationNameActivity;
import cn.lanlarex.www.ui.personal.presenter.RealNameVerifyPresenter;

/**
 * Binds activity_attestation_name. Slot 0 is the root and slots 1 to 3 the name input, the id-card
 * input and the submit button, found by id. A tap on submit calls statusHandler.submitRealName(),
 * which reads both inputs back through the screen; with no handler set the tap does nothing. Dirty
 * bits: 0x1 clickHandler, 0x2 statusHandler, 0x4 full rebind.
 */
public class IdentityInfoBinding extends IdentityInfoBindingBase implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name_input, 1);
        sViewsWithIds.put(R.id.id_card_input, 2);
        sViewsWithIds.put(R.id.submit_button, 3);
    }

    @NonNull
    private final View rootLayout;
    @NonNull
    private final View submitButton;
    private final View.OnClickListener submitClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public IdentityInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IdentityInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as idCardInput and slot 1 as nameInput, matching the id table above; no
        // observable fields are watched, hence 0.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (EditText) bindings[1]
        );
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (View) bindings[3];
        setRootTag(root);
        // Created before invalidateAll, so the full rebind it requests has a listener to attach;
        // the 1 is the source id passed back to onClick, which does not read it.
        this.submitClickListener = new BindingClickListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The handlers are set through their setters only.
        return false;
    }

    @Override
    public void setClickHandler(@Nullable AttestationNameActivity clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setStatusHandler(@Nullable RealNameVerifyPresenter statusHandler) {
        this.statusHandler = statusHandler;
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
        // Copies and clears the flags under the lock, so a bit set by a concurrent setter is not
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listener; bits 0x1 and 0x2 on their own change
        // nothing on screen.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read into a local once, so the null check and the call use the same presenter even if a
        // setter runs in between.
        RealNameVerifyPresenter statusHandler = this.statusHandler;
        if (statusHandler != null) {
            statusHandler.submitRealName();
        }
    }
}
