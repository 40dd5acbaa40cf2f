/*
 * Wires CompanyNameActivity to its layout. Ten views are found by id and stored in its fields, and
 * four views send their clicks to the activity's single onClick(View), which switches on the view
 * id. Two of these, the header's right area and the clear button, serve both as a field and as a
 * click target. unbind nulls the fields, removes all four listeners and fails on a second call.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CompanyNameActivity_ViewBinding implements Unbinder {
  private CompanyNameActivity target;

  private View headRightLayoutView;

  private View imgClearView;

  private View headViewBackView;

  private View tvSearchView;

  public CompanyNameActivity_ViewBinding(final CompanyNameActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
    target.mCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'mCompanyNameEt'", EditText.class);
    target.mTvNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_num_limit, "field 'mTvNumLimit'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // Views that are both a field and a click source are found once and then cast, so the same
    // object gets both the listener and the field; a wrong type fails in castView with the field
    // name in the message.
    view = Utils.findRequiredView(source, R.id.head_right_layout, "field 'rightLayout' and method 'onClick'");
    target.rightLayout = Utils.castView(view, R.id.head_right_layout, "field 'rightLayout'", LinearLayout.class);
    headRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can tell the four sources apart by id.
        target.onClick(p0);
      }
    });
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onClick'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and search views are only click sources, so they are kept in fields here just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.head_view_back, "method 'onClick'");
    headViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyNameActivity target = this.target;
    // Fails on a repeat call because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mHeadRight = null;
    target.mCompanyNameEt = null;
    target.mTvNumLimit = null;
    target.mRv = null;
    target.rightLayout = null;
    target.llTip = null;
    target.llLoading = null;
    target.tvNoData = null;
    target.imgClear = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity after unbind.
    headRightLayoutView.setOnClickListener(null);
    headRightLayoutView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    headViewBackView.setOnClickListener(null);
    headViewBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
