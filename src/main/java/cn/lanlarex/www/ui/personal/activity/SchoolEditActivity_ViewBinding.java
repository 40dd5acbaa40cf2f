/*
 * Wires SchoolEditActivity's views for ButterKnife: it fills the five TextView fields and attaches
 * click handlers to four layouts that call onSaveClick, onCityClick, onSchoolClick and
 * onDegreeClick. unbind reverses both steps and can run once per binding.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class SchoolEditActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields, and set to null afterwards to mark the binding
   * as cleared.
   */
  private SchoolEditActivity target;

  private View headRightLayout;

  private View schoolInCityLayout;

  private View schoolNameLayout;

  private View schoolDegreeLayout;

  /**
   * Each required lookup throws when the id is missing from the layout or has another type. The
   * string passed with it names the field or method in that error message.
   */
  public SchoolEditActivity_ViewBinding(final SchoolEditActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
    target.mSchoolInCity = Utils.findRequiredViewAsType(source, R.id.school_in_city, "field 'mSchoolInCity'", TextView.class);
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mSchoolName'", TextView.class);
    target.mSchoolDegree = Utils.findRequiredViewAsType(source, R.id.school_degree, "field 'mSchoolDegree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_right_layout, "method 'onSaveClick'");
    headRightLayout = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so rapid taps
    // reach each handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.school_in_city_layout, "method 'onCityClick'");
    schoolInCityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.school_name_layout, "method 'onSchoolClick'");
    schoolNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSchoolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.school_degree_layout, "method 'onDegreeClick'");
    schoolDegreeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDegreeClick();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mHeadRight = null;
    target.mSchoolInCity = null;
    target.mSchoolName = null;
    target.mSchoolDegree = null;

    headRightLayout.setOnClickListener(null);
    headRightLayout = null;
    schoolInCityLayout.setOnClickListener(null);
    schoolInCityLayout = null;
    schoolNameLayout.setOnClickListener(null);
    schoolNameLayout = null;
    schoolDegreeLayout.setOnClickListener(null);
    schoolDegreeLayout = null;
  }
}
