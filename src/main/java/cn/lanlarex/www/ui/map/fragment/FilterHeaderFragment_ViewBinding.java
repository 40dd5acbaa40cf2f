/*
 * Binds the views of a filter header layout onto a FilterHeaderFragment and sends every bound
 * click to that fragment's single onViewClicked handler. The constructor looks up each id in the
 * given source view. Views that carry a click listener are also kept in private fields, so that
 * unbind can detach those listeners later. unbind nulls the fragment's view fields, clears the
 * listeners and drops the target, so a second unbind call fails.
 */
package cn.lanlarex.www.ui.map.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class FilterHeaderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private FilterHeaderFragment target;

  /**
   * Each of the seven private view references below exists only so that unbind can remove the
   * listener it was given.
   */
  private View resultView;
private View clearView;
private View cutoverView;
private View areaView;
private View priceView;
private View backView;
private View moreView;

  /**
   * source must be the inflated root that contains every id looked up here. A required lookup
   * fails when its id is missing, so the layout and this binding must change together.
   */
  public FilterHeaderFragment_ViewBinding(FilterHeaderFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and method bound here; it is used in the failure
    // message when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'onViewClicked'");
    target.tvResult = Utils.castView(view, R.id.tv_result, "field 'tvResult'", TextView.class);
    resultView = view;
    // Every listener passes the clicked view itself, so onViewClicked has to tell the seven views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cutover, "field 'imgCutover' and method 'onViewClicked'");
    target.imgCutover = Utils.castView(view, R.id.img_cutover, "field 'imgCutover'", ImageView.class);
    cutoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvArea and tvMore are fields only, with no click handler, so no private reference is kept
    // for them.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPrice, like llTab below, is looked up and cast in one step because it needs no listener.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // img_back and ll_more bind only the click handler and have no field on the fragment, so the
    // private reference is their only handle.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterHeaderFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine fields assigned in the constructor are reset; the two click-only views never
    // had a fragment field.
    target.tvResult = null;
    target.imgClear = null;
    target.imgCutover = null;
    target.tvArea = null;
    target.tvMore = null;
    target.llArea = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.llTab = null;

    // Removing the listener keeps the view from holding an anonymous listener that references the
    // fragment after unbind.
    resultView.setOnClickListener(null);
    resultView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    cutoverView.setOnClickListener(null);
    cutoverView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
