/*
 * Binds the dialog's views for ButterKnife: tv_title goes into the field named mTvStationName, rv
 * goes into mRv, and the close button's debounced click calls target.onClick. unbind clears both
 * fields and leaves the listener in place.
 */
package cn.lanlarex.www.ui.widget;

import android.view.View;

import butterknife.v7.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class RentLongorderDetailCyclePayInfoDialog$$ViewBinder<T extends RentLongorderDetailCyclePayInfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvStationName'");
    target.mTvStationName = finder.castView(view, R.id.tv_title, "field 'mTvStationName'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    // If this view is missing, the required lookup fails and reports the given description.
    view = finder.findRequiredView(source, R.id.iv_close_dialog, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvStationName = null;
    target.mRv = null;
  }
}
