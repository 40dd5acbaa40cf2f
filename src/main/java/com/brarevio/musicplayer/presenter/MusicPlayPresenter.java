/*
 * Connects a player screen to the MusicPlayerService singleton. User actions such as play, pause,
 * skip, seek, like, reply and share go to the service, the lesson API or other screens, and
 * service callbacks go to the MusicPlayView. The constructor registers the presenter as a listener
 * and unregister removes it. progressSeconds, updated by onProgressChanged, is the only local
 * player state and is the base for the fifteen-second skips.
 */
package com.brarevio.musicplayer.presenter;

import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;

import com.brarevio.musicplayer.activity.SubjectReplyActivity;
import com.brarevio.musicplayer.cover.LessonApi;
import com.brarevio.musicplayer.cover.ShareHelper;
import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.service.MusicPlayerListener;
import com.brarevio.musicplayer.service.MusicPlayerService;
import com.brarevio.musicplayer.view.MusicPlayView;
import com.brarevio.musicplayer.widget.MusicPlayListDialog;

public class MusicPlayPresenter implements MusicPlayerListener {
    private BaseActivity activity;
    private MusicPlayView view;
    private int progressSeconds;

    public MusicPlayPresenter(BaseActivity activity, MusicPlayView view) {
        this.activity = activity;
        this.view = view;
        MusicPlayerService.getInstance().addListener(this);
    }

    public long getPositionSeconds() {
        // The position is divided by 1000 as milliseconds, and integer division truncates: 95500
        // becomes 95.
        return MusicPlayerService.getInstance().getCurrentPosition() / 1000L;
    }

    public boolean isPlaying() {
        return MusicPlayerService.getInstance().isPlaying();
    }

    public void togglePlayPause() {
        MusicPlayerService.getInstance().start();
    }

    public void stopPlayback() {
        MusicPlayerService.getInstance().pause();
    }

    public void playNext() {
        MusicPlayerService.getInstance().playNext();
    }

    public void playPrevious() {
        MusicPlayerService.getInstance().playPrevious();
    }

    public void seekTo(int seconds) {
        // A paused track counts as loaded, so seeking works without playing.
        if (!(MusicPlayerService.getInstance().isPlaying() || MusicPlayerService.getInstance().isPaused())) {
            // nothing loaded yet: only reset the shown progress
            onProgressChanged(0);
            return;
        }
        MusicPlayerService.getInstance().seekTo(seconds);
    }

    public void seekBackward() {
        // This is relative to the last reported progress, not the live position: at 40 seconds it
        // seeks to 25.
        MusicPlayerService.getInstance().seekTo(progressSeconds - 15);
    }

    public void seekForward() {
        MusicPlayerService.getInstance().seekTo(progressSeconds + 15);
    }

    public void showPlayListDialog() {
        new MusicPlayListDialog(activity).show();
    }

    public void likeCurrentMusic() {
        // Sends 1 for the current lesson. The local lesson is marked liked only after the server
        // answers, and then the view redraws its like state.
        activity.http(LessonApi.getInstance().likeLesson(MusicPlayerService.getInstance().getCurrentMusic().getId(), 1),
                Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object obj) {
                MusicPlayerService.getInstance().getCurrentMusic().setIsLike(1);
                view.showLikeState();

            }
        });
    }

    public void onLikeClick() {
        likeCurrentMusic();
    }

    public void openReply() {
        Intent intent = new Intent(activity, SubjectReplyActivity.class);
        // The reply screen gets the current lesson's subject id under the extra "id"; request code
        // 1001 tags its result.
        intent.putExtra("id", MusicPlayerService.getInstance().getCurrentMusic().getSubjectId());
        activity.startActivityForResult(intent, 1001);
    }

    public void onShareClick() {
        ShareHelper.shareSubject(activity, MusicPlayerService.getInstance().getSubject());
    }

    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void onPlayStateChanged() {
        view.refreshPlayState();
    }

    @Override
    public void onMusicChanged(MusicVo lesson) {
        view.showCurrentMusic(lesson);
    }

    @Override
    public void onPlayStarted() {
        view.showPlaying();
    }

    @Override
    public void onPlayPaused() {
        view.showPaused();
    }

    @Override
    public void onProgressChanged(int seconds) {
        // This is stored before the view update so the skip methods use the newest value.
        progressSeconds = seconds;
        view.showProgress(seconds);
    }

    @Override
    public void onDurationChanged(int seconds) {
        view.showDuration(seconds);
    }

    /**
     * Call this when the screen ends, so the service stops notifying this presenter.
     */
    public void unregister() {
        MusicPlayerService.getInstance().removeListener(this);
    }

}
