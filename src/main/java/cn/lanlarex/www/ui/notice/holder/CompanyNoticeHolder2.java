/*
 * Shows a notice that a company sent. The avatar shows the company logo and links to the company
 * detail page. The name shows the company name with auth icons chosen by authentication status. A
 * tap on the row opens the feed detail screen for a result. The unread badge, content and time
 * come unchanged from NoticeHolder.
 */
package cn.lanlarex.www.ui.notice.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.model.MessageVo;

import com.brarevio.community.feed.activity.FeedDetailActivity;

public class CompanyNoticeHolder2 extends NoticeHolder {

    public CompanyNoticeHolder2(ViewGroup parent) {
        super(inflateItem(parent, R.layout.notice_list_item));
    }

    /**
     * Builds a routed URL from the base URL. For example, companyId 12 and noticeId 5 give baseUrl
     * + "market/companyDetail?id=12&noticeId=5". The cast requires the holder's context to be an
     * Activity.
     */
    private void openCompanyDetail(int companyId, int noticeId){
        String url = UrlConstants.baseUrl + "market/companyDetail?id=" + companyId + "&noticeId=" + noticeId;
        UrlRouter.getInstance().openUri((Activity) context, url);
    }

    @Override
    protected void bindUser(int position, final MessageVo message) {
        // Only the view is checked here, not the message user, because the logo and ids are read
        // straight from the message.
        if (userHead == null)
            return;
        userHead.setHeadSize(55.0f).setImageUrl(message.getLogo());
        userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message's user id is passed as the company id, along with the notice's own
                // id.
                openCompanyDetail(message.getUserId(), message.getId());
            }
        });
    }

    @Override
    protected void bindName(int position, MessageVo message) {
        if (userName == null)
            return;
        userName.setText(message.getCompanyName());
        // Status 3 passes two icons to setAuthIcons; any other status passes one.
        if (message.getAuthenticateStatus() == 3) {
            userName.setAuthIcons(R.drawable.icon_company_auth, R.drawable.icon_company_auth);
        } else {
            userName.setAuthIcons(R.drawable.icon_company_auth);
        }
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
                // Marking read runs before the launch, so the badge is already cleared. The screen
                // is started for a result with request code 2050, so the hosting Activity gets the
                // outcome in onActivityResult.
                Intent intent = new Intent(context, FeedDetailActivity.class);
                intent.putExtra("id", message.getPostId());
                ((Activity) context).startActivityForResult(intent, 2050);
            }
        });
    }
}
