/*
 * Shows a paged list of replies to one video, whose id comes from the arguments under "id". The
 * base list fragment drives the paging: loadData sends the request built by createRequest through
 * the parent activity, and onDataLoaded receives the parsed page. The adapter is given the
 * listener and the video id when createAdapter runs, so setListener has to be called before then
 * to take effect.
 */
package com.brarevio.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.urhttp.bean.ResponseBean;

import com.brarevio.video.touch.ReplyAdapter;
import com.brarevio.video.api.VideoApi;
import com.brarevio.video.beans.VideoReplyVo;
import com.brarevio.video.detail.VideoPresenter;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

public class VideoReplyListFragment extends BaseListFragment<VideoReplyVo> {

    private VideoPresenter.OnVideoActionListener listener;


    public static VideoReplyListFragment newInstance(int videoId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", videoId);
        VideoReplyListFragment fragment = new VideoReplyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public VideoReplyListFragment() {

    }

    @Override
    protected View createExtraView(LayoutInflater inflater) {
        // Returning null adds no extra view to the list.
        return null;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // The list is drawn on black, and finger-pull refresh is turned off, so reloads come only
        // from code such as addNoDataView.
        recyclerView.setBackgroundColor(getResources().getColor(android.R.color.black));
        refreshLayout.setCanFingerRefresh(false);
    }

    @Override
    protected void loadData(final int pageNo) {
        // The anonymous TypeToken keeps the full generic type so the response parses as
        // ResponseBean<List<VideoReplyVo>>.
        getParentActivity().sendRequest(createRequest(pageNo), new TypeToken<ResponseBean<List<VideoReplyVo>>>() {
        }.getType(), new ListCallback<ResponseBean<List<VideoReplyVo>>>() {
            @Override
            public void onResponse(ResponseBean<List<VideoReplyVo>> result) {
                onDataLoaded(result);
            }
        });
    }


    public void addNoDataView() {
        // Reloads from the first page through the base's refresh, which resets its page index, so the
        // first page replaces the rows shown.
        onRefresh(null);
    }


    @Override
    protected BaseListAdapter createAdapter() {
        return new ReplyAdapter(listener, getArguments().getInt("id"));
    }

    @Override
    protected Observable createRequest(int pageNo) {
        // The same argument id used by the adapter picks the video, and pageNo comes from the base
        // class's paging.
        return VideoApi.getInstance().getCommentsPage(getArguments().getInt("id"), pageNo);
    }

    public void setListener(VideoPresenter.OnVideoActionListener listener) {
        this.listener = listener;
    }
}
