/*
 * Binds four views from the layout source into fields of the activity and forwards taps on the
 * school_add view to onSchoolAddClick, passing the tapped view. bind has to run before the fields
 * are read, and unbind clears them afterwards.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class SchoolListActivity$$ViewBinder<T extends SchoolListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.school_rv, "field 'mSchoolRv'");
    target.mSchoolRv = finder.castView(view, R.id.school_rv, "field 'mSchoolRv'");
    // The description names both the field and the handler, so if this id is missing from the
    // layout, findRequiredView reports which binding failed instead of returning a view.
    view = finder.findRequiredView(source, R.id.school_add, "field 'mSchoolAdd' and method 'onSchoolAddClick'");
    target.mSchoolAdd = finder.castView(view, R.id.school_add, "field 'mSchoolAdd'");
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a burst of
    // taps reaches onSchoolAddClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSchoolAddClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
    target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
    view = finder.findRequiredView(source, R.id.school_empty, "field 'mSchoolEmpty'");
    target.mSchoolEmpty = finder.castView(view, R.id.school_empty, "field 'mSchoolEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The listener on the add view still holds target.
    target.mSchoolRv = null;
    target.mSchoolAdd = null;
    target.mHeadTitle = null;
    target.mSchoolEmpty = null;
  }
}
