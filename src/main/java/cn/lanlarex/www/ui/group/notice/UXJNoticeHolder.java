/*
 * Row for notices of view type 100. Its text has only the reply token rewritten, and a tap opens a
 * company comment detail page through UriRouter. It uses the shared notice_list_item layout and
 * otherwise keeps the base bind order.
 */
package cn.lanlarex.www.ui.group.notice;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.mention.MentionUser;
import cn.lanlarex.businessbase.notice.NoticeVo;
import cn.lanlarex.www.R;

import com.lanlarex.intercept.UriRouter;

import java.util.ArrayList;

public class UXJNoticeHolder extends NoticeHolder {
    public UXJNoticeHolder(ViewGroup parent) {
        super(inflateItem(parent, R.layout.notice_list_item));
    }

    /**
     * This override has no null check on content, so it relies on the inflated layout containing
     * notice_content.
     */
    @Override
    protected void bindContent(int position, NoticeVo vo) {
        // content完全由自己定制，与base不同点在于只解析并替换回复的用户，不处理@
        String text = vo.getContent();
        if (vo.getContent().contains("replyUser")) { // 包含“回复”，这个判断可以缩小匹配范围
            ArrayList<MentionUser> list = parseReplyUsers(text);
            if (list != null && !list.isEmpty()) {
                text = text.replace(list.get(0).getText(), context.getString(R.string.feed_detail_reply, list.get(0).getUser().getRealname()));
            }
        }
        content.setText(text);
    }

    @Override
    protected void bindClick(final int position, final NoticeVo vo) {
        // Returning true consumes the long press, so only the delete-only dialog opens and no
        // navigation follows.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog(position, vo);
                return true;
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // The notice is marked read before routing. The post id goes both into the route's
                // query and into an Intent extra. For postId 42 the route is
                // company_commentDetails?companyCommentId=42.
                markRead(position, vo);
                Intent intent = new Intent();
                intent.putExtra("companyCommentId", vo.getPostId());
                UriRouter.getInstance().routeSchemeWithIntent(context, "company_commentDetails?companyCommentId=" + vo.getPostId(), intent);
			}
		});
    }
}
