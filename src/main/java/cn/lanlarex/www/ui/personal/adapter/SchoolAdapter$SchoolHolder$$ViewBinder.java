/*
 * Links a school row holder to its views: bind looks up the degree and name views in the row and
 * stores them in the holder's fields, and unbind clears those fields again.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class SchoolAdapter$SchoolHolder$$ViewBinder<T extends SchoolAdapter.SchoolHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent, naming the quoted field in its message.
    view = finder.findRequiredView(source, R.id.school_list_degree, "field 'mSchoolListDegree'");
    target.mSchoolListDegree = finder.castView(view, R.id.school_list_degree, "field 'mSchoolListDegree'");
    view = finder.findRequiredView(source, R.id.school_list_name, "field 'mSchoolListName'");
    target.mSchoolListName = finder.castView(view, R.id.school_list_name, "field 'mSchoolListName'");
  }

  @Override public void unbind(T target) {
    target.mSchoolListDegree = null;
    target.mSchoolListName = null;
  }
}
