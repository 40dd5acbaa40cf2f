/*
 * Static helpers that put group and user data into views: the detail header's action button and
 * member count, head photos, rounded images, the group icon and the list's status badge. Most
 * branches depend on GroupVo's integer fields for group type, visibility, manager flag and apply
 * flag. The action button and member count also depend on the style the detail presenter reports
 * for the group, 1 or 2. Combinations outside the tested cases leave the view as it was.
 */
package com.brarevio.community.group.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.widget.FiveHeadView;

import java.util.List;

public class GroupViewBindings {

    public static void bindHeadSize(FiveHeadView view, float headSize) {
        view.setHeadSize(headSize);
    }


    public static void bindActionButton(TextView view, GroupVo group, GroupDetailPresenter presenter) {
        // Returns with the view untouched when either argument is null.
        if (group == null || presenter == null) return;

        // Manager flag values 1 and 2 both count as managing.
        boolean isManager = group.getIsManager() == 1 || group.getIsManager() == 2;
        if (presenter.getGroupStyle(group) == 1) {
            // With style 1 the button is hidden for managers and for type 1 groups, and everyone
            // else sees it.
            view.setVisibility(isManager || group.getGroupType() == 1 ? View.GONE : View.VISIBLE);
            if (!isManager) {
                view.setText(group.getIsApply() == 1 ? R.string.group_list_apply : R.string
                        .group_list_enter);
                // isApply 1 disables the button and shows the apply string in white; any other
                // value enables it and shows the enter string in black.
                view.setEnabled(group.getIsApply() != 1);
                final int color = group.getIsApply() == 1 ? android.R.color.white : R.color
                        .base_text_color_black;
                view.setTextColor(view.getContext().getResources().getColor(color));
            }


        } else if (presenter.getGroupStyle(group) == 2) {
            // With style 2 the button is always visible and black, whatever the manager flag is.
            view.setVisibility(View.VISIBLE);
            view.setTextColor(view.getContext().getResources().getColor(R.color.base_text_color_black));

            int strh = group.getIsApply() == 1 ? R.string.group_header_follow_text2 : R
                    .string.group_header_follow_text3;
            view.setText(strh);
            // The selected state follows isApply, so isApply 1 gives follow_text2 and a selected
            // button, and any other value gives follow_text3.
            view.setSelected(group.getIsApply() == 1);

        }
    }

    public static void bindMemberCount(TextView view, GroupVo group, GroupDetailPresenter presenter) {
        if (group == null || presenter == null) return;

        if (presenter.getGroupStyle(group) == 2) {
            // The member count is used both to choose the plural form and as the number shown;
            // style 2 uses the fans wording.
            view.setText(view.getContext().getResources().getQuantityString(R.plurals
                    .group_list_fans_num, group.getMemberCount(), group.getMemberCount()));
        } else {
            view.setText(view.getContext().getResources().getQuantityString(R.plurals
                    .group_list_member_num, group.getMemberCount(), group.getMemberCount()));
        }
    }

    public static void loadHeadPhoto(UWImageView view, String url) {
        UWImageProcessor.loadImage(view.getContext(), view, url, R.drawable.head_photo_default, R.drawable.head_photo_default);
    }

    public static void loadRoundedImage(UWImageView view, String imageUrl) {
        // A radius of 5dp is converted to pixels for the screen density; the last two radius
        // arguments are 0.
        float radius = DensityUtil.dip2px(view.getContext(), 5.0F);

        // The URL is resized to MID_SIZE in both dimensions before loading.
        String url = UWImageProcessor.uwReSize(imageUrl, UWImageProcessor.MID_SIZE, UWImageProcessor.MID_SIZE);
        UWImageProcessor.loadImage(view.getContext(), view, url, R.drawable.uw_default_image_bg,
                R.drawable.uw_default_image_bg, radius, radius, 0.0F, 0.0F);
    }


    public static void bindMembers(FiveHeadView view, List<UserVo> members) {
        view.setMembers(members);
    }


    public static void bindGroupIcon(ImageView view, GroupVo vo) {

        // Type 1 gets the official icon, and type 2 picks its icon by visibility 1 or 3; any other
        // combination keeps the previous image.
        if (vo.getGroupType() == 1) {
            view.setImageResource(R.drawable.group_offical);
        } else if (vo.getGroupType() == 2 && vo.getIsVisible() == 1) {

            view.setImageResource(R.drawable.group_intrest);
        } else if (vo.getGroupType() == 2 && vo.getIsVisible() == 3) {

            view.setImageResource(R.drawable.group_public);
        }
    }

    public static void bindStatusBackground(View view, GroupVo vo) {
        // bg is assigned only in the branches that use it.
        int bg;
        if (vo.getGroupType() == 1) {
            view.setVisibility(View.GONE);
        } else if (vo.getGroupType() == 2 && vo.getIsVisible() == 1) {
            // For a type 2 group with visibility 1, managers see the entered badge, and others see
            // the applying or enter badge depending on isApply.
            final boolean isManager = vo.getIsManager() == 1 || vo.getIsManager() == 2;
            view.setVisibility(View.VISIBLE);
            if (isManager) {
                bg = R.drawable.group_list_status_entered;
            } else {
                bg = vo.getIsApply() == 1 ? R.drawable.group_list_status_applying : R
                        .drawable.group_list_status_enter;
            }
            view.setBackgroundResource(bg);
        } else if (vo.getGroupType() == 2 && vo.getIsVisible() == 3) {
            view.setVisibility(View.VISIBLE);
            // For visibility 3 the manager flag is ignored, and isApply alone picks the followed
            // or follow badge.
            bg = vo.getIsApply() == 1 ? R.drawable.group_list_status_followed : R
                    .drawable.group_list_status_follow;
            view.setBackgroundResource(bg);
        }
    }


}
