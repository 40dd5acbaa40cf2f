/*
 * Wraps a data-binding object in a clickable list holder, using the binding's root view as the
 * item view and keeping the binding public.
 */
package com.brarevio.community.feed.viewholder;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

public class DataBindingViewHolder extends ItemClickViewHolder {

    public ViewDataBinding binding;

    public DataBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
