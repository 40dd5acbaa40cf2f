/*
 * Renders a comment notice in the shared notice row and opens the comment detail screen when the
 * row is tapped. It overrides only the content and action steps of NoticeHolder's bind sequence.
 * The body replaces the first reply-user token with a localized reply phrase. Any at-user tokens
 * stay as raw markup because the base substitution is not called. A long press offers deletion,
 * and a tap first marks the notice read and then opens the detail route.
 */
package cn.lanlarex.www.ui.notice.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.model.MessageVo;

import java.util.ArrayList;

import cn.lanlarex.businessbase.mention.MentionUser;

public class CommentNoticeHolder extends NoticeHolder {

    public CommentNoticeHolder(ViewGroup parent) {
        super(inflateItem(parent, R.layout.notice_list_item));
    }

    @Override
    protected void bindContent(int position, MessageVo message) {
        String text = message.getContent();

        // Only the first parsed reply token is used. String.replace swaps every copy of that exact
        // token text, so repeated identical tokens all change at once.
        if (message.getContent().contains("replyUser")) {
            ArrayList<MentionUser> replyUsers = parseReplyUsers(text);
            if (replyUsers != null && !replyUsers.isEmpty()) {
                text = text.replace(replyUsers.get(0).getText(), context.getString(R.string.feed_detail_reply, replyUsers.get(0).getUser().getRealname()));
            }
        }
        content.setText(text);
    }

    @Override
    protected void bindActions(final int position, final MessageVo message) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showDeleteDialog(position, message);
                return true;
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markReadAndNotify(position, message);
                Intent intent = new Intent();
                intent.putExtra("companyCommentId", message.getPostId());
                // The post id reaches the detail screen twice: as the companyCommentId extra and
                // as the query of the routed path.
                UrlRouter.getInstance().openLanlarex(
                        context,
                        "company_commentDetails?companyCommentId="+message.getPostId(),
                        intent
                );
            }
        });
    }
}
