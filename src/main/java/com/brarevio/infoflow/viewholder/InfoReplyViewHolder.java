/*
 * Binds one reply into a list row. It reuses the post row's user, time and reply-count handling
 * from InfoViewHolder and adds a reply content view. Unlike a post row, it binds no image, and the
 * count area always shows a fixed label.
 */
package com.brarevio.infoflow.viewholder;

import android.view.View;

import com.brarevio.infoflow.R;
import com.brarevio.infoflow.models.InfoReplyVo;
import com.brarevio.infoflow.widget.InfoReplyTextView;

public class InfoReplyViewHolder<T extends InfoReplyVo> extends InfoViewHolder {
    protected InfoReplyTextView replyContentView;

    protected T replyVo;


    public InfoReplyViewHolder(View itemView) {
        super(itemView);
        replyContentView = (InfoReplyTextView) itemView.findViewById(R.id.info_reply_content);
    }

    public void bind(T replyVo) {
        // Stored before bindReplyCount so that its click handler can pass this reply to the
        // listener.
        this.replyVo = replyVo;
        bindUser(replyVo.getReplyUser(), getUserTag());
        bindTime(replyVo.getCreateAt());
        bindReplyCount(replyVo.getReplyCnt());
        bindReplyContent(replyVo);
    }

    protected void bindReplyContent(InfoReplyVo replyVo) {
        replyContentView.setTextContext(replyVo);
    }

    @Override
    protected void bindReplyCount(int replyCount) {
        // The count argument is ignored here, so the row always shows the same label.
        replyCountView.setText(R.string.info_detail_reply2);
        if (replyListener != null) {
            // Attached only when a listener was set before bind.
            replyCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replyListener.onReplyClick(replyVo);
                }
            });
        }
    }
}
