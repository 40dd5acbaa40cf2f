/*
 * Connects each widget field of ProfileHeaderHolder to the view with the matching id inside a
 * given source, and clears those fields again. bind looks up every id through the ButterKnife
 * finder, casts the result to the field's declared type and stores it on the target. unbind sets
 * the same thirty fields to null so the holder no longer references the views. bind must run
 * before any code reads the fields, and after unbind every field reads as null until bind runs
 * again.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.AutoSplitTextView;
import cn.lanlarex.www.utils.imageloader.UWImageView;

/**
 * Accepts ProfileHeaderHolder or any subclass, so one binder serves every holder that inherits
 * these package-private fields; it can write them only because it sits in the same package.
 */
public class ProfileHeaderHolder$$ViewBinder<T extends cn.lanlarex.www.ui.personal.adapter.ProfileHeaderHolder> implements ButterKnife.ViewBinder<T> {



    /**
     * Every lookup is required: findRequiredView fails on an absent id, so a layout missing any of
     * these ids stops bind at that id and leaves the later fields unassigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Scratch slot reused by each lookup; its value matters only until the assignment that
        // follows.
        View view;

        // The third argument names the destination field, so a failed lookup or cast can report
        // which field it was for.
        view = finder.findRequiredView(source, R.id.group_main_header_background, "field 'profileBackground'");

        // castView turns the found View into UWImageView, the declared type of profileBackground,
        // so a view of another class at this id fails here rather than at first use.
        target.profileBackground = finder.castView(view, R.id.group_main_header_background, "field 'profileBackground'");

        // Also cast to UWImageView, like the background above.
        view = finder.findRequiredView(source, R.id.proflie_header_view, "field 'proflieHeaderView'");

        target.proflieHeaderView = finder.castView(view, R.id.proflie_header_view, "field 'proflieHeaderView'");

        // profileName is an AutoSplitTextView, so the view at profile_name must be that widget
        // class, not a plain TextView.
        view = finder.findRequiredView(source, R.id.profile_name, "field 'profileName'");

        target.profileName = finder.castView(view, R.id.profile_name, "field 'profileName'");

        view = finder.findRequiredView(source, R.id.member_vip, "field 'memberVip'");

        target.memberVip = finder.castView(view, R.id.member_vip, "field 'memberVip'");

        view = finder.findRequiredView(source, R.id.profile_follow, "field 'profileFollow'");

        target.profileFollow = finder.castView(view, R.id.profile_follow, "field 'profileFollow'");

        view = finder.findRequiredView(source, R.id.profile_sex, "field 'profileSex'");

        target.profileSex = finder.castView(view, R.id.profile_sex, "field 'profileSex'");

        view = finder.findRequiredView(source, R.id.profile_constellation, "field 'profileConstellation'");

        target.profileConstellation = finder.castView(view, R.id.profile_constellation, "field 'profileConstellation'");

        view = finder.findRequiredView(source, R.id.profile_follow_image, "field 'mProfileFollowImage'");

        target.mProfileFollowImage = finder.castView(view, R.id.profile_follow_image, "field 'mProfileFollowImage'");

        view = finder.findRequiredView(source, R.id.profile_header_follow_text, "field 'profileHeaderFollowText'");

        target.profileHeaderFollowText = finder.castView(view, R.id.profile_header_follow_text, "field 'profileHeaderFollowText'");

        view = finder.findRequiredView(source, R.id.profile_header_follow_layout, "field 'profileHeaderFollowLayout'");

        target.profileHeaderFollowLayout = finder.castView(view, R.id.profile_header_follow_layout, "field 'profileHeaderFollowLayout'");

        // Follow, message and follow-message are all LinearLayout fields, so these three ids must
        // resolve to LinearLayout views.
        view = finder.findRequiredView(source, R.id.profile_header_message_layout, "field 'profileHeaderMessageLayout'");

        target.profileHeaderMessageLayout = finder.castView(view, R.id.profile_header_message_layout, "field 'profileHeaderMessageLayout'");

        view = finder.findRequiredView(source, R.id.profile_header_follow_message, "field 'profileHeaderFollowMessage'");

        target.profileHeaderFollowMessage = finder.castView(view, R.id.profile_header_follow_message, "field 'profileHeaderFollowMessage'");

        // Company and community each take three ids, a label TextView, a value TextView and a
        // RelativeLayout container, bound in that order.
        view = finder.findRequiredView(source, R.id.profile_header_user_info_company, "field 'profileHeaderUserInfoCompany'");

        target.profileHeaderUserInfoCompany = finder.castView(view, R.id.profile_header_user_info_company, "field 'profileHeaderUserInfoCompany'");

        view = finder.findRequiredView(source, R.id.profile_header_user_info_company_text, "field 'profileHeaderUserInfoCompanyText'");

        target.profileHeaderUserInfoCompanyText = finder.castView(view, R.id.profile_header_user_info_company_text, "field 'profileHeaderUserInfoCompanyText'");

        view = finder.findRequiredView(source, R.id.profile_header_user_info_company_layout, "field 'profileHeaderUserInfoCompanyLayout'");

        target.profileHeaderUserInfoCompanyLayout = finder.castView(view, R.id.profile_header_user_info_company_layout, "field 'profileHeaderUserInfoCompanyLayout'");

        view = finder.findRequiredView(source, R.id.profile_header_user_info_community, "field 'profileHeaderUserInfoCommunity'");

        target.profileHeaderUserInfoCommunity = finder.castView(view, R.id.profile_header_user_info_community, "field 'profileHeaderUserInfoCommunity'");

        view = finder.findRequiredView(source, R.id.profile_header_user_info_community_text, "field 'profileHeaderUserInfoCommunityText'");

        target.profileHeaderUserInfoCommunityText = finder.castView(view, R.id.profile_header_user_info_community_text, "field 'profileHeaderUserInfoCommunityText'");

        view = finder.findRequiredView(source, R.id.profile_header_user_info_community_layout, "field 'profileHeaderUserInfoCommunityLayout'");

        target.profileHeaderUserInfoCommunityLayout = finder.castView(view, R.id.profile_header_user_info_community_layout, "field 'profileHeaderUserInfoCommunityLayout'");

        // Skill and interest each pair a text view with a default text view, both cast to
        // TextView.
        view = finder.findRequiredView(source, R.id.profile_header_skill_text, "field 'profileHeaderSkillText'");

        target.profileHeaderSkillText = finder.castView(view, R.id.profile_header_skill_text, "field 'profileHeaderSkillText'");

        view = finder.findRequiredView(source, R.id.profile_header_skill_default, "field 'profileHeaderSkillDefault'");

        target.profileHeaderSkillDefault = finder.castView(view, R.id.profile_header_skill_default, "field 'profileHeaderSkillDefault'");

        view = finder.findRequiredView(source, R.id.profile_header_interest_text, "field 'profileHeaderInterestText'");

        target.profileHeaderInterestText = finder.castView(view, R.id.profile_header_interest_text, "field 'profileHeaderInterestText'");

        view = finder.findRequiredView(source, R.id.profile_header_interest_default, "field 'profileHeaderInterestDefault'");

        target.profileHeaderInterestDefault = finder.castView(view, R.id.profile_header_interest_default, "field 'profileHeaderInterestDefault'");

        // Hometown and school bind only a RelativeLayout and its default TextView, with no
        // separate value field.
        view = finder.findRequiredView(source, R.id.profile_header_hometown_layout, "field 'profileHeaderHometownLayout'");

        target.profileHeaderHometownLayout = finder.castView(view, R.id.profile_header_hometown_layout, "field 'profileHeaderHometownLayout'");

        view = finder.findRequiredView(source, R.id.profile_header_hometown_default, "field 'profileHeaderHometownDefault'");

        target.profileHeaderHometownDefault = finder.castView(view, R.id.profile_header_hometown_default, "field 'profileHeaderHometownDefault'");

        view = finder.findRequiredView(source, R.id.profile_header_school_layout, "field 'profileHeaderSchoolLayout'");

        target.profileHeaderSchoolLayout = finder.castView(view, R.id.profile_header_school_layout, "field 'profileHeaderSchoolLayout'");

        view = finder.findRequiredView(source, R.id.profile_header_school_default, "field 'profileHeaderSchoolDefault'");

        target.profileHeaderSchoolDefault = finder.castView(view, R.id.profile_header_school_default, "field 'profileHeaderSchoolDefault'");

        // profileEditLl is declared as plain View, so the found view is stored directly without
        // castView and any widget class at this id is accepted.
        view = finder.findRequiredView(source, R.id.profile_edit_ll, "field 'profileEditLl'");

        target.profileEditLl = view;

        view = finder.findRequiredView(source, R.id.feed_list_all, "field 'feedListAll'");

        // feedListAll is cast to TextView, between the two uncast lookups.
        target.feedListAll = finder.castView(view, R.id.feed_list_all, "field 'feedListAll'");

        // Stored uncast for the same reason as profileEditLl: the field type is View.
        view = finder.findRequiredView(source, R.id.profile_update_bg, "field 'profileUpdateBg'");

        target.profileUpdateBg = view;

        // Also a plain View field, so no cast is needed.
        view = finder.findRequiredView(source, R.id.iv_enterType, "field 'mIvEnterType'");

        target.mIvEnterType = view;

    }

    /**
     * Clears exactly the fields bind set and leaves the views themselves untouched; calling it
     * twice is harmless because it only writes null.
     */
    @Override public void unbind(T target) {

        // Dropping every reference lets the holder outlive its layout without keeping the view
        // tree reachable through these fields.
        target.profileBackground = null;

        target.proflieHeaderView = null;

        target.profileName = null;

        target.memberVip = null;

        target.profileFollow = null;

        target.profileSex = null;

        target.profileConstellation = null;

        target.mProfileFollowImage = null;

        target.profileHeaderFollowText = null;

        target.profileHeaderFollowLayout = null;

        target.profileHeaderMessageLayout = null;

        target.profileHeaderFollowMessage = null;

        target.profileHeaderUserInfoCompany = null;

        target.profileHeaderUserInfoCompanyText = null;

        target.profileHeaderUserInfoCompanyLayout = null;

        target.profileHeaderUserInfoCommunity = null;

        target.profileHeaderUserInfoCommunityText = null;

        target.profileHeaderUserInfoCommunityLayout = null;

        target.profileHeaderSkillText = null;

        target.profileHeaderSkillDefault = null;

        target.profileHeaderInterestText = null;

        target.profileHeaderInterestDefault = null;

        target.profileHeaderHometownLayout = null;

        target.profileHeaderHometownDefault = null;

        target.profileHeaderSchoolLayout = null;

        target.profileHeaderSchoolDefault = null;

        // The three uncast View fields are cleared the same way as the typed ones.
        target.profileEditLl = null;

        target.feedListAll = null;

        target.profileUpdateBg = null;

        // Last of the thirty fields; a field added to bind needs a matching line here, or it keeps
        // its view after unbind.
        target.mIvEnterType = null;

    }
}
