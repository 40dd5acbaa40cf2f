/*
 * Connects a CompanySetManagerActivity to the views of its inflated layout. The constructor looks
 * up each required view by id, stores it in a field of the activity, and attaches a debounced
 * click listener to the delete button. unbind() later clears those fields and detaches the
 * listener. A view id that is missing from the layout makes the constructor fail with that field's
 * description.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;

public class CompanySetManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(). unbind() uses the null value to
   * detect a second call.
   */
  private CompanySetManagerActivity target;

  /**
   * Holds the delete button separately so that unbind() can detach its listener after the
   * activity's field has been cleared.
   */
  private View etSearchDeleteView;

  public CompanySetManagerActivity_ViewBinding(final CompanySetManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mEtSearchName = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'mEtSearchName'", EditText.class);
    target.mGroupSearchLayout = Utils.findRequiredViewAsType(source, R.id.group_search_layout, "field 'mGroupSearchLayout'", LinearLayout.class);
    target.mCompanyRecyclerView = Utils.findRequiredViewAsType(source, R.id.company_recycler_view, "field 'mCompanyRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MaterialRefreshLayout.class);
    target.mNoSearch = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'mNoSearch'", LinearLayout.class);
    // A single lookup serves both the mEtSearchDelete field and the onClick binding. The view is
    // first fetched untyped and then cast to Button.
    view = Utils.findRequiredView(source, R.id.et_search_delete, "field 'mEtSearchDelete' and method 'onClick'");
    target.mEtSearchDelete = Utils.castView(view, R.id.et_search_delete, "field 'mEtSearchDelete'", Button.class);
    etSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanySetManagerActivity target = this.target;
    // A second unbind() throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mEtSearchName = null;
    target.mGroupSearchLayout = null;
    target.mCompanyRecyclerView = null;
    target.mRefreshLayout = null;
    target.mNoSearch = null;
    target.mEtSearchDelete = null;

    // Detaching the listener ensures that a late tap after unbinding cannot call onClick on a
    // released activity.
    etSearchDeleteView.setOnClickListener(null);
    etSearchDeleteView = null;
  }
}
