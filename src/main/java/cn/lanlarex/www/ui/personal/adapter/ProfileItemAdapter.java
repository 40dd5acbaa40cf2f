/*
 * Adapts a list of user tags to a RecyclerView. Each row inflates profile_usertag_item and shows
 * one tag's name in its title view. The row also carries its position and the adapter's item
 * listener, so taps on it can be reported.
 */
package cn.lanlarex.www.ui.personal.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;

public class ProfileItemAdapter extends BaseRecyclerAdapter {
	public ArrayList<UserTag> tags;

	@Override
	public int getItemCount() {
		// The tags list must be set before the RecyclerView asks for a count, because its size is
		// read directly.
		return tags.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_usertag_item, parent, false);

		return new TitleHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only builds TitleHolder.
		TitleHolder titleHolder = (TitleHolder) holder;
		titleHolder.titleView.setText(tags.get(position).getTagName());
		titleHolder.setPosition(position);
		titleHolder.setListener(itemListener);
	}

	class TitleHolder extends BaseHolder {
		private TextView titleView;

		public TitleHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.title);
		}
	}
}
