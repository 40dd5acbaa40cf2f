/*
 * Lists tracks in the play list, marking one row with the pause icon and showing a progress bar on
 * one selected row. Each mark has its own setter, each setter clears the other mark, and both
 * redraw every row. setItems recomputes the playing row from the presenter's current music before
 * it passes the list on.
 */
package com.brarevio.musicplayer.adapter;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.base.LoadListFragment;
import cn.lanlarex.www.recyclerview.BaseViewHolder;

import com.brarevio.musicplayer.R;
import com.brarevio.musicplayer.binding.ViewMusicPlayItemBinding;
import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.presenter.MusicPlayListPresenter;

import java.util.List;

public class MusicPlayListAdapter extends LoadListFragment.LoadListAdapter<MusicVo> {

    private int playingPosition = -1;
    private int selectedPosition = -1;

    private final MusicPlayListPresenter player;

    public MusicPlayListAdapter(MusicPlayListPresenter player) {
        this.player = player;
    }

    /**
     * Clearing selectedPosition hides any progress bar, so these setters never leave a row showing
     * both marks.
     */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.playingPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<MusicVo> items) {
        // Finds the current track by equals, and if the track is absent indexOf gives -1 and no
        // row shows pause. With a null track or an empty list the old position is kept. For
        // example, items [a, b, c] with current b marks row 1.
        MusicVo current = player.getCurrentMusic();
        if (current != null && items != null && items.size() > 0) {
            int index = items.indexOf(current);
            playingPosition = index;
        }
        super.setItems(items);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final ViewMusicPlayItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_music_play_item, parent, false);
        return new DataBindingHolder(binding);
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        ViewMusicPlayItemBinding binding = (ViewMusicPlayItemBinding)((DataBindingHolder)holder).binding;
        binding.setMusic(getItem(position));
        // Only the last row gets false.
        binding.setPlaying(position != getDataCount() - 1);
        binding.statusGif.setImageResource(playingPosition == position ? R.drawable.ic_lesson_status_pause : R.drawable.ic_lesson_status_play);
        binding.progressBar.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        binding.executePendingBindings();
    }
}
