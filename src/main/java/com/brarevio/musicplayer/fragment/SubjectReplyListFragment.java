/*
 * Lists the comments already held in the subject from the fragment arguments, with no further
 * loading. A ReplyListPresenter built from the same subject supplies the adapter.
 */
package com.brarevio.musicplayer.fragment;

import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.base.StaticListFragment;

import com.brarevio.musicplayer.R;
import com.brarevio.musicplayer.presenter.ReplyListPresenter;
import com.brarevio.musicplayer.model.SubjectReplyVo;
import com.brarevio.musicplayer.model.SubjectVo;

import java.util.List;

public class SubjectReplyListFragment extends StaticListFragment<SubjectReplyVo> {

	private SubjectVo subject;
	private ReplyListPresenter presenter;

	@Override
	public void onFirstCreate() {
		// Null when there are no arguments. Then no items are set and the presenter is built with
		// a null subject.
		this.subject = this.getArguments() == null ? null : ((SubjectVo) this.getArguments().getParcelable("SubjectVo"));
		if (subject != null) {
			// The raw List cast lets getComments() be handed to setItems. This runs before
			// super.onFirstCreate() so the items are in place when the list is set up.
			this.setItems((List) subject.getComments());
		}
		super.onFirstCreate();
		this.listView.setNestedScrollingEnabled(false);
	}

	@Override
	protected LoadListFragment.LoadListAdapter createAdapter() {
		presenter = new ReplyListPresenter(getParentActivity(), subject);
		return presenter.getAdapter();
	}

	@Override
	protected View createEmptyView(LayoutInflater layoutInflater) {
		// No parent is given, so the layout's root layout params are not applied.
		return layoutInflater.inflate(R.layout.view_subject_reply_empty, null);
	}
}
