/*
 * ButterKnife binder for ImageVertifyDialog. bind finds the five views by id inside source and
 * casts them into the dialog's package-private fields. It also wires click listeners on the image,
 * confirm and close views to their handler methods. unbind clears the fields again.
 */
package cn.lanlarex.www.ui.widget;

import android.view.View;

import butterknife.v7.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class ImageVertifyDialog$$ViewBinder<T extends ImageVertifyDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, if the id is missing from source,
    // so each of these ids must exist in the inflated dialog layout.
    view = finder.findRequiredView(source, R.id.image_verify_code, "field 'mImageVerifyCode'");
    target.mImageVerifyCode = finder.castView(view, R.id.image_verify_code, "field 'mImageVerifyCode'");
    view = finder.findRequiredView(source, R.id.image_verify_code_clear, "field 'mImageVerifyCodeClear'");
    target.mImageVerifyCodeClear = finder.castView(view, R.id.image_verify_code_clear, "field 'mImageVerifyCodeClear'");
    view = finder.findRequiredView(source, R.id.image_verify, "field 'mImageVerify' and method 'onImageVertifyClick'");
    target.mImageVerify = finder.castView(view, R.id.image_verify, "field 'mImageVerify'");
    // The debouncing listener drops a tap that lands in the same frame as an earlier handled
    // click, so a quick double tap does not refresh the image twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageVertifyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onConfirmClick'");
    target.mConfirm = finder.castView(view, R.id.confirm, "field 'mConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = finder.findRequiredView(source, R.id.image_verify_close, "field 'mImageVerifyClose' and method 'onCloseClick'");
    target.mImageVerifyClose = finder.castView(view, R.id.image_verify_close, "field 'mImageVerifyClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mImageVerifyCode = null;
    target.mImageVerifyCodeClear = null;
    target.mImageVerify = null;
    target.mConfirm = null;
    target.mImageVerifyClose = null;
  }
}
