/*
 * Binds the views of CompanyAddMemberActivity in ButterKnife's generated style: the constructor
 * looks each view up in source, casts it into the activity's fields and attaches debouncing click
 * listeners that forward to the activity's onClick methods. The clickable views are also kept in
 * private fields so unbind can detach their listeners and clear every reference, and unbind may
 * run only once.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CompanyAddMemberActivity_ViewBinding implements Unbinder {
  private CompanyAddMemberActivity target;

  private View viewHeadRight;

  private View viewRv;

  private View viewSearchDelete;

  private View viewHeadBack;

  public CompanyAddMemberActivity_ViewBinding(final CompanyAddMemberActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // The description string is used in the exception ButterKnife throws when a required view is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.head_right, "field 'headRight' and method 'onClick'");
    target.headRight = Utils.castView(view, R.id.head_right, "field 'headRight'", TextView.class);
    viewHeadRight = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etSearchName = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'etSearchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rv, "field 'rv' and method 'onClick'");
    target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
    viewRv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.headViewBackImage = Utils.findRequiredViewAsType(source, R.id.head_view_back_image, "field 'headViewBackImage'", ImageView.class);
    target.headbacksign = Utils.findRequiredViewAsType(source, R.id.head_back_sign, "field 'headbacksign'", TextView.class);
    target.noSearch = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'noSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search_delete, "field 'etSearchDelete' and method 'onClick'");
    target.etSearchDelete = Utils.castView(view, R.id.et_search_delete, "field 'etSearchDelete'", Button.class);
    viewSearchDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The delete button goes to the no-argument onClick, which clears the search text; the
        // other three views share onClick(View) and are told apart by id.
        target.onClick();
      }
    });
    // The back area has no field in the activity; only its listener is bound, and the view is kept
    // so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.head_view_back, "method 'onClick'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAddMemberActivity target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headRight = null;
    target.etSearchName = null;
    target.rv = null;
    target.headViewBackImage = null;
    target.headbacksign = null;
    target.noSearch = null;
    target.etSearchDelete = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;
    viewRv.setOnClickListener(null);
    viewRv = null;
    viewSearchDelete.setOnClickListener(null);
    viewSearchDelete = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
  }
}
