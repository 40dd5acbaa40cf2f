/*
 * Shows a list of users in a list adapter and picks one of two row layouts for each user.
 * getItemViewType maps each data position to the user's own type. createItemViewHolder inflates an
 * official row for type 3 and a regular user row for any other type, and onBindItem works out the
 * type again to send the holder to the matching bind method. The user row shows name, first duty,
 * first workstage, sex and constellation icons, avatar, skill tags and two badges. Every view is
 * set or reset on each bind because holders are reused.
 */
package com.brarevio.sociality.find;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.businessbase.user.beans.UserTag;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.sociality.R;
import com.brarevio.community.find.widget.AutoSplitTextView;
import com.brarevio.community.find.widget.HuntLayoutView;

import java.util.ArrayList;

public class FindPeopleAdapter extends LoadListFragment.BaseListAdapter<UserVo> {

    /**
     * Clears the inherited item list and refreshes the list only when it holds data, so clearing
     * an empty adapter triggers no redraw.
     */
    public void clearList() {
        if (getDataCount() != 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only a parent type of 0, marked as a data row, is remapped; any other parent type is
        // returned as it is.
        int type = super.getItemViewType(position);
        if (type == 0) {// 数据item
            // Adapter positions include the headers, so headerCount is subtracted before the data
            // is indexed. With 1 header, adapter position 3 reads item 2. The bounds check leaves
            // a position past the end of the list at type 0.
            position = position - headerCount;
            if (getDataCount() > position) {
                type = getItem(position).getType();
            }
        }
        return type;
    }

    @Override
    public BaseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder;
        switch (viewType) {
            // Type 3 comes from UserVo.getType() through getItemViewType and gets the official
            // layout. Every other type, 0 included, gets the regular user row.
            case 3:
                View v_1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_find_people_official_item, parent, false);
                holder = new OfficialHolder(v_1);
                break;
            default:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_find_people_item, parent, false);
                holder = new UserHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindItem(BaseHolder holder, int position) {
        // The bind position is data-relative, so headerCount is added back before calling
        // getItemViewType, which subtracts it again. The resulting type decides which holder class
        // the cast in each bind method expects.
        int itemType = getItemViewType(position + headerCount);
        if (itemType == 3) {
            bindOfficialHolder(holder, position);
        } else {
            bindUserHolder(holder, position);
        }
    }

    private void bindOfficialHolder(BaseHolder holder, int position) {
        UserVo user = getItem(position);
        OfficialHolder offHolder = (OfficialHolder) holder;
        offHolder.nameText.setText(user.getRealname());
        offHolder.summaryText.setText(user.getSummary());
        // The avatar URL is resized to ImageLoader.IMAGE_SIZE on both sides, and the same default
        // drawable is passed for both fallback images.
        String imageUrl = ImageLoader.getResizedUrl(user.getHeadImageUrl(), ImageLoader.IMAGE_SIZE, ImageLoader.IMAGE_SIZE);
        ImageLoader.loadImage(offHolder.itemView.getContext(), offHolder.headerImage, imageUrl, R.drawable.user_info_default, R.drawable.user_info_default);
    }

    private void bindUserHolder(BaseHolder holder, int position) {
        Context context = holder.itemView.getContext();
        UserVo user = getItem(position);
        UserHolder uHolder = (UserHolder) holder;
        SpannableString nameStr = new SpannableString(MentionHelper.getDisplayName(user));
        uHolder.nameText.setText(nameStr);
        // Only the first duty is shown. A null or empty list hides the line, so a reused row does
        // not keep the previous user's text.
        if (user.getCorpDuties() != null && user.getCorpDuties().size() > 0) {
            SpannableString postStr = new SpannableString(user.getCorpDuties().get(0));
            uHolder.postContent.setText(postStr);
            uHolder.postContent.setVisibility(View.VISIBLE);
        } else {
            uHolder.postContent.setVisibility(View.GONE);
        }
        // Shows only the first workstage name, hidden on a null or empty list for the same reuse
        // reason.
        if (user.getWorkstageNames() != null && user.getWorkstageNames().size() > 0) {
            uHolder.addressText.setVisibility(View.VISIBLE);
            uHolder.addressText.setText(user.getWorkstageNames().get(0));
        } else {
            uHolder.addressText.setVisibility(View.GONE);
        }
        // Sex 2 and 1 pick the two icons. Any other value clears the drawable, which also removes
        // an icon left over from the row's previous user.
        if (user.getSex() == 2) {
            uHolder.sexIcon.setImageResource(R.drawable.hunt_filter_windows_sex_woman);
        } else if (user.getSex() == 1) {
            uHolder.sexIcon.setImageResource(R.drawable.hunt_filter_windows_sex_man);
        } else {
            uHolder.sexIcon.setImageDrawable(null);
        }
        int constellaction = user.getConstellation();
        String[] constaArr = context.getResources().getStringArray(R.array.uw_constellation_id);
        // Constellation is 1-based: value 1 uses constaArr[0], and the drawable looked up is
        // "hunt_star_" plus that entry. Values above the array length throw. Zero or less clears
        // the icon.
        if (constellaction > 0) {
            uHolder.starIcon.setImageResource(context.getResources().getIdentifier("hunt_star_" + constaArr[constellaction-1], "drawable", context.getPackageName()));
        } else {
            uHolder.starIcon.setImageDrawable(null);
        }
        String imageUrl = ImageLoader.getResizedUrl(user.getHeadImageUrl(), ImageLoader.IMAGE_SIZE, ImageLoader.IMAGE_SIZE);
        ImageLoader.loadImage(context, uHolder.avatar, imageUrl, R.drawable.user_info_default, R.drawable.user_info_default);
        // Tag views from the previous binding are removed first. Without this step, a reused row
        // would append the new tags after the old ones.
        uHolder.labelLayout.removeAllViews();
        bindSkillTags(user, uHolder);
        // Only enterType 3 shows this badge, while the member badge follows isMember().
        uHolder.enterTypeIcon.setVisibility(user.getEnterType() == 3 ? View.VISIBLE : View.GONE);
        uHolder.vipIcon.setVisibility(user.isMember() ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks up the regular row's child views once per inflated row, so binding never repeats
     * findViewById.
     */
    class UserHolder extends BaseHolder {

        LinearLayout headContent;

        UWImageView avatar;

        TextView nameText;

        ImageView enterTypeIcon;//企业主身份图标

        TextView addressText;

        TextView postContent;

        HuntLayoutView labelLayout;

        ImageView sexIcon;

        ImageView starIcon;

        ImageView vipIcon;

        UserHolder(View v) {
            super(v);
            avatar = (UWImageView) v.findViewById(R.id.frameLayout);
            nameText = (TextView) v.findViewById(R.id.hunt_name);
            enterTypeIcon = (ImageView) v.findViewById(R.id.iv_enterType);
            vipIcon = (ImageView) v.findViewById(R.id.hunt_vip);
            sexIcon = (ImageView) v.findViewById(R.id.hunt_sex);
            starIcon = (ImageView) v.findViewById(R.id.hunt_stay);
            headContent = (LinearLayout) v.findViewById(R.id.hunt_head_content);
            postContent = (TextView) v.findViewById(R.id.hunt_post_content);
            addressText = (TextView) v.findViewById(R.id.hunt_address);
            labelLayout = (HuntLayoutView) v.findViewById(R.id.hunt_label);
        }
    }

    /**
     * Looks up the official row's views once per inflated row; binding sets only the name, summary
     * and header image.
     */
    class OfficialHolder extends BaseHolder {

        UWImageView headerImage;

        AutoSplitTextView nameText;

        ImageView officialIcon;

        LinearLayout nameLayout;

        TextView summaryText;

        OfficialHolder(View v) {
            super(v);
            headerImage = (UWImageView) v.findViewById(R.id.headerView);
            nameText = (AutoSplitTextView) v.findViewById(R.id.find_people_name);
            officialIcon = (ImageView) v.findViewById(R.id.find_people_official_image);
            nameLayout = (LinearLayout) v.findViewById(R.id.find_people_name_layout);
            summaryText = (TextView) v.findViewById(R.id.find_people_summary);
        }

    }

    /**
     * Shows skill tags first, then self-added tags, each in list order, with no merging, so a tag
     * in both lists appears twice. A null list counts as empty, and when there are no tags at all
     * the layout is hidden.
     */
    private void bindSkillTags(UserVo user, UserHolder holder) {
        Context context = holder.itemView.getContext();
        ArrayList<UserTag> list = new ArrayList<UserTag>();
        if (user.getSkillTags() != null) {
            list.addAll(user.getSkillTags());
        }
        if (user.getSelfSkillTags() != null) {
            list.addAll(user.getSelfSkillTags());
        }
        if (!list.isEmpty()) {
            for (UserTag str : list) {
                holder.labelLayout.addView(createSkillView(context, str.getTagName()));
            }
            holder.labelLayout.setVisibility(View.VISIBLE);
        } else {
            holder.labelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates a new tag view without attaching it to a parent; the caller adds it to the tag
     * layout.
     */
    private View createSkillView(Context context, String skillStr) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_find_people_skill, null);
        TextView skillText = (TextView) itemView.findViewById(R.id.hunt_people_skill);
        skillText.setText(skillStr);
        return itemView;
    }

}
