/*
 * Binds the interest-choose layout to a TagsPresenter by turning clicks on an ImageView and a
 * TextView into calls on it; the flow layout is only looked up by id and exposed. The constructor
 * maps the views and wraps each click in a numbered OnClickListener, then calls invalidateAll,
 * which sets bit 0x4 and schedules a rebind. executeBindings later takes the flags and attaches
 * both listeners on that full pass only. Clicks return through _internalCallbackOnClick, which
 * reads the handler at click time, so the handler can be set before or after binding.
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

import cn.lanlarex.flowlayout.UWFlowLayout;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.perfect.presenter.TagsPresenter;
import cn.lanlarex.www.ui.perfect.presenter.TagsView;

public class ActivityInterestChooseBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps a view id to its slot in the array filled by mapBindings; the flow layout takes slot 3,
     * after the root (0) and the two bound views (1 and 2).
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.flowLayout, 3);
    }

    private TagsPresenter handler;
    public final UWFlowLayout flowLayout;
    private final RelativeLayout rootLayout;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private TagsView viewModel;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Bit 0x2 marks a new handler and 0x4 a full pass; the start value -1 has every bit set until
     * the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    public ActivityInterestChooseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, the two clickable views and the flow layout registered in
        // viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.flowLayout = (UWFlowLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags are cleared once the views are found; setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The numbers 2 and 1 passed here are the sourceId values that _internalCallbackOnClick
        // switches on.
        this.secondClickListener = new OnClickListener(this, 2);
        this.firstClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone makes executeBindings do all of
                // its work.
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
        // Returns false for any id other than 46 or 47; a value of the wrong type throws
        // ClassCastException at the cast.
        if (46 == variableId) {
            setViewModel((TagsView) variable);
        }
        else if (47 == variableId) {
            setHandler((TagsPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TagsView ViewModel) {
        this.viewModel = ViewModel;
    }

    public void setHandler(TagsPresenter Handler) {
        // The handler is read again on every click, and executeBindings has no branch for bit 0x2,
        // so the rebind requested here changes no view.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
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
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the pass sets bits for a later rebind instead of having them lost.
            this.dirtyFlags = 0;
        }
        final TagsPresenter handler = this.handler;

        // The listener objects are final, so attaching them once on the full pass is enough and
        // later passes skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
                    this.mboundView1.setOnClickListener(this.firstClickListener);
                    this.mboundView2.setOnClickListener(this.secondClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final TagsPresenter handler1 = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // sourceId 1 is mboundView1 and calls finish; 2 is mboundView2 and calls finishWithTags. Any
        // other id is ignored.
        switch(sourceId) {
            case 1: {

                // A click while no handler is set does nothing.
                handlerJavaLangObjectNull = (handler1) != (null);
                if (handlerJavaLangObjectNull) {



                    handler1.finish();
                }
                break;
            }
            case 2: {

                handlerJavaLangObjectNull = (handler1) != (null);
                if (handlerJavaLangObjectNull) {



                    handler1.finishWithTags();
                }
                break;
            }
        }
    }
    public static ActivityInterestChooseBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // throws here before any mapping.
        if (!"layout/activity_interest_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInterestChooseBinding(bindingComponent, view);
    }
}
