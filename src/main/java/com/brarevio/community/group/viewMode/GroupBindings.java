/*
 * Static helpers that push GroupVo state onto single views: the apply button, the member count
 * label, remote images, the five-head member row, the group icon and the status background. The
 * group helpers branch on flags read from GroupVo (group type, visibility, manager role, apply
 * state), and the button and count helpers also ask GroupMainViewModel for a visibility type that
 * selects between two layouts. No state is kept, so a view can be rebound any number of times in
 * any order.
 */
package com.brarevio.community.group.viewMode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.widget.FiveHeadView;

import java.util.List;

public class GroupBindings {

    /**
     * Visibility type 1 toggles visibility and enabled state, type 2 toggles the selected state,
     * and any other type leaves the button as it was.
     */
    public static void bindApplyButton(TextView button, GroupVo groupVo, GroupMainViewModel viewModel) {
        // Null input returns before touching the button, so it keeps its previous look.
        if (groupVo == null || viewModel == null) return;


        int viewType = viewModel.getVisibilityType(groupVo);
        // Only manager values 1 and 2 count as joined; any other value is treated as not joined.
        boolean isJoined = groupVo.getIsManager() == 1 || groupVo.getIsManager() == 2;

        if (viewType == 1) {
            if (isJoined || groupVo.getGroupType() == 1) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
            }
            // A joined group returns here, so the text, enabled state and colour from an earlier
            // binding stay on the hidden button.
            if (isJoined) {
                return;
            }

            // With isApply 1 the button shows the apply string, is disabled and uses white text;
            // with any other value it shows the enter string, is enabled and uses black text.
            button.setText(groupVo.getIsApply() == 1 ? R.string.group_list_apply : R.string.group_list_enter);
            button.setEnabled(groupVo.getIsApply() == 1 ? false : true);
            button.setTextColor(button.getContext().getResources().getColor(groupVo.getIsApply() == 1 ? android.R.color.white :
                    R.color.base_text_color_black));
        } else if (viewType == 2) {
            // Shown whatever the manager or group type, and selected only when isApply is 1.
            button.setVisibility(View.VISIBLE);
            button.setTextColor(button.getContext().getResources().getColor(R.color.base_text_color_black));
            button.setText(groupVo.getIsApply() == 1 ? R.string.group_header_follow_text2 : R.string.group_header_follow_text3);
            button.setSelected(groupVo.getIsApply() == 1 ? true : false);
        }

    }

    public static void bindMemberCount(TextView view, GroupVo groupVo, GroupMainViewModel viewModel) {
        if (groupVo == null || viewModel == null) return;
        if (viewModel.getVisibilityType(groupVo) == 2) {
            // The count is passed both as the plural quantity and as the format argument, so a
            // count of 1 picks the singular form and fills in 1.
            view.setText(view.getContext().getResources().getQuantityString(R.plurals.group_list_fans_num,
                    groupVo.getMemberCount(), groupVo.getMemberCount()));
        } else {
            // Every visibility type other than 2, including 1, uses the member plural.
            view.setText(view.getContext().getResources().getQuantityString(R.plurals.group_list_member_num,
                    groupVo.getMemberCount(), groupVo.getMemberCount()));
        }
    }


    public static void loadHeadPhoto(UWImageView view, String url) {

        UWImageProcessor.loadImage(view.getContext(),
                view,
                url,
                R.drawable.head_photo_default,
                R.drawable.head_photo_default);
    }


    public static void loadRoundedImage(UWImageView view, String url) {
        // Converts 5dp to pixels for the current screen density.
        int px = DensityUtils.dp2px(view.getContext(), 5);

        // The URL is resized to BASE_SIZE on both sides first; the trailing ints are the 5dp pixel
        // value twice, then zero twice.
        UWImageProcessor.loadImage(view.getContext(), view,
                UWImageProcessor.uwReSize(url, UWImageProcessor.BASE_SIZE, UWImageProcessor.BASE_SIZE),
                R.drawable.uw_default_image_bg,
                R.drawable.uw_default_image_bg,
                px, px, 0, 0);
    }

    public static void bindMembers(FiveHeadView view, List<UserVo> members) {
        view.setMembers(members);
    }


    /**
     * Only type 1, or type 2 with visibility 1 or 3, sets an image; any other combination leaves
     * whatever image the view already had.
     */
    public static void bindGroupIcon(ImageView view, GroupVo groupVo) {
        if (groupVo.getGroupType() == 1) {
            view.setImageResource(R.drawable.group_offical);
        } else if (groupVo.getGroupType() == 2 && groupVo.getIsVisible() == 1) {
            view.setImageResource(R.drawable.group_intrest);
        } else if (groupVo.getGroupType() == 2 && groupVo.getIsVisible() == 3) {
            view.setImageResource(R.drawable.group_public);
        }
    }

    public static void bindStatusBackground(View view, GroupVo groupVo) {
        if (groupVo.getGroupType() == 1) {
            view.setVisibility(View.GONE);
        } else if (groupVo.getGroupType() == 2 && groupVo.getIsVisible() == 1) {
            // Same joined test as bindApplyButton: manager value 1 or 2.
            boolean entered = groupVo.getIsManager() == 1 || groupVo.getIsManager() == 2;

            view.setVisibility(View.VISIBLE);
            // Joined takes priority over applying; for example, a manager with isApply 1 still
            // gets the entered background.
            view.setBackgroundResource(entered ? R.drawable.group_list_status_entered
                    : (groupVo.getIsApply() == 1 ? R.drawable.group_list_status_applying :
                    R.drawable.group_list_status_enter));
        } else if (groupVo.getGroupType() == 2 && groupVo.getIsVisible() == 3) {
            view.setVisibility(View.VISIBLE);
            view.setBackgroundResource(groupVo.getIsApply() == 1 ? R.drawable.group_list_status_followed :
                    R.drawable.group_list_status_follow);
        }
    }


}
