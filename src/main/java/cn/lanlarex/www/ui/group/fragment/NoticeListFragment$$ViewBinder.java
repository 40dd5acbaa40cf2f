/*
 * Fills NoticeListFragment's two view fields from the inflated layout and clears them on unbind.
 * Each view is looked up by id as a required view and cast to the field's type; the string names
 * the field in any failure message.
 */
package cn.lanlarex.www.ui.group.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;

public class NoticeListFragment$$ViewBinder<T extends NoticeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields stops the fragment holding views after its layout is gone.
    target.swipeLayout = null;
    target.rv = null;
  }
}
