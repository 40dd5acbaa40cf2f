/*
 * Binds the generic notice row. Long-press offers deletion through showDeleteDialog, and a tap
 * marks the notice read and then opens FeedDetailActivity for the message's post id.
 * FollowNoticeHolder reuses this layout and replaces bindActions.
 */
package cn.lanlarex.www.ui.notice.notice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.model.MessageVo;

import com.brarevio.community.feed.activity.FeedDetailActivity;

public class DefaultNoticeHolder extends NoticeHolder {

    public DefaultNoticeHolder(ViewGroup parent) {
        super(inflateItemView(parent, R.layout.notice_list_item));
    }

    @Override
    protected void bindActions(final int position, final MessageVo vo) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog(position, vo);
                return true;
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markRead(position, vo);
                Intent intent = new Intent(context, FeedDetailActivity.class);
                // The post id goes in the id extra. The activity starts with request code 0x0802
                // so the hosting Activity gets its result, which means context must be an
                // Activity.
                intent.putExtra("id", vo.getPostId());
                ((Activity) context).startActivityForResult(intent, 0x0802);
            }
        });
    }
}
