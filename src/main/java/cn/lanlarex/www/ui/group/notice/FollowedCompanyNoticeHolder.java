/*
 * Shows a notice about a company rather than a person: the avatar slot loads the notice's logo,
 * and the name slot shows the company name with up to two badge icons chosen from status flags.
 * Tapping the avatar routes to the company detail screen through openCompanyDetail. Tapping the
 * row marks the notice read and opens FeedDetailActivity for the post, and a long press asks to
 * delete. It extends NoticeHolder directly and inflates notice_list_item itself.
 */
package cn.lanlarex.www.ui.group.notice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.notice.NoticeVo;
import cn.lanlarex.www.R;

import com.brarevio.community.feed.activity.FeedDetailActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.lanlarex.intercept.UriRouter;

public class FollowedCompanyNoticeHolder extends NoticeHolder {

    public FollowedCompanyNoticeHolder(ViewGroup parent) {
        super(inflateItem(parent, R.layout.notice_list_item));
    }

    /**
     * userId fills the id parameter. For userId 7 and messageId 90 the route is ROUTE_PREFIX +
     * "market/companyDetail?id=7&noticeId=90". context must be an Activity.
     */
    private void openCompanyDetail(int userId, int messageId) {
        String url=AppConstants.BASE_URL+"market/companyDetail?id="+userId+"&noticeId="+messageId;
        UriRouter.getInstance().routeActivity((Activity)context,url);
    }

    @Override
    protected void bindUserHead(int position, final NoticeVo notice) {
        // userHead can be absent from the row, in which case neither the logo nor the avatar click
        // handler is set.
        if(userHead==null){
            return;
        }
        userHead.resize(55f).load(notice.getLogo());
        userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The notice's user id is passed as the company id, together with the notice's own
                // id.
                openCompanyDetail(notice.getUserId(),notice.getId());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void bindUserName(int position, NoticeVo notice) {
        if(userName==null){
            return;
        }
        userName.setText(notice.getCompanyName());
        // Only status 3 shows the auth icon and only flag 1 the other icon. Every other value
        // removes the icon, so the view keeps no badge from an earlier bind that the current
        // notice lacks.
        if (notice.getAuthenticateStatus() == 3) {
            userName.addIcon(R.drawable.icon_company_auth,R.drawable.icon_company_auth);
        } else {
            userName.removeIcon(R.drawable.icon_company_auth);
        }
        if (notice.getIsComPortrait() == 1) {
            userName.addIcon(R.drawable.icon_company_u,R.drawable.icon_company_u);
        } else {
            userName.removeIcon(R.drawable.icon_company_u);
        }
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
                markRead(position, notice);
                // The post id goes under "id" with request code 2050; context must be an Activity
                // for the cast that follows.
                Intent intent=new Intent(context,FeedDetailActivity.class);
                intent.putExtra("id",notice.getPostId());
                ((Activity) context).startActivityForResult(intent,2050);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }
}
