/*
 * Binds follow notices on the default layout. Long-press offers deletion, and a tap marks the
 * notice read and opens the sender's profile route with the notice id appended.
 */
package cn.lanlarex.www.ui.notice.notice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.www.ui.notice.model.MessageVo;

import com.lanlarex.router.AppRouter;

public class FollowNoticeHolder extends DefaultNoticeHolder {

    public FollowNoticeHolder(ViewGroup parent) {
        super(parent);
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
                // For user 15 and notice 42 the route is baseUrl +
                // user/userDetail?userId=15&noticeId=42. The tap needs getMessageUser to be
                // non-null.
                AppRouter.getInstance().open((Activity) context, UrlConstants.baseUrl + "user/userDetail?userId=" + vo.getMessageUser().getId() + "&noticeId=" + vo.getId());
            }
        });
    }
}
