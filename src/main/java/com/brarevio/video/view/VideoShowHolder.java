/*
 * Drives one video page of a list: it holds the page's data binding and creates a
 * VideoPlayerController that calls back into this holder for actions and playback. Like, follow
 * and delete results update the bound VideoVo and switch views such as the like icon and the
 * deleted overlay. Playback calls go to the binding's videoView and fade the cover image in or out
 * over 200 ms. release() hands release to the controller.
 */
package com.brarevio.video.view;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.video.ResourceIds;
import com.brarevio.video.databinding.VideoShowBinding;
import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.controller.VideoActionListener;
import com.brarevio.video.controller.VideoPlaybackListener;
import com.brarevio.video.controller.VideoPlayerController;
import com.brarevio.video.util.TextViewHelper;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class VideoShowHolder extends BaseHolder implements VideoActionListener, VideoPlaybackListener{

    public VideoShowBinding binding;
    public VideoPlayerController controller;

    public VideoShowHolder(VideoShowBinding binding) {
        super(binding.f());
        this.binding = binding;
        // The controller gets this holder as its callback, and the cast requires an activity
        // context of type BaseActivity.
        controller = new VideoPlayerController((BaseActivity) binding.f().getContext(), this);
    }

    public void release() {
        controller.release();
    }

    @Override
    public VideoVo getVideo() {
        return binding.getVideo();
    }

    @Override
    public void showLikeAnimation() {
        binding.likeLayout.likeIcon.setVisibility(View.INVISIBLE);
        binding.likeLayout.likeAnim.setVisibility(View.VISIBLE);
        binding.likeLayout.likeAnim.setImageResource(ResourceIds.DrawableIds.like_gif);
        // The cast assumes like_gif loads as a GifDrawable; with a loop count of 1 the animation
        // plays once, and then the icon comes back showing the liked background.
        GifDrawable drawable = (GifDrawable) binding.likeLayout.likeAnim.getDrawable();
        drawable.setLoopCount(1);
        drawable.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                binding.likeLayout.likeIcon.setBackgroundResource(ResourceIds.DrawableIds.video_show_liked);
                binding.likeLayout.likeIcon.setVisibility(View.VISIBLE);
                binding.likeLayout.likeAnim.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onLikeResult(boolean isLiked) {
        if (isLiked) {
            // A successful like only raises the count, since the animation has already switched
            // the icon; otherwise the icon goes back to the unliked background and the count stays
            // the same.
            binding.getVideo().setLikedCnt(binding.getVideo().getLikedCnt() + 1);
        } else {
            binding.likeLayout.likeIcon.setBackgroundResource(ResourceIds.DrawableIds.video_show_like);
        }
    }

    @Override
    public void onToggleFollowResult(boolean status) {
        int isFollowed = binding.getVideo().getIsFollowed();
        // isFollowed is treated as 0 or 1: on success 1 - 0 gives 1 and 1 - 1 gives 0, and on
        // failure the value stays as it was.
        binding.getVideo().setIsFollowed(status ? 1 - isFollowed : isFollowed);
    }

    @Override
    public void onFollowResult(boolean status) {
        if (status) {
            // This only ever sets the flag to followed; a false result leaves it unchanged.
            binding.getVideo().setIsFollowed(1);
        }
    }

    @Override
    public void onVideoDeleted() {
        ToastUtil.show(binding.f().getContext(), ResourceIds.StringIds.video_replay_deleted);
        // Status 2 is stored on the video, playback stops, the bound state is marked deleted, and
        // the overlay and reply layout are shown.
        binding.getVideo().setStatus(2);
        binding.deletedLayout.setVisibility(View.VISIBLE);
        binding.videoView.stopPlayback();
        binding.getState().setDeleted(true);
        binding.replyLayout.f().setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;
        try {
            // Any exception from the view is reported as not playing.
            isPlaying = (binding.videoView != null && binding.videoView.isPlaying());
        } catch (Exception e) {}
        return isPlaying;
    }

    @Override
    public void play() {
        // A deleted video never starts; otherwise the cover fades out as playback begins.
        if (!binding.getVideo().isDeleted()) {
            binding.cover.animate().alpha(0f).setDuration(200).start();
            binding.videoView.start();
        }
    }

    @Override
    public void pause() {
        binding.cover.animate().alpha(1f).setDuration(200).start();
        binding.videoView.pause();
    }

    @Override
    public void stop() {
        binding.cover.animate().alpha(1f).setDuration(200).start();
        binding.videoView.stopPlayback();
    }

    @Override public void onRefresh() {}

    @Override
    public void onPrepared(MediaPlayer mp) {
        binding.cover.animate().alpha(0f).setDuration(200).start();
        // Looping is turned on when the player is prepared, so the video restarts at its end, and
        // the cover fades out right away.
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
        // Maps seek bar progress to a time. With max 1000, progress 250 and duration 60000 ms,
        // ratio is 4.0 and the seek goes to 15000 ms.
        double ratio = ((double) binding.controlLayout.seekBar.getMax()) / progress;
        binding.videoView.seekTo((int) (binding.videoView.getDuration() / ratio));
    }

    @Override
    public void setReplyText(String input) {
        // Empty or null input clears the field and puts the default hint back; other input goes
        // through TextViewHelper.
        if (TextUtils.isEmpty(input)) {
            binding.replyLayout.replyInput.setText("");
            binding.replyLayout.replyInput.setHint(itemView.getContext().getString(ResourceIds.StringIds.video_show_edit_hint));
        } else {
            TextViewHelper.setText(binding.replyLayout.replyInput, input);
        }
    }
}
