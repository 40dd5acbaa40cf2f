/*
 * Shows user search results with two row layouts: items whose own getType() is 3 get an
 * official-account row with name, summary and avatar. Every other item gets a user row with name,
 * first duty, first workstage, sex and constellation icons, avatar, skill tags and two badges.
 * getItemViewType picks the layout for each position, and createItemViewHolder inflates the
 * matching holder. onBindItem calls getItemViewType again, so the bind path matches the holder
 * that was created. Rows are recycled, so each bind sets or clears every view it touches.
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

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.recyclerview.BaseHolder;

import com.brarevio.community.R;
import com.brarevio.community.find.widget.AutoSplitTextView;
import com.brarevio.community.find.widget.HuntLayoutView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

public class FindPeopleAdapter extends LoadListFragment.BaseListAdapter<UserVo> {


    /**
     * Skips the clear and the full refresh when there is no data, so an already empty list is not
     * redrawn.
     */
    public void clearItems() {
        if (getDataCount() == 0) return;
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A nonzero type from the base adapter is returned unchanged; only type 0 falls through to
        // the item's own type.
        int type = super.getItemViewType(position);
        if (type != 0) {
            return type;
        }
        // Turns the adapter position into a data index. For example, with headerCount 1 and
        // position 3, pos is 2; if getDataCount() is 3, the row uses item 2's getType(). Positions
        // past the data keep type 0.
        int pos = position - headerCount;
        if (getDataCount() > pos) {
            UserVo vo = getItem(pos);
            return vo.getType();
        }
        return type;
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // view type 3 is an official account
        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_find_people_official_item, parent, false);
            return new OfficialHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_find_people_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        // position here is a data index, so headerCount is added back to ask getItemViewType about
        // the same row.
        if (getItemViewType(headerCount + position) == 3) {
            bindOfficialItem(holder, position);
        } else {
            bindUserItem(holder, position);
        }
    }

    private void bindOfficialItem(BaseHolder holder, int position) {
        UserVo item = getItem(position);
        OfficialHolder cholder = (OfficialHolder) holder;
        // Official rows show getRealname() directly, not the mention display name used by user
        // rows.
        cholder.nameView.setText(item.getRealname());
        cholder.summaryView.setText(item.getSummary());
        cholder.headView.setHeadSize(55)
                .setUser(item);
    }

    private void bindUserItem(BaseHolder holder, int position) {
        Context context = holder.itemView.getContext();
        final UserVo item = getItem(position);
        ItemHolder cholder = (ItemHolder) holder;
        // The name comes from MentionHelper.getDisplayName rather than getRealname as in official
        // rows.
        SpannableString span = new SpannableString(MentionHelper.getDisplayName(item));
        cholder.nameView.setText(span);
        // Only the first duty is shown; a null or empty list hides the view, and each visibility
        // change is mirrored to VdsAgent.
        if (item.getCorpDuties() != null && item.getCorpDuties().size() > 0) {
            SpannableString post = new SpannableString(item.getCorpDuties().get(0));
            cholder.postView.setText(post);
            cholder.postView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(cholder.postView, View.VISIBLE);
        } else {
            cholder.postView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(cholder.postView, View.GONE);
        }

        // Workstages follow the same rule: only the first name is shown, otherwise the view is
        // hidden.
        if (item.getWorkstageNames() != null && item.getWorkstageNames().size() > 0) {
            cholder.addressView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(cholder.addressView, View.VISIBLE);
            cholder.addressView.setText(item.getWorkstageNames().get(0));
        } else {
            cholder.addressView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(cholder.addressView, View.GONE);
        }

        // Sex values other than 1 or 2 clear the icon, so a recycled row does not keep the
        // previous user's.
        if (item.getSex() == 2) {
            cholder.sexView.setImageResource(R.drawable.hunt_filter_windows_sex_woman);
        } else if (item.getSex() == 1) {
            cholder.sexView.setImageResource(R.drawable.hunt_filter_windows_sex_man);
        } else {
            cholder.sexView.setImageDrawable(null);
        }


        // Constellation is a 1-based index into uw_constellation_id. For example, 1 reads arr[0]
        // and looks up the drawable "hunt_star_" + arr[0]. Values of 0 or below clear the star
        // image. Values above the array length throw an ArrayIndexOutOfBoundsException.
        int cons = item.getConstellation();
        String[] arr = context.getResources().getStringArray(R.array.uw_constellation_id);

        if (cons > 0) {
            int resId = context.getResources().getIdentifier("hunt_star_" + arr[cons - 1], "drawable", context.getPackageName());
            cholder.stayView.setImageResource(resId);
        } else {
            cholder.stayView.setImageDrawable(null);
        }
        cholder.headView.setHeadSize(55)
                .setUser(item);
        // Tags from the previous user of a recycled row are removed first; without this, they
        // would pile up across binds.
        cholder.labelView.removeAllViews();
        bindSkillTags(item, cholder);
        // The enter-type badge shows only when getEnterType() is 3, and the VIP badge only when
        // isMember() is true.
        cholder.enterTypeView.setVisibility(item.getEnterType() == 3 ? View.VISIBLE : View.GONE);
        cholder.vipView.setVisibility(item.isMember() ? View.VISIBLE : View.GONE);
    }

    /**
     * Lists skill tags first and self skill tags after them, each in list order, without removing
     * duplicates; one tag view is added per entry. When both lists are null or empty, the label
     * row is hidden. It expects labelView to be emptied beforehand, as bindUserItem does.
     */
    private void bindSkillTags(UserVo item, ItemHolder cholder) {
        Context context = cholder.itemView.getContext();
        ArrayList<UserTag> skills = new ArrayList<>();
        if (item.getSkillTags() != null) {
            skills.addAll(item.getSkillTags());
        }
        if (item.getSelfSkillTags() != null) {
            skills.addAll(item.getSelfSkillTags());
        }
        if (skills.isEmpty()) {
            cholder.labelView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(cholder.labelView, View.GONE);
        } else {
            for (UserTag tag : skills) {
                cholder.labelView.addView(createSkillView(context, tag.getTagName()));
            }
            cholder.labelView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(cholder.labelView, View.VISIBLE);
        }

    }

    /**
     * Caches the user-row views once per inflated view, so binding does not search the layout
     * again.
     */
    class ItemHolder extends BaseHolder {
        UserHeadView headView;
        TextView nameView;
        ImageView sexView;
        ImageView vipView;
        ImageView stayView;
        TextView postView;
        TextView addressView;
        HuntLayoutView labelView;
        ImageView enterTypeView;
        LinearLayout headContent;

        ItemHolder(View itemView) {
            super(itemView);
            headView = (UserHeadView) itemView.findViewById(R.id.frameLayout);
            nameView = (TextView) itemView.findViewById(R.id.hunt_name);
            enterTypeView = (ImageView) itemView.findViewById(R.id.iv_enterType);
            vipView = (ImageView) itemView.findViewById(R.id.hunt_vip);
            sexView = (ImageView) itemView.findViewById(R.id.hunt_sex);
            stayView = (ImageView) itemView.findViewById(R.id.hunt_stay);
            headContent = (LinearLayout) itemView.findViewById(R.id.hunt_head_content);
            postView = (TextView) itemView.findViewById(R.id.hunt_post_content);
            addressView = (TextView) itemView.findViewById(R.id.hunt_address);
            labelView = (HuntLayoutView) itemView.findViewById(R.id.hunt_label);
        }
    }

    /**
     * Caches the official-row views; bindOfficialItem sets only the name, summary and avatar.
     */
    class OfficialHolder extends BaseHolder {
        UserHeadView headView;
        AutoSplitTextView nameView;
        ImageView officialView;
        LinearLayout nameLayout;
        TextView summaryView;

        OfficialHolder(View itemView) {
            super(itemView);
            headView = (UserHeadView) itemView.findViewById(R.id.headerView);
            nameView = (AutoSplitTextView) itemView.findViewById(R.id.find_people_name);
            officialView = (ImageView) itemView.findViewById(R.id.find_people_official_image);
            nameLayout = (LinearLayout) itemView.findViewById(R.id.find_people_name_layout);
            summaryView = (TextView) itemView.findViewById(R.id.find_people_summary);
        }

    }

    /**
     * Inflates one tag view with no parent and puts the name into its hunt_people_skill text view;
     * the caller adds it to labelView.
     */
    private View createSkillView(Context context, String skillName) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_find_people_skill, null);
        TextView name = (TextView) view.findViewById(R.id.hunt_people_skill);
        name.setText(skillName);
        return view;
    }
}
