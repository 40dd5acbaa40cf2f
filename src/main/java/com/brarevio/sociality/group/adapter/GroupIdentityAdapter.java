/*
 * Lists users by name so one identity can be chosen, marking the row at selectedPosition with a
 * check icon. Both holder paths inflate the same row layout into an IdentityViewHolder. onBindItem
 * compares each bound position with selectedPosition.
 */
package com.brarevio.sociality.group.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseHolder;

import com.brarevio.sociality.R;

public class GroupIdentityAdapter extends LoadListFragment.BaseListAdapter<UserVo> {

	/**
	 * Starts at 0, so the first row is marked until a caller picks another.
	 */
	private int selectedPosition = 0;

	/**
	 * Overridden so that every view type gets an IdentityViewHolder from createIdentityHolder.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createIdentityHolder(parent, viewType);
	}

	/**
	 * Does not notify the adapter; the icon moves only when rows are rebound.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.group_send_news_item, parent, false);
		return new IdentityViewHolder(view);
	}

	@Override
	public void onBindItem(BaseHolder holder, int position) {
		IdentityViewHolder recordHolder = (IdentityViewHolder) holder;
		UserVo user = getItem(position);
		recordHolder.nameText.setText(user.getRealname());
		// GONE takes the icon out of the layout on every row but the selected one.
		recordHolder.selectedIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

	}

	public class IdentityViewHolder extends BaseHolder {
		ImageView selectedIcon;
		TextView nameText;

		public IdentityViewHolder(View itemView) {
			super(itemView);
			selectedIcon = ((ImageView) itemView.findViewById(R.id.iv_selected));
			nameText = ((TextView) itemView.findViewById(R.id.group_name));
		}
	}

	public IdentityViewHolder createIdentityHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.group_send_news_item, parent, false);
		return new IdentityViewHolder(view);

	}

}
