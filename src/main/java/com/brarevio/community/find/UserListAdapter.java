/*
 * Binds UserVo rows for the find-people list, choosing between a regular user card and an
 * official-account card from each user's type. getItemViewType maps adapter positions to data
 * rows, createItemViewHolder inflates the matching layout, and onBindItem sends each row to the
 * binder for its type. The fragment sets the adapter's loading, endReached and state fields and
 * calls clearUsers and appendData as pages arrive.
 */
package com.brarevio.community.find;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import com.brarevio.community.R;
import com.brarevio.community.find.widget.AutoSplitTextView;
import com.brarevio.community.find.widget.HuntLayoutView;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends BaseListFragment.BaseListAdapter<UserVo> {


    public void clearUsers() {
        // An empty list is left alone, so no full rebind is posted for nothing.
        if (getDataCount() == 0) return;
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A non-zero base type is returned as is. Only type-0 rows are refined to the user's own
        // type, after shifting past the headers: with one header, adapter position 1 is data row
        // 0. Positions past the data keep the base type.
        int viewType = super.getItemViewType(position);
        if (viewType != 0) {
            return viewType;
        }

        position -= headerCount;
        if (getDataCount() > position)
            return getItemAt(position).getType();
        else
            return viewType;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // view type 3 is an official account
        if (viewType != 3) {
            // Every type other than 3 uses the regular card, so a user of any other type still
            // renders.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_find_people_item, parent, false);
            return new UserViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_find_people_official_item, parent, false);
            return new OfficialViewHolder(v);
        }
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        // Here position is a data index, so headerCount is added back to match what
        // getItemViewType subtracts.
        if (getItemViewType(headerCount + position) == 3) {
            bindOfficialItem(holder, position);
        } else {
            bindUserItem(holder, position);
        }
    }

    private void bindOfficialItem(ItemClickViewHolder holder, int position) {
        UserVo user = getItemAt(position);
        OfficialViewHolder officialViewHolder = (OfficialViewHolder) holder;
        officialViewHolder.nameView.setText(user.getRealname());
        officialViewHolder.summaryText.setText(user.getSummary());
        officialViewHolder.avatar.setHeadSize(55.0F)
                .setUser(user);
    }


    /**
     * Each optional part is set in both branches, shown or hidden, because holders are recycled
     * and would otherwise keep the previous row's values.
     */
    private void bindUserItem(ItemClickViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        UserVo userVo = getItemAt(position);
        UserViewHolder vh = (UserViewHolder) holder;
        //姓名
        SpannableString ss = new SpannableString(MentionHelper.getDisplayName(userVo));
        vh.nameText.setText(ss);

        //头部内容展示职位
        if (userVo.getCorpDuties() != null && userVo.getCorpDuties().size() > 0) {
            SpannableString ss1 = new SpannableString(userVo.getCorpDuties().get(0));
            vh.postText.setText(ss1);
            vh.postText.setVisibility(View.VISIBLE);
        } else {
            vh.postText.setVisibility(View.GONE);
        }

        //办公地址
        if (userVo.getWorkstageNames() != null && userVo.getWorkstageNames().size() > 0) {
            vh.addressText.setVisibility(View.VISIBLE);
            vh.addressText.setText(userVo.getWorkstageNames().get(0));
        } else {
            vh.addressText.setVisibility(View.GONE);
        }

        //判断性别进行展示
        if (userVo.getSex() == 2) {
            vh.sexIcon.setImageResource(R.drawable.hunt_filter_windows_sex_woman);
        } else if (userVo.getSex() == 1) {
            vh.sexIcon.setImageResource(R.drawable.hunt_filter_windows_sex_man);
        } else {
            vh.sexIcon.setImageDrawable(null);
        }

        //星座
        int epos = userVo.getConstellation();
        String[] con_ids = context.getResources().getStringArray(R.array.uw_constellation_id);
        // Constellation is 1-based, and 0 or less means none. A value of 1 reads con_ids[0], and
        // the drawable is looked up by the name hunt_star_ followed by that id.
        if (epos > 0) {
            int draID = context.getResources().getIdentifier("hunt_star_" + con_ids[(epos - 1)], "drawable", context.getPackageName());
            vh.starIcon.setImageResource(draID);
        } else {
            vh.starIcon.setImageDrawable(null);
        }
        vh.avatar.setHeadSize(55.0F).setUser(userVo);

        // Tag views are removed first so a recycled row does not stack tags from an earlier user.
        vh.labelLayout.removeAllViews();
        addSkillTags(userVo, vh);
        // The badge shows only for enterType 3.
        vh.enterTypeIcon.setVisibility(userVo.getEnterType() == 3 ? View.VISIBLE : View.GONE);

        vh.vipIcon.setVisibility(userVo.isMember() ? View.VISIBLE : View.GONE);
    }

    /**
     * Skill tags come first, then the self-added ones, each as its own inflated chip. If there are
     * none of either, the label row is hidden.
     */
    private void addSkillTags(UserVo userVo, UserViewHolder vh) {
        Context context = vh.itemView.getContext();
        List<UserTag> tags = new ArrayList<>();
        if (userVo.getSkillTags() != null) {
            tags.addAll(userVo.getSkillTags());
        }
        if (userVo.getSelfSkillTags() != null) {
            tags.addAll(userVo.getSelfSkillTags());
        }
        if (!tags.isEmpty()) {
            for (UserTag tag : tags) {
                View skillView = createSkillView(context, tag.getTagName());
                vh.labelLayout.addView(skillView);
            }
            vh.labelLayout.setVisibility(View.VISIBLE);
        } else {
            vh.labelLayout.setVisibility(View.GONE);
        }
    }

    private View createSkillView(Context context, String skillName) {
        View skillView = LayoutInflater.from(context).inflate(R.layout.view_find_people_skill, null);
        TextView skillTextView = skillView.findViewById(R.id.hunt_people_skill);
        skillTextView.setText(skillName);
        return skillView;
    }

    /**
     * Holds the views of the regular user card, looked up once when each row is inflated.
     */
    class UserViewHolder extends ItemClickViewHolder {

        UserHeadView avatar;
        ImageView sexIcon;
        ImageView starIcon;
        ImageView vipIcon;
        TextView nameText;
        TextView postText;
        ImageView enterTypeIcon;
        LinearLayout headContent;
        TextView addressText;
        HuntLayoutView labelLayout;

        UserViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.frameLayout);
            nameText = itemView.findViewById(R.id.hunt_name);
            enterTypeIcon = itemView.findViewById(R.id.iv_enterType);
            vipIcon = itemView.findViewById(R.id.hunt_vip);
            sexIcon = itemView.findViewById(R.id.hunt_sex);
            starIcon = itemView.findViewById(R.id.hunt_stay);
            headContent = itemView.findViewById(R.id.hunt_head_content);
            postText = itemView.findViewById(R.id.hunt_post_content);
            addressText = itemView.findViewById(R.id.hunt_address);
            labelLayout = itemView.findViewById(R.id.hunt_label);
        }
    }

    /**
     * Holds the views of the official-account card, which shows only the avatar, name and summary.
     */
    class OfficialViewHolder extends ItemClickViewHolder {

        UserHeadView avatar;
        AutoSplitTextView nameView;
        ImageView officialImage;
        LinearLayout nameLayout;
        TextView summaryText;

        OfficialViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.headerView);
            nameView = itemView.findViewById(R.id.find_people_name);
            officialImage = itemView.findViewById(R.id.find_people_official_image);
            nameLayout = itemView.findViewById(R.id.find_people_name_layout);
            summaryText = itemView.findViewById(R.id.find_people_summary);
        }
    }

}
