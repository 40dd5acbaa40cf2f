/*
 * Binds a title string and two drawables to a four-view tip layout made of a linear root, two
 * image views and a text view. Each setter stores its value, sets one dirty bit and asks for a
 * rebind. executeBindings later reads and clears the bits under the lock and pushes only the
 * changed values into the views. invalidateAll sets a separate bit that refreshes all three values
 * at once.
 */
package com.brarevio.book.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BookMainTipBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private  final LinearLayout rootLayout;
    private  final ImageView firstIconView;
    private  final ImageView secondIconView;
    private  final TextView titleView;
    private Drawable firstIcon;
    private String title;
    private Drawable secondIcon;

    /**
     * Bit set of pending updates: 0x1 title, 0x2 first icon, 0x4 second icon, 0x8 everything. It
     * starts at -1, so every bit reads as pending until the constructor's invalidateAll narrows it
     * to 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        // Neither included layouts nor extra id-mapped views are used by this binding.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BookMainTipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The index order of the returned array fixes which view each field gets: 0 root, 1 first
        // icon, 2 second icon, 3 title. Each view's tag is cleared once it is captured.
        final Object[] boundComponents = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) boundComponents[0];
        this.rootLayout.setTag(null);
        this.firstIconView = (ImageView) boundComponents[1];
        this.firstIconView.setTag(null);
        this.secondIconView = (ImageView) boundComponents[2];
        this.secondIconView.setTag(null);
        this.titleView = (TextView) boundComponents[3];
        this.titleView.setTag(null);
        // setRootTag links the root to this binding, and invalidateAll then schedules a first pass
        // that writes all three values, null ones included.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x8 alone already matches all three masks in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (35 == variableId) {
                setTitle((String) variable);
            }
            else if (13 == variableId) {
                setFirstIcon((Drawable) variable);
            }
            else if (26 == variableId) {
                setSecondIcon((Drawable) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, notify
     * observers of the id, then request a rebind. A rebind that sees the bit therefore also sees
     * the new value.
     */
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setFirstIcon(Drawable FirstIcon) {
        this.firstIcon = FirstIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setSecondIcon(Drawable SecondIcon) {
        this.secondIcon = SecondIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = this.title;
        android.graphics.drawable.Drawable FirstIcon = this.firstIcon;
        android.graphics.drawable.Drawable SecondIcon = this.secondIcon;
        long dirtyFlagsfirstIcon = 0;
        long dirtyFlagsTitle = 0;
        long dirtyFlagssecondIcon = 0;
        // Each mask pairs one value's bit with the 0x8 bit: 0xa first icon, 0xc second icon, 0x9
        // title. Example: after only setTitle the flags are 0x1, so only the 0x9 test passes and
        // just the text view is updated.
        if ((dirtyFlags & 0xaL) != 0) {
            dirtyFlagsfirstIcon = dirtyFlags;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            dirtyFlagssecondIcon = dirtyFlags;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            dirtyFlagsTitle = dirtyFlags;
        }
        if ((dirtyFlagsfirstIcon) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.firstIconView, FirstIcon);
        }
        if ((dirtyFlagssecondIcon) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.secondIconView, SecondIcon);
        }
        if ((dirtyFlagsTitle) != 0) {
            TextViewBindingAdapter.setText(this.titleView, Title);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so there is never a field change to handle.
        return false;
    }

    public static BookMainTipBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, so a binding is only
        // built over the layout it expects.
        if (!"layout/view_book_main_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookMainTipBinding(bindingComponent, view);
    }
}
