/*
 * Binds each video of the given list to a full-screen page. onCreateViewHolder inflates
 * fragment_video_show into a VideoViewHolder. onBindViewHolder pushes the video and the holder's
 * presenter into the binding and points the VideoView at a cached proxy URL. It also wires
 * preparation, seeking and the reply entry back to the holder or to the ReplyView.
 */
package com.brarevio.video.activity;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.video.R2;
import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.databinding.VideoShowBinding;
import com.brarevio.video.detail.ReplyView;
import com.brarevio.video.ui.VideoViewHolder;
import com.brarevio.video.util.VideoCacheHelper;

import java.util.ArrayList;

public class VideoShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as given; getItemCount reads its size, so whoever changes it must notify the adapter,
     * as the activity's showProgress does.
     */
    private ArrayList<VideoVo> videos;
    private final ReplyView listener;

    public VideoShowAdapter(ArrayList<VideoVo> videos, ReplyView listener) {
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        VideoShowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R2.layout.fragment_video_show, viewGroup, false);
        return new VideoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final VideoViewHolder videoHolder = (VideoViewHolder) holder;
        final VideoShowBinding binding = videoHolder.binding;
        // The holder's presenter is marked released for a deleted video before the new video is
        // bound.
        videoHolder.presenter.setReleased(videos.get(position).isDeleted());
        binding.setVideo(videos.get(position));
        binding.setPresenter(videoHolder.presenter);
        // The source URL is swapped for the cache's proxy URL, so the VideoView reads through
        // VideoCacheHelper's cache.
        String proxyPath = VideoCacheHelper.getInstance().getCache(holder.itemView.getContext())
                .getProxyUrl(videos.get(position).getVideoSource());
        binding.videoView.setVideoPath(proxyPath);
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoHolder.presenter.onPrepared(mp);
            }
        });
        binding.actionLayout.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's drags seek; progress set by code is ignored.
                if (fromUser) {
                    videoHolder.seekToProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.infoLayout.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleted videos open no input. The holder is passed as the input listener, so the
                // dialog keeps a draft only when this same holder reopens it.
                if (null != listener && !videos.get(position).isDeleted()) {
                    listener.showReplyInput(videos.get(position).getId(), null, videoHolder);
                }
            }
        });

        // Holders are reused, so the playback flag is reset on each bind.
        videoHolder.presenter.playbackStarted.set(false);

        Log.d("VideoShowAdapter", "onBindViewHolder: " + position);
        // Applies the bindings now, so the page shows the new video at once rather than on the
        // next frame.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

}
