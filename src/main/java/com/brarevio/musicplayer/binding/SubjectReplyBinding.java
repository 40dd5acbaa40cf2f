package com.brarevio.musicplayer.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.widget.AtOrReplyEditText;

import com.brarevio.musicplayer.presenter.SubjectReplyPresenter;

/**
 * Base for the subject reply layout (activity_subject_reply) as SubjectReplyActivity uses it: the
 * input area at the top, the reply input and the send button, with the reply presenter as
 * variable.
 */
public abstract class SubjectReplyBinding extends ViewDataBinding {

    public final View topView;
    public final AtOrReplyEditText inputEdit;
    public final TextView sendButton;
    @Nullable
    protected SubjectReplyPresenter presenter;

    /**
     * Each argument lands in the field of the same name, so subclasses must keep this order.
     */
    protected SubjectReplyBinding(Object bindingComponent, View root, int localFieldCount
        , View topView
        , AtOrReplyEditText inputEdit
        , TextView sendButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topView = topView;
        this.inputEdit = inputEdit;
        this.sendButton = sendButton;
    }

    public abstract void setPresenter(@Nullable SubjectReplyPresenter presenter);
}
