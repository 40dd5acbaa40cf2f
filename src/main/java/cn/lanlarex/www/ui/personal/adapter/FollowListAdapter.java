/*
 * Shows a list of users as rows, each with the user's display name, the first entry of the user's
 * corporate duties and an avatar. createItemViewHolder inflates the row layout and wraps it in a
 * FollowViewHolder that looks up the three views once. onBindItem casts the holder back to that
 * type and fills the views from the UserVo at the position.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.utils.EmojiTextView;
import cn.lanlarex.www.utils.TextUtil;

public class FollowListAdapter extends BaseListFragment.BaseListAdapter<UserVo>{


    /**
     * Holds the row's views so they are found only once for each inflated row, not on every bind.
     */
    public class FollowViewHolder extends ItemClickViewHolder{

        private TextView contentView;
        private EmojiTextView nameView;
        private UserHeadView headerView;

        public FollowViewHolder(View itemView) {
            super(itemView);
            nameView = (EmojiTextView) itemView.findViewById(R.id.follow_name);
            contentView = (TextView) itemView.findViewById(R.id.follow_content);
            headerView = (UserHeadView) itemView.findViewById(R.id.follow_header_image);
        }
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_list_item,parent,false);
        return new FollowViewHolder(convertView);
    }

    @Override
    public void onBindItem(ItemClickViewHolder itemHolder, int position) {
        // This cast holds because createItemViewHolder only ever returns FollowViewHolder
        // instances.
        FollowViewHolder holder = (FollowViewHolder) itemHolder;
        UserVo vo = getItemAt(position);
        // When the item at this position is null, the method skips all binding.
        if (vo == null){
            return;
        }
        SpannableString spannableString = new SpannableString(TextUtil.getUserName(vo));
        holder.nameView.setText(spannableString);
        // Only the first duty is shown. A null or empty list, or a null or empty first string,
        // sets the line to GONE, so a recycled row cannot keep an earlier user's text.
        if (vo.getCorpDuties() != null && !vo.getCorpDuties().isEmpty()) {

            String corpCategory = vo.getCorpDuties().get(0);
            if (!TextUtils.isEmpty(corpCategory)){
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(corpCategory);
            }else {
                holder.contentView.setVisibility(View.GONE);
            }
        }else {
            holder.contentView.setVisibility(View.GONE);
        }
        // The head size is set to 55f on every bind, and then the user is passed to the same view.
        holder.headerView.setHeadSize(55f).setUser(vo);
    }
}
