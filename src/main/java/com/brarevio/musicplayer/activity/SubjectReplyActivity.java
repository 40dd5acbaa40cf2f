/*
 * Reply screen for a subject: a SubjectReplyFragment lists the replies, and an input box with a
 * send button posts new ones through SubjectReplyPresenter. The presenter calls back through
 * FeedReplyView. showSubject builds the content, showLoading, hideLoading and showEmptyState
 * bracket a send, and clearInput and showReplyDeleted follow other changes. Typing a single @
 * opens a user picker, and its result is spliced into the text at the recorded range. replyPosted
 * records any change, and finish uses it to decide whether the caller receives a result.
 */
package com.brarevio.musicplayer.activity;

import android.app.Dialog;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.ActionSheetDialog;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtils;

import com.brarevio.feed2.R;
import com.brarevio.musicplayer.binding.SubjectReplyBinding;
import com.brarevio.musicplayer.fragment.SubjectReplyFragment;
import com.brarevio.musicplayer.model.SubjectVo;
import com.brarevio.musicplayer.presenter.SubjectReplyPresenter;
import com.brarevio.musicplayer.view.FeedReplyView;
import com.brarevio.community.feed.model.FeedReplyVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlarex.router.Router;

public class SubjectReplyActivity extends BaseActivity implements FeedReplyView {
    private SubjectReplyBinding binding;
    private SubjectReplyPresenter presenter;
    private SubjectReplyFragment replyFragment;
    private SubjectVo subject;
    /**
     * Set by a successful post, by clearInput or by a delete; read only in finish to report a
     * change to the caller.
     */
    private boolean replyPosted;
    /**
     * Range of the typed @ in the input, recorded before the user picker opens and replaced when
     * the picker returns.
     */
    private int atStart, atEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subject_reply);

        presenter = new SubjectReplyPresenter(this, this);
        presenter.loadSubject();

        setTouchViews(new View[]{binding.topView});
        // The input starts empty, so the send button begins gray and disabled.
        updateSendButton();
    }

    @Override
    public void initContent() {
        setHeadTitleRes(R.string.subject_reply_title);

        replyFragment = new SubjectReplyFragment();
        replyFragment.setPresenter(presenter);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_content, replyFragment)
                .commit();

        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a single inserted character that is @ opens the picker; pasting text that
                // contains @ does not. Request code 100 links the result to onActivityResult.
                if (count == 1 && TextUtils.equals(s.subSequence(start, count + start), "@")) {
                    atStart = start;
                    // e.g. typing @ right after hi gives start 2, so the recorded range is 2 to 3.
                    atEnd = start + count;
                    Router.getInstance().open(SubjectReplyActivity.this, "FindAtUser", null, 100);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the send length limits after every edit.
                updateSendButton();
            }
        });
    }

    @Override
    public void showSubject(SubjectVo subject) {
        this.subject = subject;
        binding.setPresenter(presenter);
        initContent();
    }

    @Override
    public Editable getReplyText() {
        return binding.inputEdit.getText();
    }

    @Override
    public void showReply(final FeedReplyVo reply) {
        // Tapping a reply written by the signed-in user offers deletion; any other reply, or null,
        // sets a reply-to hint, focuses the input and opens the keyboard.
        if (reply != null && reply.getReplyUser().getId() == UserVo.get(this).getId()) {
            showReplyMenu(reply);
        } else {
            binding.inputEdit.setHint(reply == null ? getString(R.string.info_reply_write) : getString(R.string.info_detail_reply_sb, reply.getReplyUser().getRealname()));
            binding.inputEdit.requestFocus();
            KeyBoardUtils.openKeybord(binding.inputEdit, this);
        }
    }

    @Override
    public void showLoading() {
        binding.sendButton.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        KeyBoardUtils.closeKeybord(binding.inputEdit, this);
        ToastUtils.show(this, R.string.info_detail_reply_success);
        binding.inputEdit.setHint(R.string.info_reply_write);
        binding.inputEdit.setText("");
        updateSendButton();
        replyPosted = true;
        // After a successful send, the input and hint are reset, the change is recorded and the
        // list is reloaded; the fragment's refresh is given no layout.
        replyFragment.onRefresh((MaterialRefreshLayout) null);
    }

    @Override
    public void showEmptyState() {
        // The send failed, so the button that showLoading disabled is enabled again for a retry.
        binding.sendButton.setEnabled(true);
        ToastUtils.show(this, R.string.info_detail_reply_fail);
    }

    @Override
    public void clearInput() {
        replyPosted = true;
        replyFragment.onRefresh((MaterialRefreshLayout) null);
    }

    @Override
    public void showReplyDeleted(FeedReplyVo reply) {
        // Only records the change; the list is not refreshed here.
        replyPosted = true;
    }

    private void updateSendButton() {
        // Sending is allowed only for 1 to 500 characters; e.g. 0 or 501 leaves the button gray
        // and disabled.
        if (binding.inputEdit.getText().length() == 0 || binding.inputEdit.getText().length() > 500) {
            binding.sendButton.setTextColor(getResources().getColor(R.color.uw_text_color_gray_light));
            binding.sendButton.setEnabled(false);
        } else {
            binding.sendButton.setTextColor(getResources().getColor(R.color.uw_new_theme_color));
            binding.sendButton.setEnabled(true);
        }
    }

    private void showReplyMenu(final FeedReplyVo reply) {
        final ActionSheetDialog actionSheet = new ActionSheetDialog(this);
        actionSheet.getTitleView().setText(R.string.back);
        actionSheet.setItems(new String[]{getString(R.string.info_detail_delete)});
        actionSheet.getItems().add(0);
        actionSheet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Delete is the only item, at position 0; any tap closes the sheet.
                if (position == 0) {
                    presenter.deleteReply(reply);
                }
                actionSheet.dismiss();
            }
        });

        // Shown through the analytics agent when the sheet is a Dialog, and directly otherwise.
        if(actionSheet instanceof Dialog){
            VdsAgent.showDialog((Dialog) actionSheet);
        }else{
            actionSheet.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //插入Atuser操作
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                // Replaces the recorded @ with the picked user's text; an empty or missing extra
                // leaves the input as typed.
                String startMsg = data.getStringExtra("user");
                if (!TextUtils.isEmpty(startMsg))
                    binding.inputEdit.getEditableText().replace(atStart, atEnd, startMsg);
            }
        }
    }

    @Override
    public void finish() {
        KeyBoardUtils.closeKeybord(binding.inputEdit, this);
        // setResult has to come before super.finish to reach the caller; editType 102 is sent only
        // when something was posted or deleted.
        if (replyPosted) {
            Intent data = new Intent();
            data.putExtra("editType", 102);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }
}
