/*
 * Binds the degree and name TextViews of one school row to a SchoolAdapter.SchoolHolder by id, and
 * unbind releases them. The first unbind clears the stored target, so a second call throws
 * IllegalStateException.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class SchoolAdapter$SchoolHolder_ViewBinding implements Unbinder {
  private SchoolAdapter.SchoolHolder target;

  public SchoolAdapter$SchoolHolder_ViewBinding(SchoolAdapter.SchoolHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not a TextView.
    target.mSchoolListDegree = Utils.findRequiredViewAsType(source, R.id.school_list_degree, "field 'mSchoolListDegree'", TextView.class);
    target.mSchoolListName = Utils.findRequiredViewAsType(source, R.id.school_list_name, "field 'mSchoolListName'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolAdapter.SchoolHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchoolListDegree = null;
    target.mSchoolListName = null;
  }
}
