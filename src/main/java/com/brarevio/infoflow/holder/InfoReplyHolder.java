/*
 * Binds a reply row with the same user, time and reply-button parts as InfoHolder, but shows the
 * reply text through its own view and binds no thumbnail. The reply button keeps a fixed label
 * whatever the count. Its click hands the bound reply to the reply listener.
 */
package com.brarevio.infoflow.holder;

import android.view.View;

import com.brarevio.infoflow.R;
import com.brarevio.infoflow.models.InfoReplyVo;
import com.brarevio.infoflow.widget.InfoReplyTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class InfoReplyHolder<T extends InfoReplyVo> extends InfoHolder {

    protected T reply;
    protected InfoReplyTextView replyContentView;

    public InfoReplyHolder(View itemView) {
        super(itemView);
        replyContentView = (InfoReplyTextView) itemView.findViewById(R.id.info_reply_content);
    }

    public void bindInfo(T reply) {
        // The reply is stored first because the reply button's click reads this field to report
        // which reply was tapped.
        this.reply = reply;
        bindUser(reply.getReplyUser(), getSubtitle());
        bindTime(reply.getCreateAt());
        bindReplyCount(reply.getReplyCnt());
        bindReplyContent(reply);
    }

    protected void bindReplyContent(InfoReplyVo info) {
        replyContentView.setTextContext(info);
    }

    @Override
    protected void bindReplyCount(int count) {
        // The count is ignored here, and the same label is always shown.
        replyCountView.setText(R.string.info_detail_reply2);
        // As in InfoHolder, the click is wired only if a listener exists at bind time, which is
        // why the click itself does no null check.
        if (replyListener != null) {
            replyCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    replyListener.onReplyClick(reply);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
