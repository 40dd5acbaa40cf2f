/*
 * Wraps the verification-code layout. The constructor maps eight views by id into public fields
 * that the screen fills and reads, executeBindings attaches two click listeners tagged with
 * positions, and onItemClick forwards each click to the presenter set through setPresenter. The
 * only shared state is mDirtyFlags, guarded by the binding's lock: setPresenter ORs in a bit and
 * asks for a rebind, and the next pass takes and clears all bits. The constructor's closing
 * invalidateAll makes sure the first pass attaches the listeners.
 */
package com.brarevio.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.user.R;
import com.brarevio.user.listener.PositionClickListener;
import com.brarevio.user.presenter.VerifyCodePresenter;
import com.galnenia.urworkzkingutils.widget.verificationcode.VerificationCodeInputView;

/**
 * Binds fragment_verify. Views are found by id. Clicks: "confirm" submits the entered code and the
 * voice code action asks for the code by voice call; resending is wired by the screen itself.
 */
public class FragmentVerifyBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No included layouts; every mapped view sits directly in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 follow the root in slot 0, so mapBindings is asked for nine slots.
        sViewsWithIds.put(R.id.type_hint, 1);
        sViewsWithIds.put(R.id.tv_mobile, 2);
        sViewsWithIds.put(R.id.code_input, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
        sViewsWithIds.put(R.id.voice_code_layout, 5);
        sViewsWithIds.put(R.id.tv_voice_code, 6);
        sViewsWithIds.put(R.id.voice_code_action, 7);
        // tvResend is mapped here but gets no listener in executeBindings.
        sViewsWithIds.put(R.id.tv_resend, 8);
    }

    @NonNull
    public final TextView typeHint;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final VerificationCodeInputView codeInput;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final LinearLayout voiceCodeLayout;
    @NonNull
    public final TextView tvVoiceCode;
    @NonNull
    public final TextView voiceCodeAction;
    @NonNull
    public final TextView tvResend;
    @NonNull
    private final View rootLayout;
    @Nullable
    private VerifyCodePresenter presenter;
    /**
     * Source ids 1 and 2 tie these listeners to the confirm button and the voice code action in
     * onItemClick.
     */
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener voiceCodeClickListener;
    /**
     * Dirty bits: 0x1 presenter, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (View) bindings[0];
        // Clears the tag that mapBindings read; setRootTag then ties the root to this binding.
        this.rootLayout.setTag(null);
        this.typeHint = (TextView) bindings[1];
        this.tvMobile = (TextView) bindings[2];
        this.codeInput = (VerificationCodeInputView) bindings[3];
        this.btnConfirm = (TextView) bindings[4];
        this.voiceCodeLayout = (LinearLayout) bindings[5];
        this.tvVoiceCode = (TextView) bindings[6];
        this.voiceCodeAction = (TextView) bindings[7];
        this.tvResend = (TextView) bindings[8];
        setRootTag(root);
        this.confirmClickListener = new PositionClickListener(this, 1);
        this.voiceCodeClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x2 bit attaches the listeners. This assignment sets it and overwrites a
            // pending presenter bit.
            mDirtyFlags = 0x2L;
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

    public void setPresenter(@Nullable VerifyCodePresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // executeBindings never reads the 0x1 bit, so the pass only clears it. The new
            // presenter is used from the next click, because onItemClick reads the field then.
            mDirtyFlags |= 0x1L;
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
            // Copying and zeroing under the lock keeps a setter that runs during the pass from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The handlers read the variables when a click happens, so they are attached once.
            this.btnConfirm.setOnClickListener(confirmClickListener);
            this.voiceCodeAction.setOnClickListener(voiceCodeClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // A click with the target variable unset does nothing.
        switch (sourceId) {
            // Id 1 comes from btnConfirm's listener and calls the presenter's submit.
            case 1: {
                VerifyCodePresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.submit();
                }
                break;
            }
            // Id 2 comes from the voice code action's listener and calls the presenter's sendCode.
            case 2: {
                VerifyCodePresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.sendCode();
                }
                break;
            }
        }
    }
}
