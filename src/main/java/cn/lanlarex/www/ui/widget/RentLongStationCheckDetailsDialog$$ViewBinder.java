/*
 * Binds the dialog's views for ButterKnife: each required view is found by id in source and cast
 * into the matching target field, and the close button's click calls target.onClick. unbind clears
 * the three fields but leaves the click listener in place.
 */
package cn.lanlarex.www.ui.widget;

import android.view.View;

import butterknife.v7.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class RentLongStationCheckDetailsDialog$$ViewBinder<T extends RentLongStationCheckDetailsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_station_name, "field 'mTvStationName'");
    target.mTvStationName = finder.castView(view, R.id.tv_station_name, "field 'mTvStationName'");
    view = finder.findRequiredView(source, R.id.tv_station_amount, "field 'mTvStationAmount'");
    target.mTvStationAmount = finder.castView(view, R.id.tv_station_amount, "field 'mTvStationAmount'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    // The debouncing listener drops a click that arrives right after one it has just handled, so a
    // quick double tap calls onClick once.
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
    target.mTvStationAmount = null;
    target.mRv = null;
  }
}
