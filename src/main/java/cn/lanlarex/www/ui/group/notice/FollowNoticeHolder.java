/*
 * Keeps the layout and long-press delete of DefaultNoticeHolder but sends a tap to a user's
 * profile instead of a post. After marking the notice read, it builds a user-detail route from the
 * message user's id and the notice id. It then hands that route to UriRouter with context cast to
 * an Activity.
 */
package cn.lanlarex.www.ui.group.notice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.notice.NoticeVo;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.lanlarex.intercept.UriRouter;

public class FollowNoticeHolder extends DefaultNoticeHolder {
    public FollowNoticeHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void bindClick(final int position, final NoticeVo notice) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog(position, notice);
                return true;
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Marking read comes first, so it has happened before the routed screen opens; a
                // long press still only offers deletion, as in the parent.
                markRead(position, notice);
                // getMessageUser() must be non-null. For user id 12 and notice id 34 the route is
                // ROUTE_PREFIX + "user/userDetail?userId=12&noticeId=34".
                UriRouter.getInstance().routeActivity((Activity)context, AppConstants.BASE_URL+"user/userDetail?userId="+notice.getMessageUser().getId()+"&noticeId="+notice.getId());
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }
}
