/*
 * Connects ApplyCancelRentActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id, casts it into the matching activity field, and
 * attaches a debouncing click listener that forwards to onViewClicked. It also keeps its own
 * reference to every clickable view, so unbind() can later null the activity's fields and detach
 * each listener. unbind() works once; a second call throws because target is already null.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ApplyCancelRentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private ApplyCancelRentActivity target;

  /**
   * Kept only so unbind() can remove the listener from this view.
   */
  private View viewTvProtocol;

  private View viewCancelDateLayout;

  private View viewCancelStyleLayout;

  private View viewAccountLayout;

  private View viewAliAccountLayout;

  private View viewTvCancelAll;

  private View viewSubmitApply;

  /**
   * source is the root to search, normally the activity's decor view; every id must exist there or
   * construction fails.
   */
  public ApplyCancelRentActivity_ViewBinding(final ApplyCancelRentActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or the view is not a TextView.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mCancelDate = Utils.findRequiredViewAsType(source, R.id.cancel_date, "field 'mCancelDate'", TextView.class);
    target.mCancelStyle = Utils.findRequiredViewAsType(source, R.id.cancel_style, "field 'mCancelStyle'", TextView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccount'", TextView.class);
    target.ali_account = Utils.findRequiredViewAsType(source, R.id.ali_account, "field 'ali_account'", TextView.class);
    target.mEvReason = Utils.findRequiredViewAsType(source, R.id.ev_reason, "field 'mEvReason'", EditText.class);
    // This view is both stored in a field and wired to onViewClicked, so a single lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'onViewClicked'");
    target.tv_protocol = Utils.castView(view, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    viewTvProtocol = view;
    // Forwards to onViewClicked but drops rapid repeat clicks, which keeps a double tap from
    // opening two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_date_layout, "field 'cancel_date_layout' and method 'onViewClicked'");
    target.cancel_date_layout = Utils.castView(view, R.id.cancel_date_layout, "field 'cancel_date_layout'", RelativeLayout.class);
    viewCancelDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_style_layout, "field 'cancel_style_layout' and method 'onViewClicked'");
    target.cancel_style_layout = Utils.castView(view, R.id.cancel_style_layout, "field 'cancel_style_layout'", RelativeLayout.class);
    viewCancelStyleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_layout, "field 'account_layout' and method 'onViewClicked'");
    target.account_layout = Utils.castView(view, R.id.account_layout, "field 'account_layout'", RelativeLayout.class);
    viewAccountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_account_layout, "field 'ali_account_layout' and method 'onViewClicked'");
    target.ali_account_layout = Utils.castView(view, R.id.ali_account_layout, "field 'ali_account_layout'", RelativeLayout.class);
    viewAliAccountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_cancel_all and submit_apply have no field in the activity; they are only looked up to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel_all, "method 'onViewClicked'");
    viewTvCancelAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_apply, "method 'onViewClicked'");
    viewSubmitApply = view;
    // Debouncing matters most here, since one quick double tap on submit could otherwise start two
    // refund requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyCancelRentActivity target = this.target;
    // Guards against a second unbind, since the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds the old view tree.
    target.mHeadTitle = null;
    target.mRv = null;
    target.mCancelDate = null;
    target.mCancelStyle = null;
    target.mAccount = null;
    target.ali_account = null;
    target.mEvReason = null;
    target.tv_protocol = null;
    target.cancel_date_layout = null;
    target.cancel_style_layout = null;
    target.account_layout = null;
    target.ali_account_layout = null;

    // Each listener is removed before the view reference is dropped, so the views stop pointing
    // back at the activity.
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewCancelDateLayout.setOnClickListener(null);
    viewCancelDateLayout = null;
    viewCancelStyleLayout.setOnClickListener(null);
    viewCancelStyleLayout = null;
    viewAccountLayout.setOnClickListener(null);
    viewAccountLayout = null;
    viewAliAccountLayout.setOnClickListener(null);
    viewAliAccountLayout = null;
    viewTvCancelAll.setOnClickListener(null);
    viewTvCancelAll = null;
    viewSubmitApply.setOnClickListener(null);
    viewSubmitApply = null;
  }
}
