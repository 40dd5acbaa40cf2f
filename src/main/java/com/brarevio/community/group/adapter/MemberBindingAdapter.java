/*
 * Shows each user through the data-bound member item layout by setting the layout's user variable
 * from the list.
 */
package com.brarevio.community.group.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import com.brarevio.community.R;
import com.brarevio.community.BR;
import com.brarevio.community.feed.viewholder.DataBindingViewHolder;

public class MemberBindingAdapter extends BaseListFragment.BaseListAdapter<UserVo> {

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding customBinding = DataBindingUtil.inflate( LayoutInflater.from(parent.getContext())
                , R.layout.group_create_menber_item, parent, false);
        return new DataBindingViewHolder(customBinding);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        DataBindingViewHolder viewHolder = (DataBindingViewHolder) holder;
        viewHolder.binding.setVariable(BR.user, getItemAt(position));
        // Applies the new user immediately, so a recycled row does not briefly show the previous
        // user.
        viewHolder.binding.executePendingBindings();
    }
}
