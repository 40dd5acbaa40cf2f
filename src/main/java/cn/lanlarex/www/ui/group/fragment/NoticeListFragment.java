/*
 * Lists notices in a pull-to-refresh RecyclerView and keeps the adapter's unread count current.
 * onFirstCreate builds the list, then fetches notices through the parent activity; refresh,
 * clearing and a matching activity result all reload through loadNotices. Holders report changed
 * or removed notices back here, and the adapter is updated in place.
 */
package cn.lanlarex.www.ui.group.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.notice.NoticeVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CouponManager;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshListener;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import cn.lanlarex.www.ui.group.adapter.GroupNoticeAdapter;
import cn.lanlarex.www.ui.group.notice.NoticeHolder;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public class NoticeListFragment extends BaseFragment implements RefreshListener, NoticeHolder.NoticeListener {
    @Bind(R.id.swipe_layout)
    MaterialRefreshLayout swipeLayout;
    @Bind(R.id.rv)
    RecyclerView rv;
    private GroupNoticeAdapter adapter;
    /**
     * False until the first loadNotices request is sent, then true; onRefresh sets it back to
     * false, so a pull-to-refresh request passes false.
     */
    private boolean loadMore;
    private GroupNoticeAdapter.OnUnreadCountListener itemListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.fragment_notice_list);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        // The adapter and refresh layout must exist before loading, since the response callbacks
        // write to both.
        initLayout();
        loadNotices();
    }

    private void loadNotices() {
        Map<String, String> headerMap = CommonParams.getParams();
        // The anonymous TypeToken keeps the generic ArrayList<NoticeVo> type so Gson can parse the
        // response as a list of notices.
        getParentActivity().request(CouponManager.getInstance().getNotices(headerMap), new TypeToken<ArrayList<NoticeVo>>() {
        }.getType(), loadMore, new ResponseCallback<ArrayList<NoticeVo>>() {
            @Override
            public void onResponse(ArrayList<NoticeVo> response) {
                updateNotices(response);
            }

            public void updateNotices(ArrayList<NoticeVo> noticeVoArrayList) {
                // Replaces the adapter's data, then recounts unread items and stops the refresh
                // indicator.
                adapter.setData(noticeVoArrayList);
                adapter.updateUnreadCount();
                swipeLayout.finishRefresh();
            }

            @Override
            public void onError(ErrorBean error) {
                // Ends the refresh indicator on failure too, so the layout does not stay
                // refreshing.
                swipeLayout.finishRefresh();
                getParentActivity().handleError(error);
            }
        });
        loadMore = true;
    }

    @Override
    public void initLayout() {
        swipeLayout.setRefreshStyle(new URLayout(getActivity()));
        swipeLayout.setMaterialRefreshListener(this);

        adapter = new GroupNoticeAdapter();
        // Applies a listener given earlier through setItemListener; the field is still null if
        // none was given.
        adapter.setOnUnreadCountListener(itemListener);
        adapter.setNoticeListener(this);

        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    public void clearNotices() {
        // Only asks the server to clear when the list has entries; on success the notices are
        // fetched again.
        if (adapter.getData() != null && !adapter.getData().isEmpty()) {
            Map<String, String> headerMap = CommonParams.getParams();
            getParentActivity().request(CouponManager.getInstance().clearAll(headerMap), Object.class, new ResponseCallback<Object>() {
                @Override
                public void onResponse(Object response) {
                    loadNotices();
                }
            });
        }
    }

    public void setItemListener(GroupNoticeAdapter.OnUnreadCountListener itemListener) {
        this.itemListener = itemListener;
        // Before initLayout the adapter is null, so the listener is only stored here and applied
        // when initLayout creates the adapter.
        if (null != adapter) {
            adapter.setOnUnreadCountListener(this.itemListener);
        }
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        loadMore = false;
        loadNotices();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the result for request code 2050 comes back as RESULT_OK.
        if (requestCode == 2050 && resultCode == Activity.RESULT_OK) {
            loadNotices();
        }
    }

    @Override
    public void onNoticeChanged(int position, NoticeVo vo) {
        // Ignores positions past the end; with 3 items, a report for position 3 does nothing.
        if (adapter.getCount() > position) {
            adapter.getData();
            adapter.notifyItemChanged(position);
            adapter.updateUnreadCount();
        }
    }

    @Override
    public void onNoticeRemoved(int position, NoticeVo vo) {
        if (adapter.getCount() > position) {
            ArrayList<NoticeVo> arrayList = adapter.getData();
            // Removes the entry from the list the adapter returns, redraws the whole list and
            // recounts unread items.
            arrayList.remove(position);
            adapter.notifyDataSetChanged();
            adapter.updateUnreadCount();
        }
    }
}
