/*
 * Binds a NewsHolder's thumbnail, title and user-and-time views from the news row layout, and
 * nulls the same three fields on unbind so the holder drops its view references.
 */
package cn.lanlarex.www.ui.home.adapter;

import android.view.View;

import butterknife.v7.ButterKnife;

import cn.lanlarex.www.R;

public class NewsAdapter$NewsHolder$$ViewBinder<T extends NewsAdapter.NewsHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each required lookup fails with the quoted field name if the id is missing; castView
        // then casts the found view to the field's declared type.
        target.mNewsImage = finder.castView((View) finder.findRequiredView(source, R.id.news_image, "field 'mNewsImage'"), R.id.news_image, "field 'mNewsImage'");
        target.mNewsTitle = finder.castView((View) finder.findRequiredView(source, R.id.news_title, "field 'mNewsTitle'"), R.id.news_title, "field 'mNewsTitle'");
        target.mNewsUserAndTime = finder.castView((View) finder.findRequiredView(source, R.id.news_user_and_time, "field 'mNewsUserAndTime'"), R.id.news_user_and_time, "field 'mNewsUserAndTime'");
    }

    @Override
    public void unbind(T target) {
        target.mNewsImage = null;
        target.mNewsTitle = null;
        target.mNewsUserAndTime = null;
    }
}
