/*
 * Shows the lessons of the service's current subject as a play list and keeps the list's marks in
 * step with playback. The constructor reads the subject from the MusicPlayerService singleton,
 * fills the adapter, sends taps to onItemClick and registers itself as a player listener. A tap
 * first checks whether the lesson may be heard. It then pauses the playing lesson, or hands this
 * subject to the service and plays the tapped index. Service callbacks come back through
 * refreshAdapter and onPlayStateChanged into the adapter's playing and selected positions.
 */
package com.brarevio.musicplayer.presenter;

import android.content.Context;

import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.musicplayer.R2;
import com.brarevio.musicplayer.adapter.MusicPlayListAdapter;
import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.model.SubjectVo;
import com.brarevio.musicplayer.service.MusicPlayerListener;
import com.brarevio.musicplayer.service.MusicPlayerService;

public class MusicPlayListPresenter implements MusicPlayerListener {
    private MusicPlayListAdapter adapter;
    private final SubjectVo subject;
    private final Context context;

    public MusicPlayListPresenter(Context context) {
        this.context = context;
        // Precondition: the service must already hold a subject, since getLessons is called on it
        // next.
        subject = MusicPlayerService.getInstance().getSubject();
        adapter = new MusicPlayListAdapter(this);
        adapter.setItems(subject.getLessons());
        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                MusicPlayListPresenter.this.onItemClick(position);
            }

            @Override
            public boolean onItemLongClick(int pos) {
                return false;
            }
        });

        MusicPlayerService.getInstance().addListener(this);
    }

    public MusicPlayListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns null whenever isPlaying is false, even if the service still holds a current lesson.
     */
    public MusicVo getCurrentMusic() {
        if (MusicPlayerService.getInstance().isPlaying()) {
            return MusicPlayerService.getInstance().getCurrentMusic();
        }
        return null;
    }

    public void onItemClick(int position) {
        MusicVo lesson = adapter.getItem(position);
        if (!subject.isCanListen(position)) {
            ToastUtil.showToast(context, R2.string.subject_buy_first);
        } else {
            if (MusicPlayerService.getInstance().isPlaying()) {
                // Tapping the lesson that is already playing pauses it; sameness comes from
                // MusicVo.equals.
                if (MusicPlayerService.getInstance().getCurrentMusic().equals(lesson)) {
                    MusicPlayerService.getInstance().pause();
                } else {
                    // The subject is set before play so the position indexes this list's lessons
                    // rather than whatever subject the service held before.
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
        MusicPlayListAdapter adapter = null;

        // -1 comes from onPlayPaused and always clears the playing mark. Any other index is
        // applied only while a lesson of this subject plays; for example, index 3 during another
        // subject's lesson leaves the adapter unchanged.
        if (position == -1) {
            adapter = this.adapter;
        } else {
            MusicVo lesson = MusicPlayerService.getInstance().getCurrentMusic();
            if (MusicPlayerService.getInstance().isPlaying() && lesson != null) {
                if (lesson.getSubjectId() == subject.getId()) {
                    adapter = this.adapter;
                }
            }
        }
        if (adapter != null) {
            adapter.setPlayingPosition(position);
        }
    }

    @Override
    public void onPlayStateChanged() {
        MusicVo lesson = MusicPlayerService.getInstance().getCurrentMusic();
        if (lesson != null) {
            // Playback of another subject leaves this list's selection alone.
            if (lesson.getSubjectId() != subject.getId()) return;
            adapter.setSelectedPosition(MusicPlayerService.getInstance().getCurrentIndex());
        }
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
     * Only this call removes the registration made in the constructor.
     */
    public void unregister() {
        MusicPlayerService.getInstance().removeListener(this);
    }

}
