/*
 * Wires the base info screen's views and routes six clicks to the current presenter or handler.
 * The constructor maps ten slots from the root: seven by tag and three by id. It then creates six
 * callbacks whose field numbers match their source ids, and calls invalidateAll. The first
 * executeBindings pass attaches them to ivAvatar, uwIvHead, tvSave, tvNextStep, tvSkip and
 * tvSubmit. Clicks are resolved in _internalCallbackOnClick against whatever mPresenter or
 * mHandler holds at that moment. setVariable also accepts a third variable, the user. Setters and
 * the binding pass share the lock-guarded dirty-flag word.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.perfect.presenter.InfoPresenter;
import cn.lanlarex.www.ui.perfect.presenter.InfoView;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class PerfectBaseInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the id lookups for tvHead, tvHeadTip and etName, which have no binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView tvNextStep;
    public final EditText etName;
    public final TextView tvSave;
    public final TextView tvSkip;
    public final ImageView ivAvatar;
    public final UWImageView uwIvHead;
    private final RelativeLayout layoutRoot;
    public final TextView tvHead;
    public final TextView tvHeadTip;
    public final TextView tvSubmit;
    private InfoView mPresenter;
    private UserVo mUser;
    private InfoPresenter mHandler;
    /**
     * Here the full-rebind bit is 0x8 rather than 0x4, because 0x4 is taken by the handler: 0x1 is
     * the presenter and 0x4 the handler.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;

    public PerfectBaseInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 is the root, 1 to 6 are the tagged clickable views, and 7 to 9 are the id
        // lookups registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.tvNextStep = (TextView) bindings[4];
        this.tvNextStep.setTag(null);
        // etName, tvHead and tvHeadTip are found by id, so unlike the tagged views they get no
        // setTag(null).
        this.etName = (EditText) bindings[9];
        this.tvSave = (TextView) bindings[3];
        this.tvSave.setTag(null);
        this.tvSkip = (TextView) bindings[5];
        this.tvSkip.setTag(null);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.uwIvHead = (UWImageView) bindings[2];
        this.uwIvHead.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvHead = (TextView) bindings[7];
        this.tvHeadTip = (TextView) bindings[8];
        this.tvSubmit = (TextView) bindings[6];
        this.tvSubmit.setTag(null);
        // Associates this binding with the root view so it can be fetched from that view later.
        setRootTag(root);
        // Traced through the switch: 1 calls the handler's onAvatarClick, 2 the presenter's
        // showSuccess, 3 the presenter's onSaveClick, 4 the presenter's onNextStepClick, 5 the
        // presenter's showLoading, and 6 the handler's onSubmitClick.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback6 = new OnClickListener(this, 6);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the word with only the full-rebind bit, 0x8. This differs from the
            // sibling bindings, where that bit is 0x4.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A new binding keeps reporting pending work until the first executeBindings clears
            // the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Three ids are accepted: 46 for the presenter, 39 for the user, and 47 for the handler.
        // Any other id returns false and changes nothing.
        if (46 == variableId) {
            setPresenter((InfoView) variable);
        }
        else if (39 == variableId) {
            setUser((UserVo) variable);
        }
        else if (47 == variableId) {
            setHandler((InfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(InfoView Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setUser(UserVo User) {
        this.mUser = User;
    }
    public void setHandler(InfoPresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler uses bit 0x4 in this class, not 0x2 as in the sibling bindings. Code
            // that tests these bits must use this class's layout.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a bit from a concurrent setter survives
            // for the next pass if it misses this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoView presenter = mPresenter;
        InfoPresenter handler = mHandler;
        // Listeners are attached only when 0x8 is set, that is, after invalidateAll. A presenter
        // or handler change alone does not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvNextStep.setOnClickListener(this.mCallback4);
            this.tvSave.setOnClickListener(this.mCallback3);
            this.tvSkip.setOnClickListener(this.mCallback5);
            this.ivAvatar.setOnClickListener(this.mCallback1);
            this.uwIvHead.setOnClickListener(this.mCallback2);
            this.tvSubmit.setOnClickListener(this.mCallback6);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean handlerNotNull1 = false;
        boolean presenterNotNull2 = false;
        boolean presenterNotNull3 = false;
        boolean presenterNotNull4 = false;
        boolean presenterNotNull5 = false;
        boolean handlerNotNull6 = false;
        // Cases 1 and 6 use the handler; cases 2 to 5 use the presenter. Each click checks its
        // target for null first, so an unset target silently ignores the click.
        switch (sourceId) {
            case 1:
                handlerNotNull1 = mHandler != null;
                if (handlerNotNull1) {
                    mHandler.onAvatarClick();
                }
                break;
            case 2:
                presenterNotNull2 = mPresenter != null;
                if (presenterNotNull2) {
                    mPresenter.showSuccess();
                }
                break;
            case 3:
                presenterNotNull3 = mPresenter != null;
                if (presenterNotNull3) {
                    mPresenter.onSaveClick();
                }
                break;
            case 4:
                presenterNotNull4 = mPresenter != null;
                if (presenterNotNull4) {
                    mPresenter.onNextStepClick();
                }
                break;
            case 5:
                presenterNotNull5 = mPresenter != null;
                if (presenterNotNull5) {
                    mPresenter.showLoading();
                }
                break;
            case 6:
                handlerNotNull6 = mHandler != null;
                if (handlerNotNull6) {
                    mHandler.onSubmitClick();
                }
                break;
        }
    }
    public static PerfectBaseInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses to bind, with a RuntimeException, any root whose tag is not exactly this layout
        // tag.
        if (!"layout/activity_perfect_base_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PerfectBaseInfoBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the bindings slot: tvHead goes to 7, tvHeadTip to 8 and etName to 9,
        // matching the constructor's casts.
        sViewsWithIds.put(R.id.tv_head, 7);
        sViewsWithIds.put(R.id.tv_head_tip, 8);
        sViewsWithIds.put(R.id.et_name, 9);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, no observable field is registered to report
        // changes.
        return false;
    }
}
