/*
 * Keeps a data binding next to a view holder built from the binding's root view, so adapters can
 * cast it back when they bind.
 */
package com.brarevio.musicplayer.adapter;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.recyclerview.BaseViewHolder;

public class DataBindingHolder extends BaseViewHolder {

    public final ViewDataBinding binding;

    public DataBindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
