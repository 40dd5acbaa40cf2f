/*
 * Binds the book borrow list screen: a root RelativeLayout holding bookListLayout, an included
 * head_all_layout binding and a fragment_content FrameLayout. Setters and head changes set bits in
 * mDirtyFlags under the object lock and then request a rebind. executeBindings takes those bits,
 * attaches the click listener only on a full invalidation, and then rebinds the head. Method a
 * reads handler each time it runs, so a later setHandler takes effect without attaching the
 * listener again.
 */
package com.brarevio.book.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.lanlarex.www.R;
import cn.lanlarex.www.databinding.HeadAllLayoutBinding;

import com.brarevio.book.callback.ActionCallback;

public class ActivityBookBorrowListBinding extends ViewDataBinding implements android.databinding.b.a.a_2.a_3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final FrameLayout fragmentContent;
    public final HeadAllLayoutBinding headAll;
    public final LinearLayout bookListLayout;
    private final RelativeLayout rootLayout;
    // variables
    private ActionCallback handler;

    private final View.OnClickListener callback;

    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x4. Bits are 0x1 for a head change, 0x2 for a handler set
     * and 0x4 for a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // One include, head_all_layout, goes into binding slot 2 inside the view at index 0; the
        // size 4 matches the four slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"head_all_layout"}, new int[]{2}, new int[]{R.layout.head_all_layout});
        sViewsWithIds = new SparseIntArray();
        // fragment_content is found by its id rather than by a tag and lands in slot 3, which is
        // why its tag is never cleared in the constructor.
        sViewsWithIds.put(R.id.fragment_content, 3);
    }

    public ActivityBookBorrowListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which onFieldChange handles as localFieldId 0
        // for the head binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        FrameLayout fragmentContent = (FrameLayout) bindings[3];
        this.fragmentContent = fragmentContent;
        this.headAll = (HeadAllLayoutBinding) bindings[2];
        setContainedBinding(this.headAll);
        this.bookListLayout = (LinearLayout) bindings[1];
        this.bookListLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new android.databinding.b.a.a_2(this, 1);
        // Must come after every field is assigned, because it sets the full-invalidation bit and
        // cascades to headAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: the 0x4 bit alone drives the only view work in
            // executeBindings, so the other bits add nothing here.
            mDirtyFlags = 4;
        }
        this.headAll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits first and then the included head, so a pending change anywhere
            // in the tree reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headAll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 46 is the only id this binding accepts; any other id returns false so the caller can
        // tell the variable was not set.
        if (46 == variableId) {
            setHandler((ActionCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(ActionCallback Handler) {
        this.handler = Handler;
        synchronized (this) {
            // The handler bit is recorded, but no mask in executeBindings tests 0x2; the new
            // handler is used the next time a runs, because a reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeadAllChanged((HeadAllLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onHeadAllChanged(HeadAllLayoutBinding headAll, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                // Any change reported on the head sets 0x1 and returns true so a rebind gets
                // scheduled; other field ids return false.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the same lock the setters use, so a bit set during the rebind is
        // kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // readFields
        final com.brarevio.book.callback.ActionCallback handler = this.handler;
        // builds
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full invalidation (the constructor or
            // invalidateAll), never on a handler change.
            this.bookListLayout.setOnClickListener(this.callback);
        }
        // executeBindingsOn
        executeBindingsOn(headAll);
    }

    @Override
    public final void a(int sourceId, View callbackArg) {
        // localize variables for thread safety
        // handler
        final com.brarevio.book.callback.ActionCallback handler = this.handler;
        // handler != null
        final boolean handlerJavaLangObjectNull = (handler) != (null);


        // A null handler turns the call into a no-op.
        if (handlerJavaLangObjectNull) {

            handler.onAction();
        }
    }

    public static ActivityBookBorrowListBinding bind(View view, DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The root must carry this layout's tag; any other tag, null included, throws before any
        // views are mapped.
        if (!"layout/activity_book_borrow_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityBookBorrowListBinding(bindingComponent, view);
    }

}
