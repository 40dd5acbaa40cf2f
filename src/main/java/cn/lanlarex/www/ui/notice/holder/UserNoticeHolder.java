/*
 * A row for notices about a user. It keeps FeedNoticeHolder's rendering and replaces only the
 * actions. A long press offers deletion, and a tap marks the notice read and then opens the
 * sender's user detail page.
 */
package cn.lanlarex.www.ui.notice.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.ui.notice.model.MessageVo;

public class UserNoticeHolder extends FeedNoticeHolder {

    public UserNoticeHolder(ViewGroup parent) {
        super(parent);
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
                // The message user must be non-null here, although bindUser tolerates null. For
                // example, userId 3 and notice 9 give "user/userDetail?userId=3&noticeId=9". The
                // context must be an Activity.
                UrlRouter.getInstance().openUri(
                        (Activity) context,
                        UrlConstants.baseUrl + "user/userDetail?userId=" + message.getMessageUser().getId() + "&noticeId=" + message.getId()
                );
            }
        });
    }
}
