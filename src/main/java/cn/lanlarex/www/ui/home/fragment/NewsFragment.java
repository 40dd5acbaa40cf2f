/*
 * Lists news page by page. loadData gets the page's request from FeedManager and runs it through
 * the parent activity with a Gson type for a list response. The result reaches onDataLoaded
 * through NewsFragment$2. createAdapter builds a NewsAdapter whose item taps open that item's
 * detail URL in WebActivity.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.urhttp.bean.HttpResponse;
import com.brarevio.community.feed.FeedManager;
import cn.lanlarex.www.recyclerview.BaseRecyclerAdapter;
import cn.lanlarex.www.ui.home.adapter.NewsAdapter;
import com.brarevio.community.feed.model.NewsVo;
import cn.lanlarex.www.ui.utility.WebActivity;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.lang.reflect.Type;
import java.util.List;

public class NewsFragment extends LoadListFragment<NewsVo> {


    private NewsAdapter adapter;

    @Override
    protected void loadData(int page) {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can parse an
        // HttpResponse holding a NewsVo list; a plain class literal would lose the type arguments.
        Type type = new TypeToken<HttpResponse<List<NewsVo>>>() {
        }.getType();
        getParentActivity().http(createRequest(page), type, new NewsFragment$2(this));
    }

    @Override
    protected LoadListFragment.BaseListAdapter createAdapter() {
        adapter = new NewsAdapter();
        adapter.setItemListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {

                // Positions at or past the item count are ignored. With 10 items, a tap reported
                // at position 10 does nothing.
                if (position >= adapter.getItemCount()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", adapter.getItem(position).getDetailsUrl());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected Observable createRequest(int nowPage) {
        return FeedManager.getInstance().getNewsListPage(nowPage);
    }

    @Override
    protected View createNoDataView(LayoutInflater inflater) {
        return null;
    }
}
