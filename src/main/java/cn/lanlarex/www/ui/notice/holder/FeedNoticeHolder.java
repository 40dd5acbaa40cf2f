/*
 * Binds a feed notice row. A long press offers deletion through showDeleteDialog. A tap calls
 * markReadAndNotify and then opens FeedDetailActivity for the post with request code 2050, so the
 * hosting activity receives the result.
 */
package cn.lanlarex.www.ui.notice.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.model.MessageVo;

import com.brarevio.community.feed.activity.FeedDetailActivity;

public class FeedNoticeHolder extends NoticeHolder {
    public FeedNoticeHolder(ViewGroup viewGroup) {
        super(inflateItem(viewGroup, R.layout.notice_list_item));
    }

    @Override // cn.lanlarex.www.ui.notice.holder.NoticeHolder
    protected void bindActions(final int position, final MessageVo messageVo) {
        this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                FeedNoticeHolder.this.showDeleteDialog(position, messageVo);
                return true;
            }
        });
        // The context is cast to Activity because the detail screen is started for a result; any
        // other context throws ClassCastException on tap.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                FeedNoticeHolder.this.markReadAndNotify(position, messageVo);
                Intent intent = new Intent(FeedNoticeHolder.this.context, FeedDetailActivity.class);
                // The post id, not the notice id, goes into the "id" extra.
                intent.putExtra("id", messageVo.getPostId());
                ((Activity) FeedNoticeHolder.this.context).startActivityForResult(intent, 2050);
            }
        });
    }
}
