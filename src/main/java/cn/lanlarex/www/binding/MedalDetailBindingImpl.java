/*
 * Shows a medal's name and description and forwards two clicks to a MedalDetailCallback. Setters
 * store the medal or callback, set a dirty bit and request a rebind. executeBindings then reads
 * the bits, copies the text from the medal and, on a full invalidation, attaches the click
 * listeners. Both listeners route through onClick by numeric id, and onClick looks up the current
 * callback at click time.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.medal.callback.MedalDetailCallback;

public class MedalDetailBindingImpl extends MedalDetailBinding implements cn.lanlarex.www.generated.callback.BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the empty-state image is found by id, at slot 5; slots 0 to 4 are filled from the
     * layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView medalName;
    private final android.widget.TextView medalDescription;
    private final android.widget.TextView actionText;
    // listeners
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Both listeners are created once in the constructor and reused; their ids, 1 and 2, pick the
     * branch of onClick that runs.
     */
    private final android.view.View.OnClickListener mCallback34;

    public MedalDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MedalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes emptyImage and slot 1 becomes medalImage, matching the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (cn.lanlarex.www.utils.imageloader.UWImageView) bindings[5]
            , (cn.lanlarex.www.utils.imageloader.UWImageView) bindings[1]
            );
        this.medalImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.medalName = (android.widget.TextView) bindings[2];
        this.medalName.setTag(null);
        this.medalDescription = (android.widget.TextView) bindings[3];
        this.medalDescription.setTag(null);
        this.actionText = (android.widget.TextView) bindings[4];
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 1);
        mCallback34 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 2);
        invalidateAll();
    }
    /**
     * Bits: 0x1 means the medal changed, 0x2 means the callback changed, and 0x4 means a full
     * invalidation.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 22 goes to setMedal and id 43 to setViewModel; other ids are left alone and reported
        // as not set. A value of the wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setMedal((UserMedalVo) variable);
        }
        else if (43 == variableId) {
            setViewModel((MedalDetailCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedal(UserMedalVo Medal) {
        this.mMedal = Medal;
        synchronized(this) {
            // Or-ing keeps any bits already pending, so a medal and a callback set before the next
            // frame are handled in one pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setViewModel(MedalDetailCallback ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        // Setting only the callback changes no view in executeBindings, because the listeners read
        // mViewModel when clicked.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter racing with this pass adds
        // fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.lanlarex.businessbase.user.beans.UserMedalVo medal = mMedal;
        java.lang.String medalMedalDescription = null;
        java.lang.String medalMedalName = null;
        cn.lanlarex.www.ui.medal.callback.MedalDetailCallback viewModel = mViewModel;

        // Mask 0x5 means the medal changed or everything was invalidated. After setMedal alone the
        // flags are 0x1: the text is refreshed, but 0x1 & 0x4 is zero, so the listeners stay as
        // they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null medal both strings stay null, and both text views are set to null
                // text.
                if (medal != null) {
                    // read medal.medalDescription
                    medalMedalDescription = medal.getMedalDescription();
                    // read medal.medalName
                    medalMedalName = medal.getMedalName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.medalImage.setOnClickListener(mCallback33);
            this.actionText.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medalName, medalMedalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medalDescription, medalMedalDescription);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int flag, android.view.View viewClickedOn){
        switch(flag) {
            // Flag 1 belongs to the medal image's listener and calls toggleFlip; flag 2 belongs to
            // actionText and calls onFlipTextClick.
            case 1: { //mCallback33
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.lanlarex.www.ui.medal.callback.MedalDetailCallback viewModel = mViewModel;



                // mViewModel was read once into a local, so the null check and the call see the
                // same object; a null callback makes the click do nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleFlip();
                }
                break;
            }
            case 2: { //mCallback34
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.lanlarex.www.ui.medal.callback.MedalDetailCallback viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFlipTextClick();
                }
                break;
            }
        }
    }
}
