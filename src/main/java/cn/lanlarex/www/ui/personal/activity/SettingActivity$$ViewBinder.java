/*
 * Wires the settings screen by looking up each required view in the source. Nine of those views
 * are stored in fields of the activity, and debounced click listeners forward taps on fourteen
 * views to the activity's handlers. Ten rows, from share through version, get only a listener and
 * are never kept in a field. Every lookup is required, so the layout must contain all of these ids
 * or bind stops at the first one missing. unbind nulls the nine fields, but every listener stays
 * attached to its view.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view variable is reused for each lookup. Each listener captures target rather than
    // view, so reassigning view does not change which handler an earlier listener calls.
    View view;
    // The head title is both stored and clickable. onHeadClick takes no argument, so the tapped
    // view is not passed on.
    view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle' and method 'onHeadClick'");
    target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadClick();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_password_status, "field 'mSettingPasswordStatus'");
    target.mSettingPasswordStatus = finder.castView(view, R.id.setting_password_status, "field 'mSettingPasswordStatus'");
    view = finder.findRequiredView(source, R.id.setting_cache_num, "field 'mSettingCacheNum'");
    target.mSettingCacheNum = finder.castView(view, R.id.setting_cache_num, "field 'mSettingCacheNum'");
    view = finder.findRequiredView(source, R.id.setting_version_num, "field 'mSettingVersionNum'");
    target.mSettingVersionNum = finder.castView(view, R.id.setting_version_num, "field 'mSettingVersionNum'");
    view = finder.findRequiredView(source, R.id.setting_logout, "field 'mSettingLogout' and method 'onLogoutClick'");
    target.mSettingLogout = finder.castView(view, R.id.setting_logout, "field 'mSettingLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    // Handler names here must match the activity's methods exactly as they are spelled, because
    // the binder calls them directly.
    view = finder.findRequiredView(source, R.id.setting_environment, "field 'mSettingEnvironment' and method 'onEnvironentClick'");
    target.mSettingEnvironment = finder.castView(view, R.id.setting_environment, "field 'mSettingEnvironment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnvironentClick();
      }
    });
    // setting_log and setting_http_log are stored without any listener from this binder.
    view = finder.findRequiredView(source, R.id.setting_log, "field 'setting_log'");
    target.setting_log = finder.castView(view, R.id.setting_log, "field 'setting_log'");
    view = finder.findRequiredView(source, R.id.setting_http_log, "field 'setting_http_log'");
    target.setting_http_log = finder.castView(view, R.id.setting_http_log, "field 'setting_http_log'");
    // The view with id setting_feedback is stored in mSettingBookATour and its taps go to
    // onViewClicked. The field name and the id differ, so search by R.id.setting_feedback when
    // changing this row.
    view = finder.findRequiredView(source, R.id.setting_feedback, "field 'mSettingBookATour' and method 'onViewClicked'");
    target.mSettingBookATour = finder.castView(view, R.id.setting_feedback, "field 'mSettingBookATour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // From here on each row gets a listener only. No field holds these views, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.setting_share_ur, "method 'onShareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    // The language row forwards to the activity's no-argument onClick(), not to a
    // View.OnClickListener method.
    view = finder.findRequiredView(source, R.id.setting_language, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_open, "method 'onOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpen();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_presonal_info, "method 'onPresonalClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPresonalClick();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_push, "method 'onPushClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPushClick();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_edit_password, "method 'onEditPwdClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditPwdClick();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_clear_cache, "method 'onClearCacheClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearCacheClick();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_connect_us, "method 'onConnectClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConnectClick();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_about_ur, "method 'onAboutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_version, "method 'onVersionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVersionClick();
      }
    });
  }

  /**
   * Releases the nine stored views. The fourteen listeners still reference target, and bind must
   * run again before these fields are read.
   */
  @Override
  public void unbind(T target) {
    target.mHeadTitle = null;
    target.mSettingPasswordStatus = null;
    target.mSettingCacheNum = null;
    target.mSettingVersionNum = null;
    target.mSettingLogout = null;
    target.mSettingEnvironment = null;
    target.setting_log = null;
    target.setting_http_log = null;
    target.mSettingBookATour = null;
  }
}
