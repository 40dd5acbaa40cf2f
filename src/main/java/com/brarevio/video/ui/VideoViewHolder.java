/*
 * Binds one video list item and serves as the VideoPlayerView for its own VideoPresenter, created
 * in the constructor. Playback calls go to the bound video view and fade the cover image out or
 * in. Like and follow results update the bound VideoVo. Deletion stops playback, shows the deleted
 * state, and releases the binding's presenter. As a CommentInputListener, it copies text left in
 * the comment input into the info bar.
 */
package com.brarevio.video.ui;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.video.R2;
import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.databinding.VideoShowBinding;
import com.brarevio.video.detail.CommentInputListener;
import com.brarevio.video.detail.VideoPlayerView;
import com.brarevio.video.detail.VideoPresenter;
import com.brarevio.video.util.TextLinkUtil;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class VideoViewHolder extends ItemClickViewHolder implements VideoPlayerView, CommentInputListener {

    public VideoShowBinding binding;
    public VideoPresenter presenter;

    @Override
    public void release() {

    }

    public VideoViewHolder(VideoShowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The root view's context is cast to BaseActivity, so the item must be inflated within a
        // BaseActivity.
        this.presenter = new VideoPresenter((BaseActivity) binding.getRoot().getContext(), this);
    }

    public void play() {
        // 播放视频
        presenter.resumePlayback();
    }


    @Override
    public VideoVo getVideo() {
        return binding.getVideo();
    }

    @Override
    public void playLikeAnimation() {
        binding.playerLayout.likeIcon.setVisibility(View.INVISIBLE);
        binding.playerLayout.likeGif.setVisibility(View.VISIBLE);
        binding.playerLayout.likeGif.setImageResource(R2.drawable.like_gif);
        // Setting the resource again yields a fresh GifDrawable that plays once and then swaps
        // back to the static icon with the liked background.
        GifDrawable drawable = (GifDrawable) binding.playerLayout.likeGif.getDrawable();
        drawable.setLoopCount(1);
        drawable.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                binding.playerLayout.likeIcon.setBackgroundResource(R2.drawable.video_show_liked);
                binding.playerLayout.likeIcon.setVisibility(View.VISIBLE);
                binding.playerLayout.likeGif.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onLikeResult(boolean result) {
        if (result) {
            // Success adds one to the bound video's like count; failure sets the unliked icon
            // background.
            binding.getVideo().setLikedCnt(binding.getVideo().getLikedCnt() + 1);
        } else {
            binding.playerLayout.likeIcon.setBackgroundResource(R2.drawable.video_show_like);
        }
    }

    @Override
    public void toggleFollow(boolean followed) {
        int isFollowed = binding.getVideo().getIsFollowed();
        // followed=true flips isFollowed (0 becomes 1, 1 becomes 0); false leaves it unchanged.
        binding.getVideo().setIsFollowed(followed ? 1 - isFollowed : isFollowed);
    }


    @Override
    public void setFollowed(boolean followed) {
        // Only ever sets 1, so false never clears an existing follow.
        if (followed) {
            binding.getVideo().setIsFollowed(1);
        }
    }

    @Override
    public void onVideoDeleted() {
        ToastUtil.show(binding.getRoot().getContext(), R2.string.video_replay_deleted);
        binding.getVideo().setStatus(2);
        binding.replyContainer.setVisibility(View.VISIBLE);
        // The video view is stopped before the binding's presenter is marked released, which also
        // stops its progress polling.
        binding.videoView.stopPlayback();
        binding.getPresenter().setReleased(true);
        binding.infoLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isPlaying() {
        // A missing video view, or any exception from it, counts as not playing.
        try {
            return binding.videoView != null && binding.videoView.isPlaying();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void startPlayback() {

        // A deleted video never starts; otherwise the cover fades out over 200 ms as playback
        // begins.
        if (!binding.getVideo().isDeleted()) {
            binding.coverImage.animate().alpha(0).setDuration(200).start();
            binding.videoView.start();
        }
    }

    @Override
    public void pausePlayback() {
        binding.coverImage.animate().alpha(1).setDuration(200).start();
        binding.videoView.pause();
    }

    @Override
    public void stopPlayback() {
        binding.coverImage.animate().alpha(1).setDuration(200).start();
        binding.videoView.stopPlayback();
    }

    @Override
    public void onPlayerPrepared(MediaPlayer mp) {
        binding.coverImage.animate().alpha(0).setDuration(200).start();
        // Looping is enabled on each prepared player, so the video restarts at its end instead of
        // completing.
        mp.setLooping(true);
    }

    @Override
    public int getDuration() {
        return binding.videoView.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return binding.videoView.getCurrentPosition();
    }

    public void seekToProgress(int progress) {
        // Maps a seek-bar value to a time as duration / (max / progress): max 1000, progress 250
        // and duration 60000 give a rate of 4 and a seek to 15000. A progress of 0 makes the rate
        // infinite, which seeks to 0.
        double rate = (double) binding.actionLayout.seekBar.getMax() / (double) progress;
        binding.videoView.seekTo((int) (binding.videoView.getDuration() / rate));
    }

    @Override
    public void onTextSubmitted(String text) {
        // Empty text clears the info bar and restores the default hint; any other text is shown
        // with links applied by TextLinkUtil.
        if (TextUtils.isEmpty(text)) {
            binding.infoLayout.leftText.setText("");
            binding.infoLayout.leftText.setHint(itemView.getContext().getString(R2.string.video_show_edit_hint));
        } else {
            TextLinkUtil.setTextWithLinks(binding.infoLayout.leftText, text);
        }
    }
}
