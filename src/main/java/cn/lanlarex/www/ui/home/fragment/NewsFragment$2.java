/*
 * Passes the news-list response from NewsFragment.loadData's HTTP call to the fragment's
 * onDataLoaded; everything else comes from the inherited ErrorCallback.
 */
package cn.lanlarex.www.ui.home.fragment;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.urhttp.bean.HttpResponse;
import com.brarevio.community.feed.model.NewsVo;

import java.util.List;

class NewsFragment$2 extends LoadListFragment<NewsVo>.ErrorCallback<HttpResponse<List<NewsVo>>> {
    final NewsFragment fragment;

    NewsFragment$2(NewsFragment fragment) {
        // ErrorCallback is an inner class of LoadListFragment, so the fragment is given as the
        // enclosing instance for the superclass constructor.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(HttpResponse<List<NewsVo>> response) {
        this.fragment.onDataLoaded(response);
    }
}
