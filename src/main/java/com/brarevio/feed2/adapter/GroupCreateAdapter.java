/*
 * Lists users as data-bound rows: each row inflates the member item layout and binds its user
 * variable to the item at that position.
 */
package com.brarevio.feed2.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseHolder;

import com.brarevio.feed2.BR;
import com.brarevio.feed2.R;
import com.brarevio.feed2.holder.BindingViewHolder;

public class GroupCreateAdapter extends LoadListFragment.BaseListAdapter<UserVo> {

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.group_create_menber_item, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindItem(BaseHolder holder, final int position) {
        BindingViewHolder bind = (BindingViewHolder) holder;
        bind.binding.setVariable(BR.user,getItem(position));
        // Applies the binding immediately instead of at the next frame, so a recycled row does not
        // keep showing the previous user.
        bind.binding.executePendingBindings();
    }

}
