/*
 * Binds a login-type layout whose codeText, pwdText and popText views send clicks to the LoginView
 * set as its view model. Each listener is a PositionClickListener built with an id, and
 * onItemClick switches on that id, reading this.viewModel at click time. setVariable and
 * setViewModel set dirty bit 1 and request a rebind, while executeBindings attaches the listeners
 * only when bit 2, set by invalidateAll, is present.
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

public class ViewLoginTypeBinding extends ViewLoginTypeBaseBinding  implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;


    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only slots 4 and 5 are found by id; slots 0 to 3 of the six-slot array from mapBindings
        // come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_login_type_code, 4);
        sViewsWithIds.put(R.id.layout_login_type_pwd, 5);
    }


    private final LinearLayout rootLayout;

    private final TextView codeText;

    private final TextView pwdText;


    private final android.view.View.OnClickListener codeClickListener;

    private final View.OnClickListener pwdClickListener;
    private final android.view.View.OnClickListener popClickListener;
    /**
     * Bit 1 marks a new view model and bit 2 a full rebind; -1 counts every bit as pending until
     * the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;;



    public ViewLoginTypeBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }





    private ViewLoginTypeBinding(@NonNull androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // Slot 3 becomes the inherited popText, which is why it is used below without a field of
        // its own here.
        super(component, view, 0
                , (RelativeLayout) objects[4]
                , (RelativeLayout) objects[5]
                , (TextView) objects[3]
        );


        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);

        this.codeText = (TextView) objects[1];
        this.codeText.setTag(null);
        this.pwdText = (TextView) objects[2];
        this.pwdText.setTag(null);
        this.popText.setTag(null);

        setRootTag(view);
        // listeners
        this.pwdClickListener = new PositionClickListener(this, 2);
        // The ids 2, 3 and 1 given to these listeners are the case values in onItemClick, so a
        // change here needs the same change there.
        this.popClickListener = new PositionClickListener(this, 3);

        this.codeClickListener = new PositionClickListener(this, 1);

        // invalidate all;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by bit 2 alone.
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
            // Returns true only for BR.loginType; a non-null value that is not a LoginView throws
            // ClassCastException.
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
            // The flags are copied and zeroed in one locked step, so a bit set by another thread
            // afterwards waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        com.brarevio.user.view.LoginView viewModel = this.viewModel;

        // A bit-1 change needs no work here, since onItemClick reads the view model only when a
        // click happens.
        if ((dirtyFlags & 2L) != 0) {


            this.codeText.setOnClickListener(codeClickListener);
            this.pwdText.setOnClickListener(pwdClickListener);
            this.popText.setOnClickListener(popClickListener);
        }
    }

    @Override
    public final void onItemClick(int viewId,View view) {
        // Case 1 (codeText) calls clearPassword, and cases 2 (pwdText) and 3 (popText) call
        // hideKeyboard; in LoginFragment these enter mode 2 and mode 1. With a null view model or
        // any other id, nothing happens.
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
            case 3:
                com.brarevio.user.view.LoginView viewModel3 = this.viewModel;

                boolean viewModelJavaLangObjectNull3 = false;


                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {


                    viewModel3.hideKeyboard();
                }
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change schedules a rebind.
        return false;
    }

}
