/*
 * Keeps three bound values and a bit mask of which ones have changed, and on each binding pass
 * writes only the views whose bits are set. Every setter stores its value, sets its bit under the
 * object lock, notifies property listeners and asks for a rebind. executeBindings copies and
 * clears the mask under the same lock, then hands each flagged value to the stock image or text
 * adapter. The constructor takes the four views found by mapBindings and ends with invalidateAll,
 * so the first pass fills every view.
 */
package com.brarevio.book.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarevio.book.BR;

/**
 * Binds one tip row of the book main screen (view_book_main_tip): the tip icon, the step number
 * icon and the tip text. The main screen's binding sets all three.
 */
public class ViewBookMainTipBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;

    static {
        // Both are null because the layout includes no other layouts, and each view the binding
        // holds is found through its binding tag rather than by id.
        includedLayouts = null;
        sparseViewIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final ImageView numberView;
    @NonNull
    private final TextView tipView;
    @Nullable
    private Drawable icon;
    @Nullable
    private Drawable number;
    @Nullable
    private String tip;
    /**
     * Bits: 0x1 tip, 0x2 icon, 0x4 number, 0x8 full rebind.
     */
    private long dirtyFlags = -1;

    public ViewBookMainTipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 root, 1 tip icon, 2 number icon, 3 tip text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseViewIds));
    }

    /**
     * bindings holds the views in the slots named by the public constructor. The 0 passed up is
     * the count of observable fields watched, which fits onFieldChange never reacting.
     */
    private ViewBookMainTipBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag that mapBindings used to find this view is cleared once the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.numberView = (ImageView) bindings[2];
        this.numberView.setTag(null);
        this.tipView = (TextView) bindings[3];
        this.tipView.setTag(null);
        setRootTag(root);
        // Resets the mask to the full-rebind bit and schedules the first pass, which writes all
        // three views even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // false tells the caller that this layout declares no variable with that id. A value of
        // the wrong type for a known id fails with a ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.tip == variableId) {
            setTip((String) variable);
        } else if (BR.icon == variableId) {
            setIcon((Drawable) variable);
        } else if (BR.number == variableId) {
            setNumber((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTip(@Nullable String tip) {
        this.tip = tip;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tip);
        super.requestRebind();
    }

    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    public void setNumber(@Nullable Drawable number) {
        this.number = number;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.number);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bit that a setter sets after this point
        // stays in the mask for the next pass. Example: calling setIcon and then setTip before a
        // pass leaves 0x3. 0x3 & 0xa is 0x2, so the icon is written; 0x3 & 0xc is 0, so the number
        // is skipped; 0x3 & 0x9 is 0x1, so the text is written.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String tip = this.tip;
        Drawable icon = this.icon;
        Drawable number = this.number;
        // Each view is written when its own bit or the full-rebind bit is set: 0xa is 0x2|0x8,
        // 0xc is 0x4|0x8 and 0x9 is 0x1|0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.numberView, number);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tipView, tip);
        }
    }
}
