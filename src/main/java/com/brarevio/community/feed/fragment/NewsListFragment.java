/*
 * Shows a paged list of news items, loaded page by page through FeedManager's getLegalNews. The
 * parent activity runs each request and parses the body as a ResponseBean of NewsVo list before
 * handing it to onDataLoaded. A tap on a row opens the item's details URL through UrlRouter, after
 * the parent activity has rewritten that URL with appendSourceApp.
 */
package com.brarevio.community.feed.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.adapter.NewsAdapter;
import com.brarevio.community.feed.model.NewsVo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;
import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;

public class NewsListFragment extends BaseListFragment<NewsVo> {

    /**
     * Kept in a field so the click listener can resolve a position to its NewsVo.
     */
    private NewsAdapter adapter;

    @Override
    protected Observable createRequest(int page) {
        return FeedManager.getInstance().getLegalNews(page);
    }

    @Override
    protected void loadData(int page) {
        // The anonymous TypeToken subclass carries the full generic type, so the parser can build
        // ResponseBean<List<NewsVo>> rather than an untyped result.
        getParentActivity().requestData(createRequest(page),
                new TypeToken<ResponseBean<List<NewsVo>>>() {
                }.getType(), new ListCallback<ResponseBean<List<NewsVo>>>() {

                    @Override
                    public void onResponse(ResponseBean<List<NewsVo>> tResponseBean) {
                        onDataLoaded(tResponseBean);
                    }
                });
    }

    @Override
    protected BaseListAdapter createAdapter() {
        adapter = new NewsAdapter();
        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                // Guards against positions at or past the item count, such as position 5 when only
                // items 0–4 exist.
                if (position >= adapter.getItemCount())
                    return;

                NewsVo vo = adapter.getItemAt(position);
                // The details URL passes through the parent activity's appendSourceApp first, and
                // only the returned string is opened.
                String s = getParentActivity().appendSourceApp(vo.getDetailsUrl());
                UrlRouter.getInstance().openUri(getActivity(), s);
            }

            @Override
            public boolean onItemLongClick(int i) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        return null;
    }
}
