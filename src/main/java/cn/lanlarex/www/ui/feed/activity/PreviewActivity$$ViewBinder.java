/*
 * Connects the preview screen's layout to its fields. bind looks up each of eleven views by
 * resource id in the given source and stores it on the target activity, cast to the field's
 * declared type. unbind clears the same eleven fields to null. The string passed with each lookup
 * names the field, so a failed lookup or cast can report which one went wrong.
 */
package cn.lanlarex.www.ui.feed.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.businessbase.preview.BigPhotoViewPager;
import cn.lanlarex.www.utils.imageloader.UWImageView;

/**
 * The type parameter lets this binder fill any PreviewActivity subclass. It writes the
 * package-visible fields directly, so those fields cannot be made private.
 */
public class PreviewActivity$$ViewBinder<T extends cn.lanlarex.www.ui.feed.activity.PreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each required lookup fails instead of
    // returning null when the id is missing from the layout, and castView then checks the found
    // view against the field's type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.preview_bg, "field 'mPreviewBg'");
    target.mPreviewBg = (ImageView) finder.castView(view, R.id.preview_bg, "field 'mPreviewBg'");
    view = (View) finder.findRequiredView(source, R.id.min_imageview, "field 'mMinImageview'");
    target.mMinImageview = (UWImageView) finder.castView(view, R.id.min_imageview, "field 'mMinImageview'");
    view = (View) finder.findRequiredView(source, R.id.big_photo_bvp, "field 'mBigPhotoBvp'");
    target.mBigPhotoBvp = (BigPhotoViewPager) finder.castView(view, R.id.big_photo_bvp, "field 'mBigPhotoBvp'");
    view = (View) finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
    target.mHeadTitle = (TextView) finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
    view = (View) finder.findRequiredView(source, R.id.head_bg, "field 'mHeadBg'");
    target.mHeadBg = (RelativeLayout) finder.castView(view, R.id.head_bg, "field 'mHeadBg'");
    view = (View) finder.findRequiredView(source, R.id.head_view_back_image, "field 'mHeadViewBackImage'");
    target.mHeadViewBackImage = (ImageView) finder.castView(view, R.id.head_view_back_image, "field 'mHeadViewBackImage'");
    view = (View) finder.findRequiredView(source, R.id.head_view_back, "field 'mHeadViewBack'");
    target.mHeadViewBack = (LinearLayout) finder.castView(view, R.id.head_view_back, "field 'mHeadViewBack'");
    view = (View) finder.findRequiredView(source, R.id.head_right_image, "field 'mHeadRightImage'");
    target.mHeadRightImage = (ImageView) finder.castView(view, R.id.head_right_image, "field 'mHeadRightImage'");
    view = (View) finder.findRequiredView(source, R.id.head_right_layout, "field 'mHeadRightLayout'");
    target.mHeadRightLayout = (LinearLayout) finder.castView(view, R.id.head_right_layout, "field 'mHeadRightLayout'");
    view = (View) finder.findRequiredView(source, R.id.big_photo_title_padding, "field 'mBigPhotoTitlePadding'");
    target.mBigPhotoTitlePadding = (RelativeLayout) finder.castView(view, R.id.big_photo_title_padding, "field 'mBigPhotoTitlePadding'");
    view = (View) finder.findRequiredView(source, R.id.preview_fl, "field 'mPreviewFl'");
    target.mPreviewFl = (RelativeLayout) finder.castView(view, R.id.preview_fl, "field 'mPreviewFl'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds the views after unbinding. A
   * field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mPreviewBg = null;
    target.mMinImageview = null;
    target.mBigPhotoBvp = null;
    target.mHeadTitle = null;
    target.mHeadBg = null;
    target.mHeadViewBackImage = null;
    target.mHeadViewBack = null;
    target.mHeadRightImage = null;
    target.mHeadRightLayout = null;
    target.mBigPhotoTitlePadding = null;
    target.mPreviewFl = null;
  }
}
