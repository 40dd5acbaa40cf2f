/*
 * Lists a subject's tracks, showing a pause icon on the row at playingPosition and a play icon on
 * the others. setItems takes that row from the presenter's current music, and setPlayingPosition
 * overrides it and redraws every row.
 */
package com.brarevio.musicplayer.adapter;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.www.recyclerview.BaseViewHolder;

import com.brarevio.musicplayer.BindingIds;
import com.brarevio.musicplayer.R;
import com.brarevio.musicplayer.binding.MusicItemBinding;
import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.presenter.SubjectMusicListPresenter;

import java.util.List;

public class SubjectMusicListAdapter extends LoadListFragment.LoadListAdapter<MusicVo> {

    private int playingPosition = -1;
    private final SubjectMusicListPresenter player;

    public SubjectMusicListAdapter(SubjectMusicListPresenter player) {
        this.player = player;
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<MusicVo> items) {
        // Matches by equals, so a track not in the list yields -1 and no row is marked, while a
        // null track or an empty list keeps the previous position.
        MusicVo current = player.getCurrentMusic();
        if (current != null && items != null && items.size() > 0) {
            int index = items.indexOf(current);
            playingPosition = index;
        }
        super.setItems(items);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final MusicItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_subject_music_item, parent, false);
        return new DataBindingHolder(binding);
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        MusicItemBinding binding = (MusicItemBinding)((DataBindingHolder)holder).binding;
        // The variables are set by id, and executePendingBindings then applies them at once so a
        // recycled row doesn't show old data for a frame.
        binding.setVariable(BindingIds.musicVoId, getItem(position));
        binding.setVariable(BindingIds.presenterId, position != getDataCount() - 1);
        binding.ivStatus.setImageResource(playingPosition == position ? R.drawable.ic_lesson_status_pause : R.drawable.ic_lesson_status_play);
        binding.executePendingBindings();
    }
}
