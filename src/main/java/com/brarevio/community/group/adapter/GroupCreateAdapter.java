/*
 * Renders group-creation member rows through data binding: each row's layout receives the UserVo
 * as its user variable, and the layout's own expressions fill the views.
 */
package com.brarevio.community.group.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseHolder;

import com.brarevio.community.BR;
import com.brarevio.community.R;
import com.brarevio.community.feed.holder.BindingViewHolder;

public class GroupCreateAdapter extends LoadListFragment.BaseListAdapter<UserVo> {

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.group_create_menber_item,
                parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;

        viewHolder.binding.setVariable(BR.user, getItem(position));
        // Runs the bindings now, so a recycled row shows the new user in this bind pass instead of
        // on a later frame.
        viewHolder.binding.executePendingBindings();
    }
}
