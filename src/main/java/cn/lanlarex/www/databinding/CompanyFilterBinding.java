/*
 * Wires the company filter screen's views and sends its two clicks to whichever presenter and
 * handler objects are set at click time. The constructor pulls five views out of the root, creates
 * click callbacks numbered 1 and 2, and calls invalidateAll. The first executeBindings pass then
 * attaches those callbacks to ivClose and btnConfirm. A click arrives in _internalCallbackOnClick,
 * which reads mHandler or mPresenter right then, so a later setter call needs no rewiring. The
 * setters and the binding pass share only the dirty-flag word, which is guarded by the instance
 * lock.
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

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.perfect.presenter.ActionView;
import cn.lanlarex.www.ui.perfect.presenter.CompanyPresenter;

import com.brarevio.infoflow.widget.RefreshLoadListView;

public class CompanyFilterBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array, for views found by id rather than by
     * binding tag. It is filled in the static block at the end of the class.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnConfirm;
    public final EditText etName;
    private final LinearLayout layoutRoot;
    private final ImageView ivClose;
    public final RefreshLoadListView recyclerView;
    private ActionView mPresenter;
    private CompanyPresenter mHandler;
    /**
     * Bit 0x1 means the presenter changed, 0x2 the handler, and 0x4 a full rebind. The word starts
     * as all ones until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public CompanyFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot numbers used below come from mapBindings. Slot 0 is the root, slots 1 and 2 are
        // tagged views, and slots 3 and 4 are the id lookups registered in sViewsWithIds, for 5
        // slots in all.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[2];
        // Views that were found by tag have that tag cleared once mapped. etName and recyclerView,
        // found by id, keep theirs.
        this.btnConfirm.setTag(null);
        this.etName = (EditText) bindings[3];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.recyclerView = (RefreshLoadListView) bindings[4];
        // Associates this binding with the root view so it can be fetched from that view later.
        setRootTag(root);
        // The second argument is the source id handed back to _internalCallbackOnClick: 1 reaches
        // the handler's close, 2 the presenter's confirm.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so pending presenter or handler bits are dropped.
            // No effect follows, because executeBindings acts only on 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts. Right after construction this stays true until the first binding
            // pass clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids are compared as plain integers. Any id other than 46 or 47 changes nothing
        // and returns false, so the caller knows the value was not taken.
        if (46 == variableId) {
            setPresenter((ActionView) variable);
        }
        else if (47 == variableId) {
            setHandler((CompanyPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(ActionView Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost between the read and the
            // clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setHandler(CompanyPresenter Handler) {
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
            // The read and the clear happen in one locked step. A setter racing with this pass
            // either lands in this snapshot or stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionView presenter = mPresenter;
        CompanyPresenter handler = mHandler;
        // Only the full-rebind bit installs listeners, so they are attached once after each
        // invalidateAll. A presenter or handler change alone installs nothing, because the
        // callbacks read those fields when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnConfirm.setOnClickListener(this.mCallback2);
            this.ivClose.setOnClickListener(this.mCallback1);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean handlerNotNull1 = false;
        boolean presenterNotNull2 = false;
        // Each case number matches the id given to an OnClickListener in the constructor. A null
        // target turns the click into a no-op instead of throwing.
        switch (sourceId) {
            case 1:
                handlerNotNull1 = mHandler != null;
                if (handlerNotNull1) {
                    mHandler.onCloseClick();
                }
                break;
            case 2:
                presenterNotNull2 = mPresenter != null;
                if (presenterNotNull2) {
                    mPresenter.onConfirmClick();
                }
                break;
        }
    }
    public static CompanyFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, null included, throws before
        // a binding is built.
        if (!"layout/activity_perfect_company_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyFilterBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the view lands in, matching the casts of bindings[3] and
        // bindings[4] in the constructor.
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the super constructor was given a count of 0, so
        // this never asks for a rebind.
        return false;
    }
}
