/*
 * Holds the widgets of the personal profile header as package-private fields, each tied to a
 * layout id through @Bind. The fields are written by ProfileHeaderHolder$$ViewBinder in this
 * package and stay null until its bind runs.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.ui.widget.AutoSplitTextView;
import cn.lanlarex.www.utils.imageloader.UWImageView;

/***
 * 个人资料，个人详情头部
 */

public class ProfileHeaderHolder extends BaseHolder {
    @Bind(R.id.group_main_header_background)
    UWImageView profileBackground;
    @Bind(R.id.proflie_header_view)
    UWImageView proflieHeaderView;
    /**
     * Typed as AutoSplitTextView, so the view at profile_name must be that widget.
     */
    @Bind(R.id.profile_name)
    AutoSplitTextView profileName;
    @Bind(R.id.member_vip)
    ImageView memberVip;
    @Bind(R.id.profile_follow)
    TextView profileFollow;
    @Bind(R.id.profile_sex)
    ImageView profileSex;
    @Bind(R.id.profile_constellation)
    ImageView profileConstellation;
    @Bind(R.id.profile_follow_image)
    ImageView mProfileFollowImage;
    @Bind(R.id.profile_header_follow_text)
    TextView profileHeaderFollowText;
    @Bind(R.id.profile_header_follow_layout)
    LinearLayout profileHeaderFollowLayout;

    /**
     * Changing this type changes the cast the binder performs on the found view.
     */
    @Bind(R.id.profile_header_message_layout)
    LinearLayout profileHeaderMessageLayout;

    @Bind(R.id.profile_header_follow_message)
    LinearLayout profileHeaderFollowMessage;
    @Bind(R.id.profile_header_user_info_company)
    TextView profileHeaderUserInfoCompany;
    @Bind(R.id.profile_header_user_info_company_text)
    TextView profileHeaderUserInfoCompanyText;
    /**
     * The company and community rows each wrap a label and a value TextView in a RelativeLayout
     * container.
     */
    @Bind(R.id.profile_header_user_info_company_layout)
    RelativeLayout profileHeaderUserInfoCompanyLayout;
    @Bind(R.id.profile_header_user_info_community)
    TextView profileHeaderUserInfoCommunity;
    @Bind(R.id.profile_header_user_info_community_text)
    TextView profileHeaderUserInfoCommunityText;
    @Bind(R.id.profile_header_user_info_community_layout)
    RelativeLayout profileHeaderUserInfoCommunityLayout;
    @Bind(R.id.profile_header_skill_text)
    TextView profileHeaderSkillText;
    @Bind(R.id.profile_header_skill_default)
    TextView profileHeaderSkillDefault;
    @Bind(R.id.profile_header_interest_text)
    TextView profileHeaderInterestText;
    @Bind(R.id.profile_header_interest_default)
    TextView profileHeaderInterestDefault;
    /**
     * Hometown and school have a layout and a default text but no value text field of their own.
     */
    @Bind(R.id.profile_header_hometown_layout)
    RelativeLayout profileHeaderHometownLayout;
    @Bind(R.id.profile_header_hometown_default)
    TextView profileHeaderHometownDefault;
    @Bind(R.id.profile_header_school_layout)
    RelativeLayout profileHeaderSchoolLayout;
    @Bind(R.id.profile_header_school_default)
    TextView profileHeaderSchoolDefault;
    /**
     * Declared as plain View, so any view class at this id binds without a cast; profileUpdateBg
     * and mIvEnterType work the same way.
     */
    @Bind(R.id.profile_edit_ll)
    View profileEditLl;
    @Bind(R.id.feed_list_all)
    TextView feedListAll;
    @Bind(R.id.profile_update_bg)
    View profileUpdateBg;
    @Bind(R.id.iv_enterType)
    View mIvEnterType;

    /**
     * Passes the item view on to BaseHolder; the widgets come only from the generated binder.
     */
    protected ProfileHeaderHolder(View itemView) {
        super(itemView);
    }
}
