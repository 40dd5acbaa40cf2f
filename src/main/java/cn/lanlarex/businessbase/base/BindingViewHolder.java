/*
 * Wraps a data-binding object in a clickable list view holder, using the binding's root as item
 * view and keeping the binding.
 */
package cn.lanlarex.businessbase.base;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

public class BindingViewHolder<B extends ViewDataBinding> extends ItemClickViewHolder {

    private B binding;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }


}
