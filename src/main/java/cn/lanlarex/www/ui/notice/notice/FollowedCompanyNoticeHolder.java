/*
 * Binds a notice from a followed company. The head shows the company logo, and the name line shows
 * the company name plus an authentication badge. Tapping the logo opens the company page. Tapping
 * the row marks the notice read and opens the post in FeedDetailActivity, and long-press offers
 * deletion.
 */
package cn.lanlarex.www.ui.notice.notice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.notice.model.MessageVo;

import com.brarevio.community.feed.activity.FeedDetailActivity;
import com.lanlarex.router.AppRouter;

public class FollowedCompanyNoticeHolder extends NoticeHolder {
    public FollowedCompanyNoticeHolder(ViewGroup parent) {
        super(inflateItemView(parent, R.layout.notice_list_item));
    }

    private void openCompanyDetail(int id, int noticeId) {
        String url = UrlConstants.baseUrl + "market/companyDetail?id=" + id + "&noticeId=" + noticeId;
        AppRouter.getInstance().open((Activity) context, url);
    }

    @Override
    protected void bindUserHead(int position, final MessageVo vo) {
        if (userHead == null) {
            return;
        }
        userHead.setSizeDp(55.0F).setImageUrl(vo.getLogo());
        userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company page is opened with the message's user id as the company id and the
                // notice id as noticeId.
                openCompanyDetail(vo.getUserId(), vo.getId());
            }
        });
    }

    @Override
    protected void bindUserName(int position, MessageVo vo) {
        if (userName == null) {
            return;
        }
        userName.setText(vo.getCompanyName());
        // Authentication status 3 adds the badge and every other status removes it, so a reused
        // row never keeps a badge from an earlier company.
        if (vo.getAuthenticateStatus() == 3) {
            userName.addIcon(R.drawable.icon_company_auth, R.drawable.icon_company_auth);
        } else {
            userName.removeIcon(R.drawable.icon_company_auth);
        }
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
                // Same launch as DefaultNoticeHolder: the post id goes in the id extra and the
                // request code is 0x0802.
                intent.putExtra("id", vo.getPostId());
                ((Activity) context).startActivityForResult(intent, 0x0802);
            }
        });
    }
}
