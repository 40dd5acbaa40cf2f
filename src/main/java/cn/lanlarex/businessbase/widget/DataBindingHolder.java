/*
 * Holds a data binding as a list item view holder, using the binding's root as the item view and
 * exposing the binding itself.
 */
package cn.lanlarex.businessbase.widget;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

public class DataBindingHolder extends ItemClickViewHolder {
    public final ViewDataBinding binding;

    public DataBindingHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
    }

}
