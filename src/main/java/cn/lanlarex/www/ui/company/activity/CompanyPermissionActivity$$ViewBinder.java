/*
 * Binds the permission screen's title, search input and search-clear control to the target
 * activity, and sends clicks on the clear control to its no-argument onClick.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class CompanyPermissionActivity$$ViewBinder<T extends cn.lanlarex.www.ui.company.activity.CompanyPermissionActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mHeadTitle = finder.castView((TextView) finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'"), R.id.head_title, "field 'mHeadTitle'");
    target.mEtSearchName = finder.castView((EditText) finder.findRequiredView(source, R.id.et_search_name, "field 'mEtSearchName'"), R.id.et_search_name, "field 'mEtSearchName'");
    View view = finder.findRequiredView(source, R.id.et_search_delete, "field 'mEtSearchDelete' and method 'onClick'");
    target.mEtSearchDelete = finder.castView(view, R.id.et_search_delete, "field 'mEtSearchDelete'");
    // The debouncing listener ignores clicks that arrive before the main thread has run the task
    // it posts after each accepted click, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mHeadTitle = null;
    target.mEtSearchName = null;
    target.mEtSearchDelete = null;
  }
}
