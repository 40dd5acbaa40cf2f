/*
 * Holds one content view and a GroupNavigator for subclasses; GroupAddButtonBinding passes the add
 * button's slot as contentView and calls the navigator when its layout is clicked.
 */
package com.brarevio.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brarevio.community.group.presenter.GroupNavigator;

public abstract class SingleViewBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;

    protected GroupNavigator listener;

    protected SingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }
}
