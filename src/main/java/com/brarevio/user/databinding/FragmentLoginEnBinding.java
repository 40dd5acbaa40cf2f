package com.brarevio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the English variant of the layout (layout-en). That variant has the same views and
 * ids as the default one and differs only in texts and sizes, so the default binding serves it.
 */
public class FragmentLoginEnBinding extends FragmentLoginBinding {

    public FragmentLoginEnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
