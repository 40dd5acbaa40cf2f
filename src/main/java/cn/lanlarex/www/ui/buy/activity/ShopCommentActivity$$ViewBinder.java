/*
 * Binds ShopCommentActivity's list, title, back and bottom views by id, and sends taps on the
 * bottom view to the no-argument onClick. The listener captures target as a final variable, so a
 * tap still reaches onClick after unbind has cleared the four fields.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class ShopCommentActivity$$ViewBinder<T extends ShopCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_comment_rv, "field 'shopCommentRv'");
    target.shopCommentRv = finder.castView(view, R.id.shop_comment_rv, "field 'shopCommentRv'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.head_view_back, "field 'headViewBack'");
    target.headViewBack = finder.castView(view, R.id.head_view_back, "field 'headViewBack'");
    // One lookup serves both the field and the click handler, so the cast and setOnClickListener
    // act on the same view.
    view = finder.findRequiredView(source, R.id.uw_all_bottom, "field 'uwAllBottom' and method 'onClick'");
    target.uwAllBottom = finder.castView(view, R.id.uw_all_bottom, "field 'uwAllBottom'");
    // DebouncingOnClickListener ignores further debounced clicks until the main thread re-enables
    // them, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.shopCommentRv = null;
    target.headTitle = null;
    target.headViewBack = null;
    target.uwAllBottom = null;
  }
}
