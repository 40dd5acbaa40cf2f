/*
 * Wraps a data binding in a holder whose item view is the binding's root view.
 */
package com.brarevio.feed2.holder;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.recyclerview.BaseHolder;

public class BindingViewHolder extends BaseHolder {

    public ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
