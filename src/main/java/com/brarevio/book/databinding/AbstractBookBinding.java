/*
 * Declares the views shared by a layout with a head area, a content area and a fragment container,
 * plus a bindable SimpleCallback presenter. A concrete binding such as
 * ActivityBookBorrowListBinding supplies the views through the constructor and implements
 * setPresenter to store the presenter and schedule a rebind.
 */
package com.brarevio.book.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brarevio.book.view.SimpleCallback;

public abstract class AbstractBookBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContent;
    @NonNull
    public final View headLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Protected so the subclass can read it when a click arrives, rather than copying it into any
     * view.
     */
    @Bindable
    protected SimpleCallback presenter;

    protected AbstractBookBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout fragmentContent
            , View headLayout
            , LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContent = fragmentContent;
        this.headLayout = headLayout;
        this.contentLayout = contentLayout;
    }

    public abstract void setPresenter(@Nullable SimpleCallback presenter);
}
