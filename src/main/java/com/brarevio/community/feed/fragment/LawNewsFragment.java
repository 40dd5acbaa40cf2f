/*
 * Paged list of legal news items. Each page request comes from createRequest, and its result goes
 * to the base list's onDataLoaded. Tapping an item opens its detail address after the parent
 * activity's buildUrl has processed it. No empty view is supplied.
 */
package com.brarevio.community.feed.fragment;

import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.LoadListFragment;
import com.lanlarex.router.Router;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;

import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.adapter.NewsAdapter;
import com.brarevio.community.feed.model.NewsVo;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

public class LawNewsFragment extends LoadListFragment<NewsVo> {

    private NewsAdapter adapter;

    @Override
    protected void loadData(int page) {
        getParentActivity().request(createRequest(page), new TypeToken<ResponseBean<List<NewsVo>>>() {
        }.getType(), new HttpErrorCallback<ResponseBean<List<NewsVo>>>() {
            @Override
            public void onResponse(ResponseBean<List<NewsVo>> response) {
                // The whole page bean, paging fields included, goes to the base list.
                onDataLoaded(response);
            }
        });
    }

    @Override
    protected LoadListAdapter createAdapter() {
        adapter = new NewsAdapter();
        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                // Taps at or past the item count are ignored, so getItem is never asked for a row
                // it doesn't hold.
                if (position >= adapter.getItemCount()) {
                    return;
                }
                NewsVo newsVo = adapter.getItem(position);
                // Unlike NewsFragment, the detail URL goes through buildUrl before routing.
                String url = getParentActivity().buildUrl(newsVo.getDetailsUrl());
                Router.getInstance().open(getActivity(), url);
            }

            @Override
            public boolean onItemLongClick(int i) {
                // Long presses are not consumed.
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected Observable createRequest(int pageNo) {
        return FeedManager.getInstance().getLegalNews(pageNo);
    }

    @Override
    protected View createEmptyView(LayoutInflater inflater) {
        // Returning null leaves the list with no empty-state view.
        return null;
    }
}
