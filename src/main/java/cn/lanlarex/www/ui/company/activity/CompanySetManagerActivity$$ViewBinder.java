/*
 * Binds the manager-selection screen's title, search input, search layout, company list, refresh
 * wrapper, empty-search panel and search-clear control to the target activity. Clicks on the clear
 * control go to the activity's no-argument onClick. Fields are filled in bind and nulled in
 * unbind, so they read null outside that span.
 */
package cn.lanlarex.www.ui.company.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;

public class CompanySetManagerActivity$$ViewBinder<T extends cn.lanlarex.www.ui.company.activity.CompanySetManagerActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mHeadTitle = finder.castView((TextView) finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'"), R.id.head_title, "field 'mHeadTitle'");
    target.mEtSearchName = finder.castView((EditText) finder.findRequiredView(source, R.id.et_search_name, "field 'mEtSearchName'"), R.id.et_search_name, "field 'mEtSearchName'");
    target.mGroupSearchLayout = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.group_search_layout, "field 'mGroupSearchLayout'"), R.id.group_search_layout, "field 'mGroupSearchLayout'");
    target.mCompanyRecyclerView = finder.castView((RecyclerView) finder.findRequiredView(source, R.id.company_recycler_view, "field 'mCompanyRecyclerView'"), R.id.company_recycler_view, "field 'mCompanyRecyclerView'");
    // The refresh wrapper is cast to the app's MaterialRefreshLayout, so a layout using any other
    // class for this id fails in castView during bind.
    target.mRefreshLayout = finder.castView((MaterialRefreshLayout) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mNoSearch = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.no_search, "field 'mNoSearch'"), R.id.no_search, "field 'mNoSearch'");
    View view = finder.findRequiredView(source, R.id.et_search_delete, "field 'mEtSearchDelete' and method 'onClick'");
    target.mEtSearchDelete = finder.castView(view, R.id.et_search_delete, "field 'mEtSearchDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Every field set in bind is cleared here, including the clear control, so the activity holds no
   * views after unbind. The listener set on that control is not removed, and it still refers to
   * the target.
   */
  @Override public void unbind(T target) {
    target.mHeadTitle = null;
    target.mEtSearchName = null;
    target.mGroupSearchLayout = null;
    target.mCompanyRecyclerView = null;
    target.mRefreshLayout = null;
    target.mNoSearch = null;
    target.mEtSearchDelete = null;
  }
}
