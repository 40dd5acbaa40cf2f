/*
 * Notice row whose tap marks the notice read and navigates, through the app router, to a comment
 * detail screen for the post id. A long press offers delete. Its content binding rewrites only the
 * reply token, so at tokens stay as raw text.
 */
package cn.lanlarex.www.ui.notice.notice;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.mention.MentionUser;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.model.MessageVo;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.lanlarex.router.AppRouter;

import java.util.ArrayList;

public class UXJNoticeHolder extends NoticeHolder {
    public UXJNoticeHolder(ViewGroup parent) {
        super(inflateItemView(parent, R.layout.notice_list_item));
    }
    @Override
    protected void bindContent(int position, MessageVo messageVo) {
        String contentText = messageVo.getContent();
        if(messageVo.getContent().contains("replyUser")) {
            ArrayList<MentionUser> comments = parseReplyUsers(contentText);
            if(comments != null && !comments.isEmpty()) {
                contentText = contentText.replace(comments.get(0).getText(),
                        context.getString(R.string.feed_detail_reply, comments.get(0).getUser().getRealname()));
            }
        }
        content.setText(contentText);
    }

    @Override
    protected void bindActions(final int position, final MessageVo messageVo) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog(position, messageVo);
                return true;
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                markRead(position, messageVo);
                Intent intent = new Intent();
                intent.putExtra("companyCommentId", messageVo.getPostId());
                // The post id goes both into the route's query string and into the intent extra
                // under the key companyCommentId.
                AppRouter.getInstance().navigate(context, "company_commentDetails?companyCommentId="+ messageVo.getPostId(), intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
