/*
 * Holds the two views of a count-and-visibility layout and the count and visible values that
 * CountVisibilityBinding sets and binds into them.
 */
package com.brarevio.community.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CountVisibilityBaseBinding extends ViewDataBinding {

    @NonNull
    public final View countContainer;
    @NonNull
    public final TextView countText;

    /**
     * Null until a setter runs; executeBindings unboxes null as 0 for count and false for visible.
     */
    protected Integer count;
    protected Boolean visible;

    protected CountVisibilityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView countText,
                                         View countContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.countContainer = countContainer;
    }
}
