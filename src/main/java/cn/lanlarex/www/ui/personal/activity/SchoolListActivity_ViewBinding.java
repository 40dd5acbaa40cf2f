/*
 * Binds SchoolListActivity's RecyclerView, add button, title and empty-state text, and sends
 * clicks on the add button to onSchoolAddClick. unbind clears those fields and the listener.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class SchoolListActivity_ViewBinding implements Unbinder {
  private SchoolListActivity target;

  private View schoolAddView;

  public SchoolListActivity_ViewBinding(final SchoolListActivity target, View source) {
    this.target = target;

    View view;
    target.mSchoolRv = Utils.findRequiredViewAsType(source, R.id.school_rv, "field 'mSchoolRv'", RecyclerView.class);
    // One lookup serves both the Button field and its click handler; castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.school_add, "field 'mSchoolAdd' and method 'onSchoolAddClick'");
    target.mSchoolAdd = Utils.castView(view, R.id.school_add, "field 'mSchoolAdd'", Button.class);
    schoolAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSchoolAddClick(v);
      }
    });
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mSchoolEmpty = Utils.findRequiredViewAsType(source, R.id.school_empty, "field 'mSchoolEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchoolRv = null;
    target.mSchoolAdd = null;
    target.mHeadTitle = null;
    target.mSchoolEmpty = null;

    schoolAddView.setOnClickListener(null);
    schoolAddView = null;
  }
}
