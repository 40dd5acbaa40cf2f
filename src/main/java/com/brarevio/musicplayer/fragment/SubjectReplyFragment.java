/*
 * Shows a subject's replies as a paged list loaded from the network. The presenter must be given
 * through setPresenter before any adapter or request is made, since both take it without a check.
 * Each page number goes to LessonApi.getCommentsPage with the presenter's subject id, and the
 * typed response is passed to onDataLoaded. An empty result shows a layout whose content is pushed
 * down.
 */
package com.brarevio.musicplayer.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.utils.DensityUtils;

import com.brarevio.musicplayer.R;
import com.brarevio.musicplayer.cover.LessonApi;
import com.brarevio.musicplayer.presenter.SubjectReplyPresenter;
import com.brarevio.musicplayer.model.SubjectReplyVo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;

public class SubjectReplyFragment extends LoadListFragment<SubjectReplyVo> {

	private SubjectReplyPresenter presenter;

	public SubjectReplyFragment() {
	}

	@Override
	public void onFirstCreate() {
		super.onFirstCreate();
		this.listView.setNestedScrollingEnabled(false);
		this.listView.setBackgroundColor(getResources().getColor(R.color.base_content_white));
	}

	@Override
	public void initLayout() {
		super.initLayout();
	}

	@Override
	protected void loadData(int i) {
		// The flag is true only for page 1. The Gson TypeToken keeps the generic list type so the
		// response can be parsed into SubjectReplyVo items.
		this.getParentActivity().request(this.createRequest(i),
				new TypeToken<HttpResponse<List<SubjectReplyVo>>>() {
				}.getType(), i == 1, new ResponseCallback<HttpResponse<List<SubjectReplyVo>>>() {
					@Override
					public void onResponse(HttpResponse<List<SubjectReplyVo>> response) {
						SubjectReplyFragment.this.onDataLoaded(response);
					}
				});
	}

	@Override
	protected LoadListFragment.LoadListAdapter createAdapter() {
		return presenter.getAdapter();
	}

	@Override
	protected Observable createRequest(int i) {
		// The page number i goes straight to the API, so page 1 is the first page.
		return LessonApi.getInstance().getCommentsPage(presenter.getSubject().getId(), i);
	}

	@Override
	protected View createEmptyView(LayoutInflater layoutInflater) {
		// The layout's root must be a FrameLayout with at least one child, or the cast or
		// getChildAt(0) fails.
		FrameLayout view = (FrameLayout) layoutInflater.inflate(R.layout.view_subject_reply_empty, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		);
		// The 280 dp are converted to pixels for this screen so that the empty message sits at the
		// same visual depth on any density.
		params.topMargin = DensityUtils.dp2px(getContext(), 280.0F);
		view.getChildAt(0).setLayoutParams(params);
		return view;
	}

	public void setPresenter(SubjectReplyPresenter presenter) {
		this.presenter = presenter;
	}
}
