/*
 * Wires the more-info screen's six clickable views to the current presenter and handler objects.
 * The constructor maps seven tagged slots, creates six callbacks with source ids 1 to 6, and calls
 * invalidateAll. The first executeBindings pass attaches those callbacks. Each click then reaches
 * _internalCallbackOnClick, which picks the presenter or the handler by source id and calls it
 * only if the field is set at that moment. Setters and the binding pass coordinate only through
 * the lock-guarded mDirtyFlags.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.ui.perfect.presenter.CompanyInfoView;
import cn.lanlarex.www.ui.perfect.presenter.MedalPresenter;

public class MoreInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found by binding tag; no view is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView tvIndustry;
    public final TextView tvCity;
    public final TextView tvScale;
    private final RelativeLayout layoutRoot;
    private final ImageView ivAvatar;
    private final TextView tvTip;
    public final TextView tvSubmit;
    private CompanyInfoView mPresenter;
    private MedalPresenter mHandler;
    /**
     * Bit 0x1 means the presenter changed, 0x2 the handler, and 0x4 a full rebind. The initial
     * all-ones value is narrowed to 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;

    public MoreInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, all from tags: 0 is the root and 1 to 6 are the clickable views. That is
        // why every view below has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.tvIndustry = (TextView) bindings[4];
        this.tvIndustry.setTag(null);
        this.tvCity = (TextView) bindings[3];
        this.tvCity.setTag(null);
        this.tvScale = (TextView) bindings[5];
        this.tvScale.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvTip = (TextView) bindings[2];
        this.tvTip.setTag(null);
        this.tvSubmit = (TextView) bindings[6];
        this.tvSubmit.setTag(null);
        // Associates this binding with the root view so it can be fetched from that view later.
        setRootTag(root);
        // Field names and source ids do not line up. Traced through the switch: tvIndustry goes to
        // 4 (presenter onIndustryClick), tvScale to 5 (presenter onScaleClick), tvCity to 3
        // (presenter onCityClick), tvSubmit to 6 (handler onSubmitClick), tvTip to 2 (handler
        // next), and ivAvatar to 1 (handler onAvatarClick).
        this.mCallback1 = new OnClickListener(this, 4);
        this.mCallback2 = new OnClickListener(this, 5);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback4 = new OnClickListener(this, 6);
        this.mCallback5 = new OnClickListener(this, 2);
        this.mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the whole word, so setter bits still pending are dropped. The binding
            // pass looks only at 0x4, so the outcome does not change.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A fresh binding reports pending work until its first executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 46 and 47 are accepted. Anything else returns false without touching either
        // field.
        if (46 == variableId) {
            setPresenter((CompanyInfoView) variable);
        }
        else if (47 == variableId) {
            setHandler((MedalPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(CompanyInfoView Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Setters mark their bit, announce the change, then request a rebind. The rebind does not
        // rewire listeners, since only 0x4 does that.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setHandler(MedalPresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a bit set by another thread is
            // never lost. It is either in this snapshot or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompanyInfoView presenter = mPresenter;
        MedalPresenter handler = mHandler;
        // Listeners are installed only on a full rebind. Later presenter or handler swaps still
        // take effect, because the callbacks read mPresenter and mHandler when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvIndustry.setOnClickListener(this.mCallback1);
            this.tvCity.setOnClickListener(this.mCallback3);
            this.tvScale.setOnClickListener(this.mCallback2);
            this.ivAvatar.setOnClickListener(this.mCallback6);
            this.tvTip.setOnClickListener(this.mCallback5);
            this.tvSubmit.setOnClickListener(this.mCallback4);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean handlerNotNull1 = false;
        boolean presenterNotNull2 = false;
        // Cases 1, 2 and 6 go to the handler and cases 3, 4 and 5 to the presenter. A null target
        // or an unknown id leaves the click unhandled without an exception.
        switch (sourceId) {
            case 1:
                handlerNotNull1 = mHandler != null;
                if (handlerNotNull1) {
                    mHandler.onAvatarClick();
                }
                break;
            case 2:
                handlerNotNull1 = mHandler != null;
                if (handlerNotNull1) {
                    mHandler.next();
                }
                break;
            case 3:
                presenterNotNull2 = mPresenter != null;
                if (presenterNotNull2) {
                    mPresenter.onCityClick();
                }
                break;
            case 4:
                presenterNotNull2 = mPresenter != null;
                if (presenterNotNull2) {
                    mPresenter.onIndustryClick();
                }
                break;
            case 5:
                presenterNotNull2 = mPresenter != null;
                if (presenterNotNull2) {
                    mPresenter.onScaleClick();
                }
                break;
            case 6:
                handlerNotNull1 = mHandler != null;
                if (handlerNotNull1) {
                    mHandler.onSubmitClick();
                }
                break;
        }
    }
    public static MoreInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding is refused with a RuntimeException unless the root's tag is exactly this layout
        // tag.
        if (!"layout/activity_perfect_more_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreInfoBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the super constructor was given a count of 0.
        return false;
    }
}
