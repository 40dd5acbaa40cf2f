/*
 * Holder for a data-binding row: the binding's root view goes to the base holder, and the binding
 * is kept so callers can reach its generated views.
 */
package cn.lanlarex.businessbase.base;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.recyclerview.BaseHolder;

public class BaseViewHolder<B extends ViewDataBinding> extends BaseHolder {

    private B binding;
    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
