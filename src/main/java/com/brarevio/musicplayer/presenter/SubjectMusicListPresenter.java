/*
 * Drives the lesson list of a given subject and keeps its playing mark in step with the
 * MusicPlayerService singleton. Each tap must first pass the activity's login check. Only after
 * that does onItemClick check whether the lesson may be heard, then pause it or hand this subject
 * to the service and play it. Music-change, start and pause callbacks come back through
 * refreshAdapter, while progress, duration and state callbacks are ignored. The constructor
 * registers with the service, and unregister removes it.
 */
package com.brarevio.musicplayer.presenter;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.musicplayer.R2;
import com.brarevio.musicplayer.adapter.SubjectMusicListAdapter;
import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.model.SubjectVo;
import com.brarevio.musicplayer.service.MusicPlayerListener;
import com.brarevio.musicplayer.service.MusicPlayerService;

public class SubjectMusicListPresenter implements MusicPlayerListener {
    private SubjectMusicListAdapter adapter;
    private final SubjectVo subject;
    private final BaseActivity activity;

    public SubjectMusicListPresenter(BaseActivity activity, SubjectVo subject) {
        this.activity = activity;
        this.subject = subject;

        adapter = new SubjectMusicListAdapter(this);
        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(final int position) {
                // The click only proceeds inside the login result callback, which is why position
                // is final.
                SubjectMusicListPresenter.this.activity.checkLogin(new LoginResultListener() {
                    @Override
                    public void loginResultListener() {
                        SubjectMusicListPresenter.this.onItemClick(position);
                    }
                });
            }

            @Override
            public boolean onItemLongClick(int pos) {
                return false;
            }
        });

        MusicPlayerService.getInstance().addListener(this);
    }

    public SubjectMusicListAdapter getAdapter() {
        return adapter;
    }

    public MusicVo getCurrentMusic() {
        if (MusicPlayerService.getInstance().isPlaying()) {
            return MusicPlayerService.getInstance().getCurrentMusic();
        }
        return null;
    }

    public void onItemClick(int position) {
        MusicVo lesson = adapter.getItem(position);
        if (!subject.isCanListen(position)) {
            ToastUtil.showToast(activity, R2.string.subject_buy_first);
        } else {
            if (MusicPlayerService.getInstance().isPlaying()) {
                // Tapping the lesson that is already playing pauses it; sameness comes from
                // MusicVo.equals.
                if (MusicPlayerService.getInstance().getCurrentMusic().equals(lesson)) {
                    MusicPlayerService.getInstance().pause();
                } else {
                    // setSubject before play makes position index into this subject's lessons.
                    MusicPlayerService.getInstance().setSubject(subject);
                    MusicPlayerService.getInstance().play(position);
                }
            } else {
                MusicPlayerService.getInstance().setSubject(subject);
                MusicPlayerService.getInstance().play(position);
            }
        }
    }

    private void refreshAdapter(int position) {
        SubjectMusicListAdapter adapter = null;

        MusicVo lesson = MusicPlayerService.getInstance().getCurrentMusic();

        // -1 (from onPlayPaused) clears the mark whatever the subject. Another index is applied
        // only while a lesson of this subject plays; index 2 during another subject's lesson
        // returns without change.
        if (position == -1) {
            adapter = this.adapter;
        } else {
            if (!MusicPlayerService.getInstance().isPlaying() || lesson == null) return;
            if (lesson.getSubjectId() == subject.getId()) {
                adapter = this.adapter;
            }
        }
        if (adapter != null) {
            adapter.setPlayingPosition(position);
        }
    }

    @Override
    public void onPlayStateChanged() {

    }

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onDurationChanged(int duration) {

    }

    @Override
    public void onMusicChanged(MusicVo lesson) {
        refreshAdapter(MusicPlayerService.getInstance().getCurrentIndex());
    }

    @Override
    public void onPlayStarted() {
        refreshAdapter(MusicPlayerService.getInstance().getCurrentIndex());
    }

    @Override
    public void onPlayPaused() {
        refreshAdapter(-1);
    }

    /**
     * Pairs with the registration in the constructor; call it when the list goes away.
     */
    public void unregister() {
        MusicPlayerService.getInstance().removeListener(this);
    }

}
