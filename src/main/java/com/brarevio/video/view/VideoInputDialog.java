/*
 * A comment input dialog that sits at the bottom of the screen at full width, with its layout
 * inflated through data binding. The constructor sets up the window and sends the keyboard's send
 * action to sendComment. sendComment checks the text length, joins the ids of AtSpan mentions into
 * one string, and passes them to the send listener with the reply type and reply target set
 * earlier. show picks a hint from the reply target. dismiss closes the keyboard and hands the
 * current text to the draft callback, so setDraftCallback must be called before any dismiss or
 * saveDraft.
 */
package com.brarevio.video.view;

import android.app.Dialog;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.lanlarex.businessbase.span.AtSpan;
import cn.lanlarex.businessbase.utils.AtTextHelper;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.video.R;
import com.brarevio.video.beans.VideoReplyVo;
import com.brarevio.video.databinding.InputEditDialogBinding;
import com.brarevio.video.presenter.ReplyInputListener;
import com.brarevio.video.presenter.VideoReplyView;
import com.growingio.android.sdk.agent.VdsAgent;

public class VideoInputDialog extends Dialog {

    private ReplyInputListener draftCallback;
    private TextWatcher textWatcher;
    private int replyType;
    private VideoReplyVo reply;
    private VideoReplyView sendListener;
    private InputEditDialogBinding binding;

    public void setReplyType(int type) {
        this.replyType = type;
    }

    public void setReply(VideoReplyVo reply) {
        this.reply = reply;
    }

    public ReplyInputListener getDraftCallback() {
        return draftCallback;
    }

    public void setDraftCallback(ReplyInputListener draftCallback) {
        this.draftCallback = draftCallback;
    }

    public void setSendListener(VideoReplyView sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * Works right after construction, because binding is created there. Only the latest watcher is
     * kept in the field, but every watcher added stays attached to the edit text.
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        binding.editText.addTextChangedListener(textWatcher);
    }

    public VideoInputDialog(Context context) {
        super(context, R.style.video_input_dialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.input_edit_dialog, null, false);
        setContentView(binding.getRoot());

        getWindow().setWindowAnimations(R.style.video_input_dialog_trans);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Sets the window width to the default display's width, applied on top of the MATCH_PARENT
        // layout above.
        attributes.width = defaultDisplay.getWidth();
        getWindow().setAttributes(attributes);

        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEND reaches sendComment, and its result decides whether the
                // action is consumed; any other action returns false.
                return actionId == EditorInfo.IME_ACTION_SEND && VideoInputDialog.this.sendComment();
            }
        });
    }

    /**
     * Returns true when the text is rejected, so the editor action is consumed and a toast is
     * shown: a 501-character text fails the first check and empty text fails the second. After a
     * send it returns false. setSendListener must have been called before a valid send.
     */
    private boolean sendComment() {
        if (binding.editText.getText().length() > 500) {
            ToastUtil.showToast(binding.editText.getContext(), R.string.comment_context_size);
            return true;
        }

        if (binding.editText.getText().length() == 0) {
            ToastUtil.showToast(binding.editText.getContext(), R.string.comment_context_not_null);
            return true;
        }

        sendListener.sendReply(replyType, binding.editText.getText().toString(), reply, collectMentionIds());
        return false;
    }

    /**
     * Yields null when the text has no AtSpan; spans for users 7 and 12 yield "7,12", in the order
     * getSpans returns them.
     */
    private String collectMentionIds() {
        String mentions = null;
        Editable text = binding.editText.getText();
        AtSpan[] spans = text.getSpans(0, binding.editText.length(), AtSpan.class);
        if (spans != null && spans.length != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < spans.length; i++) {
                sb.append(spans[i].getMention().getUser().getId());
                if (i != spans.length - 1) {
                    sb.append(",");
                }
            }
            mentions = sb.toString();
        }
        return mentions;
    }

    @Override
    public void show() {
        KeyBoardUtils.openKeybord(binding.editText, getContext());
        // Uses the default hint when there is no reply target or it has no info; otherwise the
        // hint names that user.
        if (reply == null || reply.getInfoVO() == null) {
            binding.editText.setHint(getContext().getString(R.string.video_show_edit_hint));
        } else {
            binding.editText.setHint(getContext().getString(R.string.video_reply_sb_format, AtTextHelper.getDisplayName(reply.getInfoVO())));
        }
        super.show();
        VdsAgent.showDialog(this);
    }

    @Override
    public void dismiss() {
        KeyBoardUtils.closeKeybord(binding.editText, getContext());
        // The draft is saved before super.dismiss, while the edit text still holds the text.
        saveDraft();
        super.dismiss();
    }

    public void saveDraft() {
        draftCallback.onTextSubmitted(binding.editText.getText().toString());
    }

    public void replaceText(int start, int end, String text) {
        // The start and end offsets must lie within the current editable text.
        binding.editText.getEditableText().replace(start, end, text);
    }

    public void clearText() {
        binding.editText.setText("");
    }
}
