/*
 * Row for notices of view type 9 that opens the related subject's reply screen. It uses the shared
 * notice_list_item layout.
 */
package cn.lanlarex.www.ui.group.notice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.notice.NoticeVo;
import cn.lanlarex.www.R;

import com.brarevio.musicplayer.activity.SubjectReplyActivity;

public class SubjectNoticeHolder extends NoticeHolder{

    public SubjectNoticeHolder(ViewGroup view) {
        super(inflateItem(view, R.layout.notice_list_item));
    }

    @Override
    protected void bindClick(final  int position, final NoticeVo vo) {
        // Returning true consumes the long press, so the tap handler does not also run and only
        // the delete-only dialog appears.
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
                // Marks the notice read before leaving. It then starts SubjectReplyActivity with
                // the post id as id and the notice id as noticeId. The cast requires context to be
                // an Activity.
                markRead(position, vo);
                Intent intent = new Intent(context, SubjectReplyActivity.class);
                intent.putExtra("id", vo.getPostId());
                intent.putExtra("noticeId", vo.getId());
                ((Activity) context).startActivity(intent);
			}
		});
    }
}
