/*
 * Bottom-anchored, full-width dialog that hosts the play list. It inflates a data-bound layout and
 * attaches a vertical list whose adapter comes from a presenter. The presenter is unregistered
 * when the dialog is closed by back press or by hide.
 */
package com.brarevio.musicplayer.widget;

import android.app.Dialog;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.brarevio.musicplayer.R2;
import com.brarevio.musicplayer.binding.FragmentMusicPlayListBinding;
import com.brarevio.musicplayer.presenter.MusicPlayListPresenter;
import com.brarevio.musicplayer.view.Hideable;

public class MusicPlayListDialog extends Dialog implements Hideable {
    private MusicPlayListPresenter adapter;
    private FragmentMusicPlayListBinding binding;

    public MusicPlayListDialog(Context context) {
        super(context, R2.style.music_play_list_dialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R2.layout.fragment_music_play_list, null, false);
        setContentView(binding.getRoot());
        getWindow().setWindowAnimations(R2.style.dialog_trans_anim);
        // Gravity and layout pin the dialog to the bottom edge. The width is then set again from
        // the display width so the dialog spans the whole screen.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参值
        p.width = d.getWidth(); // 宽度设置为屏幕
        getWindow().setAttributes(p); // 设置生效

        setupList();
    }

    private void setupList() {
        adapter = new MusicPlayListPresenter(getContext());
        // The binding gets this dialog as its handler, so the layout can close it through the
        // Hideable hide method.
        binding.setPlayListHandler(this);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.listView.setAdapter(adapter.getAdapter());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Unregistering after the base call releases the presenter once the dialog has closed.
        // hide does the same for the other way of closing.
        adapter.unregister();
    }

    @Override
    public void hide() {
        super.hide();
        adapter.unregister();
    }

}
