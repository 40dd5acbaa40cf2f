/*
 * Base for the main book screen's binding. It holds no view fields, only a bindable ScanView
 * presenter that subclasses store through setPresenter.
 */
package com.brarevio.book.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brarevio.book.view.ScanView;

public abstract class AbstractBookMainBinding extends ViewDataBinding {
    @Bindable
    protected ScanView presenter;

    protected AbstractBookMainBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresenter(@Nullable ScanView presenter);
}
