/*
 * Holds the view found for a header layout and a title value that subclasses store;
 * GroupHeaderIncludeBinding supplies the view from its include_header slot.
 */
package com.brarevio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;

    protected String title;

    protected HeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }
}
