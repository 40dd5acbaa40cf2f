/*
 * Connects the eleven view fields of ProfileAdapter.OfficialViewHolder to views in an inflated
 * header. bind looks up each id through the Finder as a required view and casts it to the field's
 * declared type, and unbind sets the same eleven fields back to null. Each lookup carries a
 * description naming the target field, which the Finder can use when reporting a view that is
 * missing or of the wrong type. The ids and field names here must match the @Bind declarations on
 * the holder and the ids in the header layout.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.AutoSplitTextView;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ProfileAdapter$OfficialViewHolder$$ViewBinder<T extends ProfileAdapter.OfficialViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Runs once per holder with source being the inflated header; every lookup is required, so a
   * layout lacking any of these ids fails at bind time instead of leaving a field null.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The background is cast to UWImageView, so the layout's view with this id must be that type
    // or a subclass.
    target.mGroupMainHeaderBackground = ((UWImageView)finder.castView((View)finder.findRequiredView(source, R.id.group_main_header_background, "field 'mGroupMainHeaderBackground'"), R.id.group_main_header_background, "field 'mGroupMainHeaderBackground'"));
    target.mGroupMainHeaderCover = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.group_main_header_cover, "field 'mGroupMainHeaderCover'"), R.id.group_main_header_cover, "field 'mGroupMainHeaderCover'"));
    target.mProfileFollowImage = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.profile_follow_image, "field 'mProfileFollowImage'"), R.id.profile_follow_image, "field 'mProfileFollowImage'"));
    // The id and field name are spelled as proflie here and must match the layout and holder
    // exactly as written.
    target.mProflieHeaderView = ((UWImageView)finder.castView((View)finder.findRequiredView(source, R.id.proflie_header_view, "field 'mProflieHeaderView'"), R.id.proflie_header_view, "field 'mProflieHeaderView'"));
    // The name view is cast to AutoSplitTextView, matching the type ProfileAdapter reads its paint
    // and text from.
    target.mProfileName = ((AutoSplitTextView)finder.castView((View)finder.findRequiredView(source, R.id.profile_name, "field 'mProfileName'"), R.id.profile_name, "field 'mProfileName'"));
    target.mProfileLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.profile_ll, "field 'mProfileLl'"), R.id.profile_ll, "field 'mProfileLl'"));
    target.mProfileFollowLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.profile_follow_ll, "field 'mProfileFollowLl'"), R.id.profile_follow_ll, "field 'mProfileFollowLl'"));
    target.mProfileFollow = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.profile_follow, "field 'mProfileFollow'"), R.id.profile_follow, "field 'mProfileFollow'"));
    target.mProfileOfficialSummary = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.profile_official_summary, "field 'mProfileOfficialSummary'"), R.id.profile_official_summary, "field 'mProfileOfficialSummary'"));
    target.mProfileOfficialSummaryLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.profile_official_summary_ll, "field 'mProfileOfficialSummaryLl'"), R.id.profile_official_summary_ll, "field 'mProfileOfficialSummaryLl'"));
    // Last of the bound fields; any field added to the holder needs a matching line here and in
    // unbind.
    target.mFeedListAll = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.feed_list_all, "field 'mFeedListAll'"), R.id.feed_list_all, "field 'mFeedListAll'"));
  }

  /**
   * Mirrors bind field for field so the holder stops referencing the header's views once unbound.
   */
  @Override
  public void unbind(T target)
  {
    target.mGroupMainHeaderBackground = null;
    target.mGroupMainHeaderCover = null;
    target.mProfileFollowImage = null;
    target.mProflieHeaderView = null;
    target.mProfileName = null;
    target.mProfileLl = null;
    target.mProfileFollowLl = null;
    target.mProfileFollow = null;
    target.mProfileOfficialSummary = null;
    target.mProfileOfficialSummaryLl = null;
    target.mFeedListAll = null;
  }
}
