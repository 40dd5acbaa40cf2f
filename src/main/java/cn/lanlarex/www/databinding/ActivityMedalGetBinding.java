/*
 * Binds the medal award layout to a UserMedalVo and a MedalGetPresenter: the medal's message fills
 * one TextView, a second TextView passes clicks to onActionClick and the close image to
 * onCloseClick. Each setter stores its value, ORs a dirty bit and requests a rebind;
 * executeBindings takes the bits out under the lock, applies the message when the medal bit 0x1 or
 * the full-pass bit 0x4 is set, and attaches listeners on 0x4 only. The presenter is looked up at
 * click time, so it may be set after the listeners are in place.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.medal.presenter.MedalGetPresenter;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ActivityMedalGetBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Only the medal image is found by id, in slot 4; slots 0 to 3 hold the root, the two text
        // views and the close image.
        viewsWithIds.put(R.id.iv_medal, 4);
    }
    public final ImageView closeImage;
    public final UWImageView ivMedal;
    private MedalGetPresenter presenter;
    private final FrameLayout rootLayout;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final View.OnClickListener firstClickListener;
    private UserMedalVo medal;
    private final View.OnClickListener secondClickListener;
    private long dirtyFlags = -1;

    public ActivityMedalGetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root, message text, action text, close image and medal image.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        // closeImage is public but still bound to a listener, so its tag is cleared like those of
        // the private bound views.
        this.closeImage = (ImageView) bindings[3];
        this.closeImage.setTag(null);
        this.ivMedal = (UWImageView) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[2];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Id 1 is later attached to mboundView3 and id 2 to closeImage, so click numbers do not
        // follow field order.
        this.firstClickListener = new OnClickListener(this, 1);
        this.secondClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs; 0x4 alone makes executeBindings refresh the text and
                // attach the listeners.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 21 routes to setMedal and 46 to setPresenter; other ids return false without storing
        // anything.
        if (21 == variableId) {
            setMedal((UserMedalVo) variable);
        }
        else if (46 == variableId) {
            setPresenter((MedalGetPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMedal(UserMedalVo Medal) {
        this.medal = Medal;
        synchronized(this) {
            // Bit 0x1 makes the next pass read the medal's message again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setPresenter(MedalGetPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x2 requests a rebind, but no branch of executeBindings tests it; the presenter
            // is only read inside the click callback.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final UserMedalVo medal = this.medal;
        final MedalGetPresenter presenter = this.presenter;
        java.lang.String medalMedalMessage = null;

        // Mask 0x5 is the medal bit 0x1 plus the full-pass bit 0x4. With a null medal the message
        // stays null and is still written below, clearing the text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (medal != null) {
                    // read medal.medalMessage
                    medalMedalMessage = medal.getMedalMessage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    // The close image gets id 2 and the action text id 1, matching the cases in
                    // _internalCallbackOnClick: 1 calls onActionClick, 2 calls onCloseClick.
                    this.closeImage.setOnClickListener(this.secondClickListener);
                    this.mboundView3.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, medalMedalMessage);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final MedalGetPresenter presenter1 = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {

                // A click while no presenter is set does nothing.
                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter1.onActionClick();
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter1.onCloseClick();
                }
                break;
            }
        }
    }
    public static ActivityMedalGetBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout, or binding stops with an exception.
        if (!"layout/activity_medal_get_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMedalGetBinding(bindingComponent, view);
    }
}
