/*
 * Wires the welcome screen's close and login views to a LoginEntryPresenter through two
 * PositionClickListener instances. Each listener carries its own source id and routes its click
 * back into onItemClick. The listeners are attached once, in the first binding pass after the
 * constructor's invalidateAll. setPresenter only stores the presenter and flags a pass that
 * changes no view, because onItemClick reads the field at click time. The constructor has to hand
 * the mapped views to the base in the base's parameter order.
 */
package com.brarevio.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarevio.user.R;
import com.brarevio.user.listener.PositionClickListener;
import com.brarevio.user.presenter.LoginEntryPresenter;

/**
 * Binds activity_welcome_login. The close button (click id 1) calls presenter.exit() and the login
 * button (click id 2) presenter.openLogin(); a click with no presenter set does nothing. Slots: 0
 * root, 1 close, 2 login (binding tags), 3 video and 4 logo (ids). Dirty bits: 0x1 presenter, 0x2
 * full rebind.
 */
public class ActivityWelcomeLoginBindingImpl extends ActivityWelcomeLoginBinding
        implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // With the root in slot 0 and the two tagged views in slots 1 and 2, these ids fill slots
        // 3 and 4, giving mapBindings a size of 5.
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
    }

    @NonNull
    private final ConstraintLayout layoutRoot;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener loginClickListener;
    private long mDirtyFlags = -1L;

    public ActivityWelcomeLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityWelcomeLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: close (slot 1), logo (slot 4), login
        // (slot 2), video (slot 3). Swapping the two ImageView slots would still compile but put
        // the logo into closeView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (VideoView) bindings[3]
        );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // The tagged views have their binding tags cleared once they are mapped.
        this.closeView.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);
        // Both listeners must exist before invalidateAll, because the pass it schedules attaches
        // them.
        this.closeClickListener = new PositionClickListener(this, 1);
        this.loginClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, the bit executeBindings tests before attaching the listeners.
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
        // The presenter is set through setPresenter only; this layout has no BR id of its own.
        return false;
    }

    @Override
    public void setPresenter(@Nullable LoginEntryPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // executeBindings acts only on 0x2, so this bit just keeps a pass pending until the
            // next pass runs.
            mDirtyFlags |= 0x1L;
        }
        // The click handlers read the presenter when a click happens, so no view update is needed.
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
            mDirtyFlags = 0;
        }
        // Runs on the first pass and after any invalidateAll. A pass caused only by setPresenter
        // has flags 0x1, and 0x1 & 0x2 is 0, so the listeners already attached stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeView.setOnClickListener(closeClickListener);
            this.loginButton.setOnClickListener(loginClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Read once into a local, so a concurrent setPresenter(null) cannot slip in between the
        // null check and the call.
        LoginEntryPresenter presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        // Any other source id falls through the switch and does nothing.
        switch (sourceId) {
            case 1:
                presenter.exit();
                break;
            case 2:
                presenter.openLogin();
                break;
        }
    }
}
