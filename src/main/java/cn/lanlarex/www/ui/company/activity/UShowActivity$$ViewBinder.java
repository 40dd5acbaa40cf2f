/*
 * Binds the UShow screen's save label, save container, fragment host, close icon and
 * UShowIndicator to the target activity. No click listeners are set here, so clicks on these views
 * must be wired by the activity itself.
 */
package cn.lanlarex.www.ui.company.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.UShowIndicator;

public class UShowActivity$$ViewBinder<T extends cn.lanlarex.www.ui.company.activity.UShowActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * target is not declared final here because no listener captures it, unlike the binders that
   * attach click handlers.
   */
  @Override public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
    target.mTvUShowSave = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_u_show_save, "field 'mTvUShowSave'"), R.id.tv_u_show_save, "field 'mTvUShowSave'");
    target.mFlUShowSave = finder.castView((RelativeLayout) finder.findRequiredView(source, R.id.fl_u_show_save, "field 'mFlUShowSave'"), R.id.fl_u_show_save, "field 'mFlUShowSave'");
    target.mFragmentContent = finder.castView((FrameLayout) finder.findRequiredView(source, R.id.fragment_content, "field 'mFragmentContent'"), R.id.fragment_content, "field 'mFragmentContent'");
    target.mIvUShowClose = finder.castView((ImageView) finder.findRequiredView(source, R.id.iv_u_show_close, "field 'mIvUShowClose'"), R.id.iv_u_show_close, "field 'mIvUShowClose'");
    target.mIndicatorUShow = finder.castView((UShowIndicator) finder.findRequiredView(source, R.id.indicator_u_show, "field 'mIndicatorUShow'"), R.id.indicator_u_show, "field 'mIndicatorUShow'");
  }

  /**
   * Nulls exactly the five fields bind set, so after this they read null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTvUShowSave = null;
    target.mFlUShowSave = null;
    target.mFragmentContent = null;
    target.mIvUShowClose = null;
    target.mIndicatorUShow = null;
  }
}
