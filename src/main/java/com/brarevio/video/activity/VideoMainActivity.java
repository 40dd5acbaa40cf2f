/*
 * Runs a full-screen feed that pages vertically through videos, one per screen, and lets the
 * viewer read and write comments on the video in view. A RecyclerView with ViewPagerLayoutManager
 * shows VideoShowAdapter pages built from presenter.getVideos(). Reaching either edge asks the
 * presenter for more, and page callbacks make the selected VideoViewHolder current, play it, stop
 * the previous one and set the presenter's target id. Comments open in a VideoReplyListFragment,
 * and replies go through a login check into one reused VideoInputDialog. Typing "@" there sends
 * the user to a picker, and the picked user is spliced back into the dialog text. Lifecycle
 * callbacks start, pause or stop the first visible page.
 */
package com.brarevio.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.EdgeReachedListener;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.video.R2;
import com.brarevio.video.beans.VideoReplyVo;
import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.databinding.VideoMainBinding;
import com.brarevio.video.detail.CommentInputListener;
import com.brarevio.video.detail.ReplyView;
import com.brarevio.video.detail.VideoDetailPresenter;
import com.brarevio.video.detail.VideoPlayerView;
import com.brarevio.video.detail.VideoPresenter;
import com.brarevio.video.fragment.VideoReplyListFragment;
import com.brarevio.video.ui.VideoInputDialog;
import com.brarevio.video.ui.VideoViewHolder;
import com.brarevio.video.util.TextLinkUtil;
import com.brarevio.video.viewpager.PageSelectedListener;
import com.brarevio.video.viewpager.ViewPagerLayoutManager;
import com.brarevio.video.widget.hover.HoverState;

public class VideoMainActivity extends BaseActivity implements TextWatcher, CommentInputListener, ReplyView,
        VideoPresenter.OnVideoActionListener, PageSelectedListener {

    private VideoMainBinding binding;
    private VideoDetailPresenter presenter;

    private VideoShowAdapter adapter;

    /**
     * The page playing now, set by onInitComplete and onPageSelected; it stays null until the
     * first page reports, and until then showCommentPanel shows nothing.
     */
    private VideoViewHolder currentHolder;

    /**
     * Range of the "@" just typed in the dialog, kept by onTextChanged for onActivityResult to
     * replace; typing "@" at index 5 stores 5 and 6.
     */
    private int replyStart, replyEnd;

    /**
     * Built on first use by openReplyDialog and reused for every later reply, so its text watcher
     * is attached only once; set to null in onDestroy.
     */
    private VideoInputDialog replyDialog;
    /**
     * Latest reply list made by showComments; setInputEnabled calls addNoDataView on it after each
     * send.
     */
    VideoReplyListFragment replyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created first because setPresenter below and initContent both read it.
        presenter = new VideoDetailPresenter(this, this, this);
        binding = DataBindingUtil.setContentView(this, R2.layout.activity_video_main);
        binding.setPresenter(presenter);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // The adapter and layout manager are attached before the first load, so loaded videos have
        // a list to appear in.
        initContent();
        loadData();
    }

    @Override
    public void initContent() {
        adapter = new VideoShowAdapter(presenter.getVideos(), this);
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        layoutManager.setupHelper(binding.recyclerView, new EdgeReachedListener() {
            @Override
            public void onTopReached(RecyclerView recyclerView) {
                // Edge callbacks are ignored while the list is disabled, and hideProgress enables
                // it.
                if (!recyclerView.isEnabled()) {
                    return;
                }
                // Loads only while more videos remain and no request is in flight, so repeated
                // edge events do not stack requests.
                if (!presenter.loaded && !presenter.loading) {
                    presenter.loadVideo();
                }
            }

            @Override
            public void onBottomReached(RecyclerView recyclerView) {
                if (!recyclerView.isEnabled()) {
                    return;
                }
                // At the bottom a finished list gives a toast instead of another load, while a
                // load already running is left alone.
                if (!presenter.loaded) {
                    if (!presenter.loading) {
                        presenter.loadVideo();
                    }
                } else {
                    ToastUtil.show(VideoMainActivity.this, R2.string.the_last_video);
                }
            }
        });
        // Page changes reach onPageSelected through this listener.
        layoutManager.setPageSelectedListener(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        presenter.loadVideo();
    }

    // The comment button opens the replies of the video on screen.
    @Override
    public void showCommentPanel() {
        // Before any page is current this passes null, which showComments ignores.
        showComments(currentHolder == null ? null : currentHolder.getVideo());
    }

    /**
     * Shows the like button, raises the reply hover, writes the comment count and puts a new
     * VideoReplyListFragment for this video id in the reply area, with the activity as its
     * listener; a null video changes nothing.
     */
    public void showComments(VideoVo video) {
        if (video != null) {
            binding.likeButton.setVisibility(View.VISIBLE);
            binding.replyHover.changeStateIfNeeded(HoverState.HOVER);
            binding.replyNum.setText(getString(R2.string.video_reply_num_format, video.getCommentCnt()));
            replyFragment = VideoReplyListFragment.newInstance(video.getId());
            replyFragment.setListener(this);
            // replace rather than add, so only the newest reply list stays in the container.
            getSupportFragmentManager().beginTransaction()
                    .replace(R2.id.video_item_reply_content, replyFragment)
                    .commit();
        }
    }

    @Override
    public void showReplyInput(int videoId, final VideoReplyVo replyVo, final CommentInputListener inputListener) {
        // The dialog opens only from the callback handed to checkLogin.
        checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                openReplyDialog(videoId, replyVo, inputListener);
            }
        });
    }

    private void openReplyDialog(int videoId, VideoReplyVo replyVo, CommentInputListener inputListener) {
        // The text watcher is attached when the dialog is made, so onTextChanged sees every later
        // edit.
        if (null == replyDialog) {
            replyDialog = new VideoInputDialog(this);
            replyDialog.setTextWatcher(this);
        }
        replyDialog.setVideoId(videoId);
        replyDialog.setReplyTarget(replyVo);
        // 清空弹窗文字
        if (inputListener != replyDialog.getInputListener()) {
            replyDialog.clearText();
        }
        replyDialog.setInputListener(inputListener);
        replyDialog.setReplyListener(this);
        replyDialog.show();
    }

    /**
     * Undoes the like-button and hover changes of showComments; the reply fragment is left in
     * place.
     */
    @Override
    public void hideComments() {
        binding.likeButton.setVisibility(View.GONE);
        binding.replyHover.changeStateIfNeeded(HoverState.CLOSE);
    }

    @Override
    public void showProgress() {
        // Redraws every page from the current video list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        binding.hoverLayout.setEnabled(true);
        binding.recyclerView.setEnabled(true);
    }

    @Override
    public void setInputEnabled(boolean isSuccessful) {
        // Called after a send finishes; the toast appears only on success, but the fragment and
        // dialog are reset either way.
        if (isSuccessful) {
            ToastUtil.show(this, R2.string.send_success);
        }
        if (null != replyFragment) {
            replyFragment.addNoDataView();
        }
        if (null != replyDialog) {
            replyDialog.clearText();
            replyDialog.dismiss();
        }
    }

    @Override
    public void sendReply(int videoId, String content, VideoReplyVo reply, String atUserIds) {
        presenter.sendComment(videoId, content, reply, atUserIds);
    }

    @Override
    public void onTextSubmitted(String publishText) {
        // Null counts as empty here, and an empty submit brings back the placeholder hint instead
        // of blank text.
        if (TextUtils.isEmpty(publishText)) {
            binding.commentInput.setText("");
            binding.commentInput.setHint(getString(R2.string.video_show_edit_hint));
        } else {
            TextLinkUtil.setTextWithLinks(binding.commentInput, publishText);
        }
    }


    @Override
    public void onVideoMenu(VideoVo video) {
        // The target id is set before the panel opens, so later presenter actions apply to this
        // video.
        presenter.setTargetId(video.getId());
        showComments(video);
    }

    @Override
    public void onReplyAction(int videoId, VideoReplyVo reply) {
        UserVo vo = UserVo.get(getApplicationContext());
        // With no signed-in user no menu opens.
        if (vo == null) {
            return;
        }

        // The user's own reply gets the reply menu, and anyone else's gets the options list, whose
        // last flag is true only when the user's manager value is "sns".
        if (vo.getId() == reply.getUserId()) {
            presenter.showReplyMenu(this, videoId, reply);
        } else {
            presenter.showReplyOptions(
                    this, videoId, reply,
                    TextUtils.equals(vo.getManager(), "sns")
            );
        }
    }

    @Override
    public void onInitComplete(View view) {
        Log.d("VideoMain", "onInitComplete: ");
        // The holder is found from the page's view; the first ready page becomes current and
        // starts playing.
        RecyclerView.ViewHolder holder = binding.recyclerView.findContainingViewHolder(view);
        currentHolder = (VideoViewHolder) holder;
        presenter.setTargetId(currentHolder.getVideo().getId());
        currentHolder.play();
        // The holder's presenter gets the activity as its action listener.
        currentHolder.presenter.setActionListener(this);
    }

    @Override
    public void onPageSelected(View view, int position, boolean isBottom) {
        Log.d("VideoMain", "onPageSelected: ");

        // position and isBottom are not read; the holder is found from the page view.
        RecyclerView.ViewHolder holder = binding.recyclerView.findContainingViewHolder(view);

        ((VideoViewHolder) holder).play();
        // Only a different page stops the old holder; reselecting the current page just calls play
        // again.
        if (currentHolder != holder) {
            currentHolder.stopPlayback();
            currentHolder = (VideoViewHolder) holder;
        }
        presenter.setTargetId(currentHolder.getVideo().getId());
        ((VideoViewHolder) holder).presenter.setActionListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086 matches the request made in onTextChanged.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (null != data && data.hasExtra("id")) {
                // The share sheet hands back the shared video's id: the share is reported and counted.
                String followID = data.getStringExtra("id");
                presenter.shareVideo(Integer.parseInt(followID));
            }
        } else if (requestCode == 10086 && resultCode == RESULT_OK) {
            // user picked for an @ mention
            if (null != data) {
                String atUserInfo = data.getStringExtra("user");
                if (!TextUtils.isEmpty(atUserInfo)) {
                    // The picked user replaces the recorded "@" range, the input listener is told
                    // of the new text, and the dialog hidden in onTextChanged is shown again.
                    replyDialog.replaceText(replyStart, replyEnd, atUserInfo);
                    replyDialog.notifyInputListener();
                    replyDialog.show();
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // typing a single "@" opens the user picker
        if (count != 1 || !TextUtils.equals(s.subSequence(start, start + count), "@")) {
            // Reached for deletions (count 0) and multi-character inserts such as pasting "@bob"
            // (count 4), even when they contain "@".
            return;
        }
        // Typing "@" after "hi " gives start 3, so the stored range is 3 to 4.
        replyStart = start;
        replyEnd = start + count;
        if (null != replyDialog) {
            // The dialog is hidden while the picker is up.
            replyDialog.dismiss();
        }
        UrlRouter.getInstance().openLanlarex(this, "FindAtUser", null, 10086);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes the page in view, found by layout position rather than from currentHolder.
        VideoPlayerView videoPlayerView = getCurrentHolder();
        if (null != videoPlayerView) {
            videoPlayerView.startPlayback();
        }
    }

    /**
     * Returns the holder at the first visible position, or null when the binding, list or layout
     * manager is absent, nothing is visible (position -1 finds no holder) or the holder is not a
     * VideoPlayerView.
     */
    private VideoPlayerView getCurrentHolder() {
        if (null == binding || null == binding.recyclerView) {
            return null;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForLayoutPosition(layoutManager.findFirstVisibleItemPosition());
        if (!(holder instanceof VideoPlayerView)) {
            return null;
        }
        return (VideoPlayerView) holder;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses rather than stops, so onStart can resume the same page.
        VideoPlayerView videoPlayerView = getCurrentHolder();
        if (null != videoPlayerView) {
            videoPlayerView.pausePlayback();
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy. The dialog is dismissed and its reference
        // dropped afterwards.
        VideoPlayerView videoPlayerView = getCurrentHolder();
        if (null != videoPlayerView) {
            videoPlayerView.stopPlayback();
        }
        super.onDestroy();
        if (null != replyDialog) {
            replyDialog.dismiss();
        }
        replyDialog = null;
    }

}
