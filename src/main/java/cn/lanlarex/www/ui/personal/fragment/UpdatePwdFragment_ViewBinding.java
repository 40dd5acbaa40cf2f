/*
 * Binds UpdatePwdFragment's views and click handling. The constructor looks up each required view
 * in the inflated source and stores it in the fragment's fields. It routes clicks on the five
 * clickable views to onViewClicked through ButterKnife's debouncing listener and keeps those views
 * so unbind can detach their listeners. unbind clears the fragment's fields and these references,
 * and it may run only once per binding.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class UpdatePwdFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is what rejects a second unbind.
   */
  private UpdatePwdFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the four view
   * fields below.
   */
  private View viewImgBack;

  private View viewImgOld;

  private View viewImgNew;

  private View viewTvConfirm;

  private View viewTvForgetPwd;

  public UpdatePwdFragment_ViewBinding(final UpdatePwdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The password fields have no click handler, so each is looked up and cast in one call and
    // needs no saved reference.
    target.etPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'etPwdOld'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_old, "field 'imgOld' and method 'onViewClicked'");
    target.imgOld = Utils.castView(view, R.id.img_old, "field 'imgOld'", ImageView.class);
    viewImgOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'etPwdNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_new, "field 'imgNew' and method 'onViewClicked'");
    target.imgNew = Utils.castView(view, R.id.img_new, "field 'imgNew'", ImageView.class);
    viewImgNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etPwdOld = null;
    target.imgOld = null;
    target.etPwdNew = null;
    target.imgNew = null;
    target.tvConfirm = null;
    target.tvForgetPwd = null;

    // Removing the listeners means the views no longer reach the fragment through their click
    // callbacks.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgOld.setOnClickListener(null);
    viewImgOld = null;
    viewImgNew.setOnClickListener(null);
    viewImgNew = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
  }
}
