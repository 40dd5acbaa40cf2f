/*
 * Connects ChooseCountryActivity to its layout: bind looks up the list view and the title text
 * view in source and stores them in the target's fields, and unbind sets both fields back to null.
 */
package cn.lanlarex.www.ui.personal.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class ChooseCountryActivity$$ViewBinder<T extends cn.lanlarex.www.ui.personal.activity.ChooseCountryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string names the target field this view is meant for.
        view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = (RecyclerView) finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
        target.mHeadTitle = (TextView) finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mRecycleView = null;
        target.mHeadTitle = null;
    }
}
