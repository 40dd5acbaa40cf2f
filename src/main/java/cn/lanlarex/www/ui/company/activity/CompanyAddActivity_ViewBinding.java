/*
 * Connects CompanyAddActivity's fields to views found in a layout and routes two clicks to it. The
 * constructor looks up each view by id, failing on a missing or mistyped view. It attaches
 * debouncing click listeners for the clear button and the cancel action. unbind is allowed once;
 * it nulls the activity's fields and detaches both listeners.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;

public class CompanyAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a repeated call.
   */
  private CompanyAddActivity target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View etSearchDeleteView;

  private View companyAddCancelView;

  public CompanyAddActivity_ViewBinding(final CompanyAddActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearchName = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'mEtSearchName'", EditText.class);
    target.mGroupSearchLayout = Utils.findRequiredViewAsType(source, R.id.group_search_layout, "field 'mGroupSearchLayout'", RelativeLayout.class);
    target.mCompanyRecyclerView = Utils.findRequiredViewAsType(source, R.id.company_recycler_view, "field 'mCompanyRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MaterialRefreshLayout.class);
    target.mNoSearch = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'mNoSearch'", LinearLayout.class);
    // The clear button is both a field and a click source, so a single lookup serves both, and its
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.et_search_delete, "field 'mEtSearchDelete' and method 'onDeleteClick'");
    target.mEtSearchDelete = Utils.castView(view, R.id.et_search_delete, "field 'mEtSearchDelete'", Button.class);
    etSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteClick();
      }
    });
    // Cancel has no field; it is looked up only for its click listener, which calls onClick to
    // finish the activity.
    view = Utils.findRequiredView(source, R.id.company_add_cancel, "method 'onClick'");
    companyAddCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAddActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchName = null;
    target.mGroupSearchLayout = null;
    target.mCompanyRecyclerView = null;
    target.mRefreshLayout = null;
    target.mNoSearch = null;
    target.mEtSearchDelete = null;

    // Detaching here stops taps on these views from reaching the activity once its fields are
    // null.
    etSearchDeleteView.setOnClickListener(null);
    etSearchDeleteView = null;
    companyAddCancelView.setOnClickListener(null);
    companyAddCancelView = null;
  }
}
