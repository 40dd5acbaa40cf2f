/*
 * Holds a data-binding object beside its root view, so adapters can bind through the generated
 * binding.
 */
package com.brarevio.community.feed.holder;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.recyclerview.BaseHolder;

public class BindingViewHolder extends BaseHolder {
    public ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }
}
