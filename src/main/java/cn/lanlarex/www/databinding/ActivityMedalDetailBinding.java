/*
 * Binds the medal detail layout to a UserMedalVo and a MedalDetailPresenter: the medal's name and
 * description fill two TextViews, while the medal image and the action text pass clicks to the
 * presenter. Each setter stores its value, ORs a dirty bit and requests a rebind; executeBindings
 * takes and clears the bits under the lock and refreshes only what they cover. Bit 0x1 is the
 * medal, 0x2 the presenter and 0x4 the full pass from invalidateAll, so text is redrawn when 0x1
 * or 0x4 is set and listeners are attached on 0x4 only. The presenter is read at click time.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.medal.presenter.MedalDetailPresenter;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ActivityMedalDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The empty-state image is found by id in slot 5; slots 0 to 4 hold the root and the four
        // bound views.
        viewsWithIds.put(R.id.iv_empty, 5);
    }
    public final UWImageView ivEmpty;
    private MedalDetailPresenter presenter;
    public final UWImageView medalImage;
    private final LinearLayout rootLayout;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView tvAction;
    private final View.OnClickListener firstClickListener;
    private UserMedalVo medal;
    private final View.OnClickListener secondClickListener;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public ActivityMedalDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, the medal image, two text views, the action text and the
        // empty-state image.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.ivEmpty = (UWImageView) bindings[5];
        this.medalImage = (UWImageView) bindings[1];
        this.medalImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAction = (TextView) bindings[4];
        this.tvAction.setTag(null);
        setRootTag(root);
        // Id 1 routes clicks to onMedalClick and id 2 to onActionClick through
        // _internalCallbackOnClick.
        this.firstClickListener = new OnClickListener(this, 1);
        this.secondClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 21 routes to setMedal and 46 to setPresenter; any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (21 == variableId) {
            setMedal((UserMedalVo) variable);
        }
        else if (46 == variableId) {
            setPresenter((MedalDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMedal(UserMedalVo Medal) {
        this.medal = Medal;
        synchronized(this) {
            // Bit 0x1 makes the next pass read the medal's name and description again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setPresenter(MedalDetailPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x2 requests a rebind, but no branch of executeBindings tests it, because the
            // presenter is only read when a view is clicked.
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
        final MedalDetailPresenter presenter = this.presenter;
        java.lang.String medalMedalName = null;
        java.lang.String medalMedalDescription = null;

        // Mask 0x5 is the medal bit 0x1 plus the full-pass bit 0x4. With a null medal both strings
        // stay null and are still written below, which clears the two texts.
        if ((dirtyFlags & 0x5L) != 0) {

                if (medal != null) {
                    // read medal.medalName
                    medalMedalName = medal.getMedalName();
                    // read medal.medalDescription
                    medalMedalDescription = medal.getMedalDescription();
                }
        }
        // The listeners are final objects, so attaching them on the full pass alone keeps them in
        // place for every later pass.
        if ((dirtyFlags & 0x4L) != 0) {
                    this.medalImage.setOnClickListener(this.firstClickListener);
                    this.tvAction.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText compares with the current text and skips a write that
            // would not change it.
            TextViewBindingAdapter.setText(this.mboundView2, medalMedalName);
            TextViewBindingAdapter.setText(this.mboundView3, medalMedalDescription);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final MedalDetailPresenter presenter1 = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {

                // A click while no presenter is set is dropped.
                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter1.onMedalClick();
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter1.onActionClick();
                }
                break;
            }
        }
    }
    public static ActivityMedalDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws before
        // mapping.
        if (!"layout/activity_medal_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMedalDetailBinding(bindingComponent, view);
    }
}
