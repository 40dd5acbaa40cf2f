/*
 * Binds SettingActivity's views and click handlers by direct lookups instead of reflection. The
 * constructor finds each required view in source, stores the eight view fields on target, and
 * gives each clickable row a DebouncingOnClickListener that calls the matching handler, keeping
 * the view in a field. unbind reverses this: it nulls target's fields, removes each listener and
 * drops the stored views. A binding supports one bind and one unbind.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private SettingActivity target;

  /**
   * Each view field below holds a clickable view so unbind can remove its listener later.
   */
  private View viewHeadTitle;

  private View viewSettingShareUr;

  private View viewSettingLanguage;

  private View viewSettingOpen;

  private View viewSettingPush;

  private View viewSettingEditPassword;

  private View viewSettingEditSafety;

  private View viewSettingClearCache;

  private View viewSettingConnectUs;

  private View viewSettingAboutUr;

  private View viewSettingLogout;

  private View viewSettingVersion;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description, which names the field and the method, if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.head_title, "field 'mHeadTitle' and method 'onHeadClick'");
    // The head title is both a bound field and a click target, so it is cast into the field and
    // also kept in viewHeadTitle.
    target.mHeadTitle = Utils.castView(view, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    viewHeadTitle = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, then forwards to
    // the activity handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadClick();
      }
    });
    // Display-only views get no listener, so no view reference is kept for them.
    target.mSettingPasswordStatus = Utils.findRequiredViewAsType(source, R.id.setting_password_status, "field 'mSettingPasswordStatus'", TextView.class);
    target.mSettingCacheNum = Utils.findRequiredViewAsType(source, R.id.setting_cache_num, "field 'mSettingCacheNum'", TextView.class);
    target.mSettingVersionNum = Utils.findRequiredViewAsType(source, R.id.setting_version_num, "field 'mSettingVersionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'mSettingLogout' and method 'onLogoutClick'");
    target.mSettingLogout = Utils.castView(view, R.id.setting_logout, "field 'mSettingLogout'", LinearLayout.class);
    viewSettingLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    // The environment, log and HTTP log rows are bound here but get their listeners in
    // SettingActivity.initContent, not from this binding.
    target.mSettingEnvironment = Utils.findRequiredViewAsType(source, R.id.setting_environment, "field 'mSettingEnvironment'", LinearLayout.class);
    target.setting_log = Utils.findRequiredViewAsType(source, R.id.setting_log, "field 'setting_log'", LinearLayout.class);
    target.setting_http_log = Utils.findRequiredViewAsType(source, R.id.setting_http_log, "field 'setting_http_log'", LinearLayout.class);
    // Rows bound only for a click have no field on target, only the view reference kept here.
    view = Utils.findRequiredView(source, R.id.setting_share_ur, "method 'onShareClick'");
    viewSettingShareUr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    // The language row calls the handler that is simply named onClick.
    view = Utils.findRequiredView(source, R.id.setting_language, "method 'onClick'");
    viewSettingLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_open, "method 'onOpen'");
    viewSettingOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_push, "method 'onPushClick'");
    viewSettingPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPushClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_edit_password, "method 'onEditPwdClick'");
    viewSettingEditPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditPwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_edit_safety, "method 'onEditSafetyClick'");
    viewSettingEditSafety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditSafetyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "method 'onClearCacheClick'");
    viewSettingClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearCacheClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_connect_us, "method 'onConnectClick'");
    viewSettingConnectUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConnectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_ur, "method 'onAboutClick'");
    viewSettingAboutUr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_version, "method 'onVersionClick'");
    viewSettingVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVersionClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local, checked and nulled first, so a second unbind throws instead
    // of clearing twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.mHeadTitle = null;
    target.mSettingPasswordStatus = null;
    target.mSettingCacheNum = null;
    target.mSettingVersionNum = null;
    target.mSettingLogout = null;
    target.mSettingEnvironment = null;
    target.setting_log = null;
    target.setting_http_log = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    viewHeadTitle.setOnClickListener(null);
    viewHeadTitle = null;
    viewSettingLogout.setOnClickListener(null);
    viewSettingLogout = null;
    viewSettingShareUr.setOnClickListener(null);
    viewSettingShareUr = null;
    viewSettingLanguage.setOnClickListener(null);
    viewSettingLanguage = null;
    viewSettingOpen.setOnClickListener(null);
    viewSettingOpen = null;
    viewSettingPush.setOnClickListener(null);
    viewSettingPush = null;
    viewSettingEditPassword.setOnClickListener(null);
    viewSettingEditPassword = null;
    viewSettingEditSafety.setOnClickListener(null);
    viewSettingEditSafety = null;
    viewSettingClearCache.setOnClickListener(null);
    viewSettingClearCache = null;
    viewSettingConnectUs.setOnClickListener(null);
    viewSettingConnectUs = null;
    viewSettingAboutUr.setOnClickListener(null);
    viewSettingAboutUr = null;
    viewSettingVersion.setOnClickListener(null);
    viewSettingVersion = null;
  }
}
