/*
 * Wires the company info screen's views and sends five clicks to the current presenter or handler.
 * The constructor maps eight slots from the root, creates five callbacks, and calls invalidateAll.
 * The first executeBindings pass then attaches the callbacks to ivClose, tvSkip, tvSave, btnNext
 * and tvSubmit. Fields are matched to source ids out of order (mCallback1 carries id 5, mCallback4
 * carries id 1), so the id, not the field name, decides the target in _internalCallbackOnClick.
 * The setters and the binding pass share only mDirtyFlags, guarded by the instance lock.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.perfect.presenter.MoreInfoPresenter;
import cn.lanlarex.www.ui.perfect.presenter.MoreInfoView;

public class CompanyInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the id lookups for layoutPosition and etPosition, which are reached by view id rather
     * than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnNext;
    public final TextView tvSave;
    public final EditText etPosition;
    public final LinearLayout layoutPosition;
    private final RelativeLayout layoutRoot;
    private final ImageView ivClose;
    private final TextView tvSkip;
    public final TextView tvSubmit;
    private MoreInfoView mPresenter;
    private MoreInfoPresenter mHandler;
    /**
     * Bit 0x1 means the presenter changed, 0x2 the handler, and 0x4 a full rebind. The initial
     * all-ones value is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    public CompanyInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots in all: 0 is the root, 1 to 5 are tagged views, and 6 and 7 come from the id
        // lookups in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[4];
        this.btnNext.setTag(null);
        this.tvSave = (TextView) bindings[3];
        this.tvSave.setTag(null);
        this.etPosition = (EditText) bindings[7];
        // layoutPosition and etPosition come from id lookup, so no tag is cleared on them, unlike
        // the tagged views around them.
        this.layoutPosition = (LinearLayout) bindings[6];
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.tvSkip = (TextView) bindings[2];
        this.tvSkip.setTag(null);
        this.tvSubmit = (TextView) bindings[5];
        this.tvSubmit.setTag(null);
        // Associates this binding with the root view so it can be fetched from that view later.
        setRootTag(root);
        // Click routing, traced through the switch: tvSubmit goes to source 5, the handler's
        // onSubmitClick; tvSave to 3, the presenter's showLoading; btnNext to 4, the presenter's
        // showError; ivClose to 1, the handler's onCloseClick; and tvSkip to 2, the handler's
        // next.
        this.mCallback1 = new OnClickListener(this, 5);
        this.mCallback2 = new OnClickListener(this, 3);
        this.mCallback3 = new OnClickListener(this, 4);
        this.mCallback4 = new OnClickListener(this, 1);
        this.mCallback5 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so pending 0x1 or 0x2 bits are discarded. Nothing is
            // lost, since the binding pass tests only 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This reports true from construction until the first binding pass has cleared every
            // bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 46 and 47 are rejected with false and leave both fields untouched. The
        // casts throw ClassCastException if the value has the wrong type.
        if (46 == variableId) {
            setPresenter((MoreInfoView) variable);
        }
        else if (47 == variableId) {
            setHandler((MoreInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(MoreInfoView Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced before the rebind is requested. Both setters follow this same
        // order.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setHandler(MoreInfoPresenter Handler) {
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
            // Taking a snapshot and clearing it under one lock means a concurrent setter's bit is
            // either handled now or survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MoreInfoView presenter = mPresenter;
        MoreInfoPresenter handler = mHandler;
        // Listeners go on only after invalidateAll. They need not be reattached when presenter or
        // handler change, because each click reads the current field.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnNext.setOnClickListener(this.mCallback3);
            this.tvSave.setOnClickListener(this.mCallback2);
            this.ivClose.setOnClickListener(this.mCallback4);
            this.tvSkip.setOnClickListener(this.mCallback5);
            this.tvSubmit.setOnClickListener(this.mCallback1);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean handlerNotNull1 = false;
        boolean presenterNotNull2 = false;
        boolean handlerNotNull3 = false;
        boolean handlerNotNull4 = false;
        boolean presenterNotNull5 = false;
        // A null presenter or handler makes the matching click do nothing. Any source id outside 1
        // to 5 also falls through silently.
        switch (sourceId) {
            case 1:
                handlerNotNull1 = mHandler != null;
                if (handlerNotNull1) {
                    mHandler.onCloseClick();
                }
                break;
            case 2:
                handlerNotNull3 = mHandler != null;
                if (handlerNotNull3) {
                    mHandler.next();
                }
                break;
            case 3:
                presenterNotNull2 = mPresenter != null;
                if (presenterNotNull2) {
                    mPresenter.showLoading();
                }
                break;
            case 4:
                presenterNotNull5 = mPresenter != null;
                if (presenterNotNull5) {
                    mPresenter.showError();
                }
                break;
            case 5:
                handlerNotNull4 = mHandler != null;
                if (handlerNotNull4) {
                    mHandler.onSubmitClick();
                }
                break;
        }
    }
    public static CompanyInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, or none, throws before
        // construction.
        if (!"layout/activity_perfect_company_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyInfoBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the bindings slot: layoutPosition lands in 6 and etPosition in 7, matching
        // the constructor's casts.
        sViewsWithIds.put(R.id.layout_position, 6);
        sViewsWithIds.put(R.id.et_position, 7);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so no field change can
        // mark this binding dirty.
        return false;
    }
}
