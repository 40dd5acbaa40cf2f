package com.brarevio.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the login host layout (activity_login): one container the login fragments are put
 * into. The layout declares no variables.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    public final FrameLayout fragmentContent;

    protected ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout fragmentContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContent = fragmentContent;
    }
}
