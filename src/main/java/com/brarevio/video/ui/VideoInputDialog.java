/*
 * Shows a bottom-anchored comment dialog whose text field sends a reply when the keyboard's send
 * action fires. The caller sets the video id, an optional reply target, a ReplyView that receives
 * the send, and a CommentInputListener that receives the remaining text on every dismiss. Sending
 * checks the text length, joins the user ids of AtSpan mentions, and calls ReplyView.sendReply.
 * show() and dismiss() open and close the keyboard around the dialog.
 */
package com.brarevio.video.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.span.AtSpan;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.video.R2;
import com.brarevio.video.beans.VideoReplyVo;
import com.brarevio.video.databinding.InputEditDialogBinding;
import com.brarevio.video.detail.CommentInputListener;
import com.brarevio.video.detail.ReplyView;

public class VideoInputDialog extends Dialog {

    private InputEditDialogBinding binding;
    private TextWatcher textWatcher;
    private int videoId;
    private VideoReplyVo replyTarget;
    private CommentInputListener inputListener;
    private ReplyView replyListener;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }


    public void setReplyTarget(VideoReplyVo replyTarget) {
        this.replyTarget = replyTarget;
    }

    public CommentInputListener getInputListener() {
        return inputListener;
    }

    public void setInputListener(CommentInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setReplyListener(ReplyView replyListener) {
        this.replyListener = replyListener;
    }




    /**
     * Relies on the binding created in the constructor. It adds the watcher without removing an
     * earlier one, and the field keeps only the latest.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        binding.editText.addTextChangedListener(textWatcher);
    }

    public VideoInputDialog(Context context) {
        super(context, R2.style.video_input_dialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R2.layout.input_edit_dialog, null, false);
        setContentView(binding.getRoot());
        getWindow().setWindowAnimations(R2.style.video_input_dialog_trans);  //添加动画
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams blurParams = getWindow().getAttributes();
        // Width is also forced to the display width, on top of MATCH_PARENT from setLayout.
        blurParams.width = defaultDisplay.getWidth();
        getWindow().setAttributes(blurParams);

        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other actions return false. sendComment returns true when it rejects the text
                // and false after sending, so this returns true only for rejected input.
                return actionId == EditorInfo.IME_ACTION_SEND && sendComment();
            }
        });

    }

    private boolean sendComment() {
        // More than 500 characters, or none at all, shows a toast and keeps the text for editing;
        // exactly 500 is accepted.
        if (binding.editText.getText().length() > 500) {
            ToastUtil.show(binding.editText.getContext(), R2.string.comment_context_size);
            return true;
        }

        if (binding.editText.getText().length() == 0) {
            ToastUtil.show(binding.editText.getContext(), R2.string.comment_context_not_null);
            return true;
        }
        // replyListener must be set before the first send action.
        replyListener.sendReply(videoId, binding.editText.getText().toString(), replyTarget, getMentionIds());
        return false;
    }

    private String getMentionIds() {
        Editable editable = binding.editText.getText();
        int selStart = binding.editText.length();
        // Collects every AtSpan across the whole text, in the order getSpans returns them.
        AtSpan[] spans = editable.getSpans(0, selStart, AtSpan.class);
        if (spans != null && spans.length != 0) {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < spans.length; ++i) {
                // Ids are joined with commas and no trailing comma: mentions with ids 4, 7 and 9
                // give "4,7,9". With no mentions the method returns null, not an empty string.
                ids.append(spans[i].getMention().getUser().getId());
                if (i != spans.length - 1) {
                    ids.append(",");
                }
            }
            return ids.toString();
        }
        return null;
    }

    @Override
    public void show() {
        KeyBoardUtils.openKeybord(binding.editText, getContext());
        // The hint is chosen at show time: a target with info gets the reply-to-user format, and
        // anything else gets the default hint, so setReplyTarget must come before show().
        if (replyTarget != null && replyTarget.getInfoVO() != null) {
            binding.editText.setHint(getContext().getString(R2.string.video_reply_sb_format, MentionHelper.getUserName(replyTarget.getInfoVO())));
        } else {
            binding.editText.setHint(getContext().getString(R2.string.video_show_edit_hint));
        }
        super.show();
    }

    @Override
    public void dismiss() {
        KeyBoardUtils.closeKeybord(binding.editText, getContext());
        // Every dismiss, including after a send, passes the current text to inputListener, which
        // must therefore be set before the dialog is dismissed.
        notifyInputListener();
        super.dismiss();
    }

    public void notifyInputListener() {
        inputListener.onTextSubmitted(binding.editText.getText().toString());
    }




    public void replaceText(int start, int end, String replacement) {
        // Edits the editable in place; start and end must lie within the current text.
        binding.editText.getEditableText().replace(start, end, replacement);
    }

    public void clearText() {
        binding.editText.setText("");
    }
}
