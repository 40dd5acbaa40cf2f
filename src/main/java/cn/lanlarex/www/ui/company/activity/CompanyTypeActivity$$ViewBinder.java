/*
 * Binds the company type screen's header texts and content container to the target activity.
 * Clicks on both the back area and the right-hand area go to its onClick(View).
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class CompanyTypeActivity$$ViewBinder<T extends cn.lanlarex.www.ui.company.activity.CompanyTypeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mHeadTitle = finder.castView((TextView) finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'"), R.id.head_title, "field 'mHeadTitle'");
    target.mHeadBackSign = finder.castView((TextView) finder.findRequiredView(source, R.id.head_back_sign, "field 'mHeadBackSign'"), R.id.head_back_sign, "field 'mHeadBackSign'");
    target.mHeadRight = finder.castView((TextView) finder.findRequiredView(source, R.id.head_right, "field 'mHeadRight'"), R.id.head_right, "field 'mHeadRight'");
    // content is cast to LinearLayout, so the view with this id must be a LinearLayout or a
    // subclass of it.
    target.content = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    // The back and right areas are looked up only for their listeners and are stored in no field,
    // so unbind leaves them alone. Because both call the same method with the clicked view, the
    // handler gets the view it needs to branch on.
    View view = finder.findRequiredView(source, R.id.head_view_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.head_right_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mHeadTitle = null;
    target.mHeadBackSign = null;
    target.mHeadRight = null;
    target.content = null;
  }
}
