/*
 * Wires two clicks on an interest-tag screen to an InterestViewModel: the image view calls finish
 * and the action text calls finishWithTags. The constructor looks up the views, creates both
 * listeners and invalidates, so the first executeBindings attaches the listeners. After that,
 * changing the presenter needs no rebinding, because each click reads the current presenter.
 */
package cn.lanlarex.www.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.R;

import cn.lanlarex.flowlayout.UWFlowLayout;

public class PerfectFlowBindingImpl extends PerfectFlowBinding implements cn.lanlarex.www.generated.callback.BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the flow layout is found by id, at slot 3; the root, the image and the action text
        // fill slots 0 to 2 from the layout's binding tags.
        sViewsWithIds.put(R.id.flowLayout, 3);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView imageView;
    private final android.widget.TextView actionText;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    /**
     * mCallback37 carries id 2 and mCallback36 carries id 1; onClick switches on these ids, not on
     * the view that was clicked.
     */
    private final android.view.View.OnClickListener mCallback36;

    public PerfectFlowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root, the image, the action text and the flow layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PerfectFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UWFlowLayout) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.actionText = (android.widget.TextView) bindings[2];
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 2);
        mCallback36 = new cn.lanlarex.www.generated.callback.BindingClickListener(this, 1);
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation and is the only bit executeBindings tests;
                // setPresenter sets bit 0x2.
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
        // Id 43 goes to setItem and id 44 to setPresenter; any other id returns false.
        if (43 == variableId) {
            setItem((cn.lanlarex.www.ui.perfect.viewmodel.InterestView) variable);
        }
        else if (44 == variableId) {
            setPresenter((cn.lanlarex.www.ui.perfect.viewmodel.InterestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(cn.lanlarex.www.ui.perfect.viewmodel.InterestView Item) {
        this.mItem = Item;
    }
    @Override
    public void setPresenter(cn.lanlarex.www.ui.perfect.viewmodel.InterestViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        // The presenter bit alone changes no view in executeBindings, since the listeners read
        // mPresenter on click.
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
            // Copying and then zeroing the flags under the lock lets a setter running at the same
            // time leave its bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.lanlarex.www.ui.perfect.viewmodel.InterestViewModel presenter = mPresenter;
        // Listeners are attached only on a pass that includes bit 0x4, which the constructor's
        // invalidateAll supplies for the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(mCallback36);
            this.actionText.setOnClickListener(mCallback37);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int flag, android.view.View viewClickedOn){
        switch(flag) {
            case 2: { //mCallback37
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                cn.lanlarex.www.ui.perfect.viewmodel.InterestViewModel presenter = mPresenter;



                // A null presenter turns the click into a no-op. Because the presenter was read
                // once into a local, a concurrent setPresenter cannot null it between the check
                // and the call.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.finishWithTags();
                }
                break;
            }
            case 1: { //mCallback36
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                cn.lanlarex.www.ui.perfect.viewmodel.InterestViewModel presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.finish();
                }
                break;
            }
        }
    }
}
