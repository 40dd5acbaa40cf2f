package com.brarevio.musicplayer.fragment;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.businessbase.base.StaticListFragment;

import com.brarevio.musicplayer.presenter.MusicPlayer;
import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.model.SubjectVo;

public class SubjectMusicListFragment extends StaticListFragment<MusicVo> {

	private SubjectVo subject;
	private MusicPlayer presenter;

	@Override
	public void onFirstCreate() {
		// The subject is read before super.onFirstCreate() so it is already set if that call
		// builds the adapter. It is null when no arguments were passed.
		this.subject = this.getArguments() == null ? null : ((SubjectVo) this.getArguments().getParcelable("SubjectVo"));
		super.onFirstCreate();
		this.recyclerView.setNestedScrollingEnabled(false);
	}

	@Override
	protected LoadListFragment.BaseListAdapter createListAdapter() {
		presenter = new MusicPlayer(getParentActivity(), subject);
		return presenter.createAdapter();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// presenter is only assigned in createListAdapter(). If that never ran, it is still null
		// here and release is skipped.
		if (presenter != null)
			presenter.release();
	}
}
