/*
 * Shows one subject's music as a static list. The subject comes from the fragment arguments, a
 * presenter built from it supplies the adapter, and the presenter is unregistered on destroy.
 */
package com.brarevio.musicplayer.fragment;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.base.StaticListFragment;

import com.brarevio.musicplayer.presenter.SubjectMusicListPresenter;
import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.model.SubjectVo;

public class SubjectMusicListFragment extends StaticListFragment<MusicVo> {

	private SubjectVo subject;
	private SubjectMusicListPresenter presenter;

	@Override
	public void onFirstCreate() {
		// Null when there are no arguments. It is set before super.onFirstCreate() so that
		// createAdapter has it if the base class builds the adapter there.
		this.subject = this.getArguments() == null ? null : ((SubjectVo) this.getArguments().getParcelable("SubjectVo"));
		super.onFirstCreate();
		this.listView.setNestedScrollingEnabled(false);
	}

	@Override
	protected LoadListFragment.LoadListAdapter createAdapter() {
		presenter = new SubjectMusicListPresenter(getParentActivity(), subject);
		return presenter.getAdapter();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter exists only after createAdapter has run, hence the null check.
		if (presenter != null)
			presenter.unregister();
	}
}
