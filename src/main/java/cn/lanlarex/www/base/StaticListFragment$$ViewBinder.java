/*
 * Binds the three view fields of a StaticListFragment to views in its layout and clears them
 * again. bind looks up each id in source through the Finder, requiring the view to exist, then
 * casts it to the field's type. unbind nulls the same three fields.
 */
package cn.lanlarex.www.base;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;

public class StaticListFragment$$ViewBinder<T extends StaticListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field needs both steps: findRequiredView fails when the id is absent, and castView
    // checks the view against the field's type; the quoted text names the field in either failure.
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = (FrameLayout) finder.castView(view, R.id.no_data_layout, "field 'mNoDataLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (RecyclerView) finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (MaterialRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fragment keeps no reference to these views.
    target.mNoDataLayout = null;
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
