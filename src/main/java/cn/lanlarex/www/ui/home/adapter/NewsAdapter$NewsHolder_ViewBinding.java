package cn.lanlarex.www.ui.home.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name NewsAdapter$NewsHolder_ViewBinding. The
 * views of NewsAdapter.NewsHolder are bound by its ButterKnife 7 binder
 * (NewsAdapter$NewsHolder$$ViewBinder), so this binding runs that binder on the view ButterKnife
 * 10 passes in, and unbind() lets it clear the fields again.
 */
public class NewsAdapter$NewsHolder_ViewBinding implements Unbinder {
    private NewsAdapter.NewsHolder target;
    private final NewsAdapter$NewsHolder$$ViewBinder<NewsAdapter.NewsHolder> binder = new NewsAdapter$NewsHolder$$ViewBinder<NewsAdapter.NewsHolder>();

    public NewsAdapter$NewsHolder_ViewBinding(NewsAdapter.NewsHolder target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        NewsAdapter.NewsHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
