/*
 * Shows a paged list of news items. The base list fragment asks loadData for a page number, and
 * createRequest builds that page's request through FeedManager. The parent activity runs the
 * request and parses the body as a ResponseBean holding a NewsVo list, which goes to onDataLoaded.
 * Tapping a row opens that item's details URL through UrlRouter.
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

public class FeedListFragment2 extends BaseListFragment<NewsVo> {

    /**
     * Kept in a field so the click listener can look items up by position.
     */
    private NewsAdapter adapter;

    @Override
    protected Observable createRequest(int page) {
        return FeedManager.getInstance().getNewsListPage(page);
    }

    @Override
    protected void loadData(int page) {
        // The empty anonymous TypeToken subclass keeps the full generic type, so Gson can build
        // ResponseBean<List<NewsVo>> rather than raw maps.
        getParentActivity().requestData(createRequest(page), new TypeToken<ResponseBean<List<NewsVo>>>() {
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
                // Skips positions past the end. For example, with 10 items (0–9), a click reported
                // at position 10 is dropped.
                if (position >= adapter.getItemCount())
                    return;

                NewsVo vo = adapter.getItemAt(position);
                UrlRouter.getInstance().openUri(getActivity(), vo.getDetailsUrl());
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
