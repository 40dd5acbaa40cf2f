/*
 * Binds the text input and its layout into the target's fields and routes clicks on
 * head_view_close to the target's no-argument onClick(); unbind clears both fields but leaves the
 * listener in place.
 */
package cn.lanlarex.www.ui.utility;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mWebInput = finder.castView(finder.findRequiredView(source, R.id.web_input, "field 'mWebInput'"), R.id.web_input, "field 'mWebInput'");
    target.mWebInputLayout = finder.castView(finder.findRequiredView(source, R.id.web_input_layout, "field 'mWebInputLayout'"), R.id.web_input_layout, "field 'mWebInputLayout'");
    View view;
    // The clicked view is dropped because onClick takes no argument, so this listener can serve
    // only the close button.
    view = finder.findRequiredView(source, R.id.head_view_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWebInput = null;
    target.mWebInputLayout = null;
  }
}
