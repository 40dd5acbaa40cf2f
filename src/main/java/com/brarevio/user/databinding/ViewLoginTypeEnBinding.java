/*
 * Binds a second login-type switcher layout. codeText and pwdText send clicks through
 * PositionClickListener ids 1 and 2 to the bound LoginView, while popText is only mapped and gets
 * no listener. setViewModel marks dirty bit 1 and requests a rebind, and executeBindings attaches
 * the two listeners only when bit 2 from invalidateAll is set.
 */
package com.brarevio.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarevio.user.BR;
import com.brarevio.user.R;
import com.brarevio.user.listener.PositionClickListener;

public class ViewLoginTypeEnBinding extends ViewLoginTypeBaseBinding  implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;


    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Here all three base-class views are found by id, in slots 3 to 5; slots 0 to 2 come from
        // tagged views.
        sViewsWithIds.put(R.id.layout_login_type_code, 3);
        sViewsWithIds.put(R.id.layout_login_type_pwd, 4);
        sViewsWithIds.put(R.id.tv_pop, 5);
    }


    private final LinearLayout rootLayout;

    private final TextView codeText;

    private final TextView pwdText;


    private final View.OnClickListener codeClickListener;

    private final android.view.View.OnClickListener pwdClickListener;
    /**
     * Starts at -1 so every bit counts as pending; bit 1 means a new view model and bit 2 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;;



    public ViewLoginTypeEnBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }






    private ViewLoginTypeEnBinding(@NonNull androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // popText comes from slot 5 by id, so unlike in ViewLoginTypeBinding no tag is cleared on
        // it.
        super(component, view, 0
                , (RelativeLayout) objects[3]
                , (RelativeLayout) objects[4]
                , (TextView) objects[5]
        );


        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.codeText = (TextView) objects[1];
        this.codeText.setTag(null);
        this.pwdText = (TextView) objects[2];
        this.pwdText.setTag(null);

        setRootTag(view);
        // listeners
        this.codeClickListener = new PositionClickListener(this, 1);
        // Ids 1 and 2 must match the cases in onItemClick.
        this.pwdClickListener = new PositionClickListener(this, 2);
        // invalidate all;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with bit 2 rather than ORing it in.
            mDirtyFlags = 2l;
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
        boolean variableSet = true;
        if (variableId == BR.loginType) {
            // Only BR.loginType is accepted; other ids return false without touching the view
            // model.
            setViewModel((com.brarevio.user.view.LoginView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brarevio.user.view.LoginView viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.loginType);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a bit from a concurrent
            // setViewModel is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        com.brarevio.user.view.LoginView viewModel = this.viewModel;

        // Listeners are attached only on a full rebind; a new view model needs nothing here
        // because clicks read this.viewModel when they happen.
        if ((dirtyFlags & 2L) != 0) {


            this.codeText.setOnClickListener(codeClickListener);
            this.pwdText.setOnClickListener(pwdClickListener);
        }
    }

    @Override
    public final void onItemClick(int viewId,View view) {
        // Case 1 (codeText) calls clearPassword and case 2 (pwdText) calls hideKeyboard, which
        // switch LoginFragment to mode 2 and mode 1; a null view model makes either case a no-op.
        switch (viewId) {
            case 1:
                com.brarevio.user.view.LoginView viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearPassword();
                }
                break;
            case 2:
                com.brarevio.user.view.LoginView viewModel2 = this.viewModel;

                boolean viewModelJavaLangObjectNull2 = false;


                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel2.hideKeyboard();
                }
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so every change reports false.
        return false;
    }

}
