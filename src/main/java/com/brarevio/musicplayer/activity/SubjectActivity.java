/*
 * Hosts a subject page. It starts PlayService, loads the subject through SubjectPresenter and,
 * once showSubject receives it, binds the header and fills two fragment containers. initContent
 * needs the subject field, so it runs only from showSubject. reloadSubject repeats the load, and
 * each delivery replaces both fragments again. Play status in the header is read from the
 * MusicPlayerService singleton, and activity results and teardown are forwarded to the presenter.
 */
package com.brarevio.musicplayer.activity;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.utils.ScreenUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;

import com.brarevio.musicplayer.R;
import com.brarevio.musicplayer.binding.SubjectBinding;
import com.brarevio.musicplayer.fragment.SubjectMusicListFragment;
import com.brarevio.musicplayer.fragment.SubjectReplyListFragment;
import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.model.SubjectVo;
import com.brarevio.musicplayer.presenter.SubjectPresenter;
import com.brarevio.musicplayer.service.MusicPlayerService;
import com.brarevio.musicplayer.service.PlayService;
import com.brarevio.musicplayer.view.SubjectView;

import java.util.List;

public class SubjectActivity extends BaseActivity implements SubjectView {
    private SubjectBinding binding;
    private SubjectPresenter presenter;
    private SubjectVo subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started first, before the layout and independent of the subject load.
        startService(new Intent(this, PlayService.class));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subject);
        presenter = new SubjectPresenter(this, this);
        presenter.loadSubject();
        setTitleBarVisible(false);
    }

    @Override
    public void initContent() {
        int width = ScreenUtils.getWidth();
        // The header keeps a 750:420 ratio; e.g. a 1080 px wide screen gives 1080*420/750 = 604 px
        // after integer division.
        int height = width * 420 / 750;
        String bgUrl = ImageLoader.getThumbUrl(subject.getBgimgUrl(), width, height);
        ImageLoader.display(this, binding.bgImage, bgUrl, R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Bundle mArgs = new Bundle();
        // Each fragment gets its own Bundle carrying the subject under the key SubjectVo.
        mArgs.putParcelable("SubjectVo", subject);
        Fragment listFm = new SubjectMusicListFragment();
        listFm.setArguments(mArgs);
        ((SubjectMusicListFragment) listFm).setItems((List) subject.getLessons());
        ft.replace(R.id.fragment_music_list, listFm);

        mArgs = new Bundle();
        mArgs.putParcelable("SubjectVo", subject);
        Fragment replyFm = new SubjectReplyListFragment();
        replyFm.setArguments(mArgs);
        ft.replace(R.id.fragment_subject_reply, replyFm);

        // One commit swaps both containers together; a later reload replaces them again.
        ft.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before onCreate assigned the presenter.
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void updatePlayStatus() {
        MusicVo current = MusicPlayerService.getInstance().getCurrentMusic();
        // Reads the service's current track on each call instead of keeping a copy here.
        binding.musicStatus.setStatusPlay(current);
    }

    @Override
    public void showSubject(SubjectVo subject) {
        this.subject = subject;
        binding.setPresenter(presenter);
        binding.setSubject(this.subject);

        initContent();
    }

    /**
     * 重新加载当前课程
     */
    public void reloadSubject() {
        presenter.loadSubject();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);

    }
}
