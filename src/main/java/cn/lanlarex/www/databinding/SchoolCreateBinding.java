/*
 * Binds the school creation form: a logo image and four text fields inside a root layout, with no
 * included layouts and no observed fields. Two plain variables, an ExtraInfoView and an
 * ExtraInfoPresenter, are stored by their setters and read only when a click arrives. The
 * constructor builds five click listeners with callback ids 1 to 5, and its invalidateAll call
 * makes the first binding pass attach them. _internalCallbackOnClick then sends the logo's id to
 * the presenter and the four text fields' ids to the view. Setter calls only mark dirty bits and
 * request a rebind.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.ui.perfect.presenter.ExtraInfoPresenter;
import cn.lanlarex.www.ui.perfect.presenter.ExtraInfoView;

public class SchoolCreateBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Both are null, so all six views are found through their binding tags, with no includes.
     */
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdMap = null;
    private ExtraInfoView extraInfoView;
    private ExtraInfoPresenter extraInfoPresenter;
    /**
     * Bits: 0x1 view set, 0x2 presenter set, 0x4 full refresh. It is -1 until invalidateAll sets
     * 0x4.
     */
    private long dirtyFlags = -1;
    public final TextView tvSchoolName;
    public final TextView tvSchoolAddress;
    public final TextView tvSchoolIntro;
    private final RelativeLayout schoolLayout;
    private final ImageView schoolLogo;
    private final TextView tvSchoolTag;
    private final View.OnClickListener avatarClickListener;
    private final View.OnClickListener introClickListener;
    private final View.OnClickListener addressClickListener;
    private final View.OnClickListener tagClickListener;
    private final View.OnClickListener nameClickListener;

    public SchoolCreateBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 6 slots: root 0, logo 1, tag 2, name 3, intro 4, address 5.
        Object[] objects = mapBindings(bindingComponent, root, 6, bindingIncludes, viewIdMap);
        this.tvSchoolName = (TextView) objects[3];
        this.tvSchoolName.setTag(null);
        this.tvSchoolAddress = (TextView) objects[5];
        this.tvSchoolAddress.setTag(null);
        this.tvSchoolIntro = (TextView) objects[4];
        this.tvSchoolIntro.setTag(null);
        this.schoolLayout = (RelativeLayout) objects[0];
        this.schoolLayout.setTag(null);
        this.schoolLogo = (ImageView) objects[1];
        this.schoolLogo.setTag(null);
        this.tvSchoolTag = (TextView) objects[2];
        this.tvSchoolTag.setTag(null);
        setRootTag(root);
        // The callback id passed here selects the branch in _internalCallbackOnClick
        this.avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Id mapping: 1 logo, 2 tag, 3 name, 4 intro, 5 address.
        this.introClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.addressClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.tagClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.nameClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // The listeners have to exist before this, because the pass it schedules attaches them.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no sub-bindings, resetting this object's own flags is the whole invalidation.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 46 is the view and 47 is the presenter. Other ids return false, and a value of the wrong
        // class throws ClassCastException.
        if (46 == variableId) {
            this.setExtraInfoView((ExtraInfoView) variable);
        } else if (47 == variableId) {
            this.setExtraInfoPresenter((ExtraInfoPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view is not observed. Clicks read this field directly, so a new view takes effect on the
     * next click.
     */
    public void setExtraInfoView(ExtraInfoView extraInfoView) {
        this.extraInfoView = extraInfoView;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    public void setExtraInfoPresenter(ExtraInfoPresenter extraInfoPresenter) {
        this.extraInfoPresenter = extraInfoPresenter;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExtraInfoView extraInfoView = this.extraInfoView;
        ExtraInfoPresenter extraInfoPresenter = this.extraInfoPresenter;
        // Listeners are attached only on the initial (invalidateAll) pass
        if ((dirtyFlags & 0x4) != 0) {
            // Example: a tap on the name field runs callback 3, which calls showError on the view
            // if one is set.
            this.tvSchoolName.setOnClickListener(this.nameClickListener);
            this.tvSchoolAddress.setOnClickListener(this.addressClickListener);
            this.tvSchoolIntro.setOnClickListener(this.introClickListener);
            this.schoolLogo.setOnClickListener(this.avatarClickListener);
            this.tvSchoolTag.setOnClickListener(this.tagClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int _field, View _view) {
        boolean presenterNull;
        boolean viewNull;
        switch (_field) {
            // Each case checks its target for null and then breaks, so a tap before the matching
            // setter runs does nothing.
            case 1:
                presenterNull = this.extraInfoPresenter == null ? false : true;
                if (presenterNull) {
                    this.extraInfoPresenter.onLogoClick();
                }
                break;
            case 2:
                viewNull = this.extraInfoView == null ? false : true;
                if (viewNull) {
                    this.extraInfoView.showLoading();
                }
                break;
            case 3:
                viewNull = this.extraInfoView == null ? false : true;
                if (viewNull) {
                    this.extraInfoView.showError();
                }
                break;
            case 4:
                viewNull = this.extraInfoView == null ? false : true;
                if (viewNull) {
                    this.extraInfoView.showContent();
                }
                break;
            case 5:
                viewNull = this.extraInfoView == null ? false : true;
                if (viewNull) {
                    this.extraInfoView.showEmpty();
                }
                break;
        }
    }

    /**
     * Only a root tagged with this layout's marker is accepted; any other tag, including null,
     * throws.
     */
    public static SchoolCreateBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_school_create_0".equals(view.getTag())) {
            return new SchoolCreateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor requested no observable slots, so no field change is routed here.
        return false;
    }
}
