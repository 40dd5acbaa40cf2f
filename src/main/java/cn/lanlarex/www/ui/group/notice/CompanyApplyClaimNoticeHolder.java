/*
 * Renders one row of a notice list about a company application or claim and handles taps on it.
 * Tapping the logo routes to a company detail page. Tapping the row asks the server to mark the
 * notice read and, without waiting for the reply, opens a modal dialog chosen by message type:
 * claim success (1), application rejected (2) or claim rejected (4). The dialog buttons either
 * only dismiss or start a company activity with the notice's post id.
 */
package cn.lanlarex.www.ui.group.notice;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.notice.NoticeVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.company.activity.CompanyAuthActivity;
import cn.lanlarex.www.ui.company.activity.CompanyAuthInfoActivity;
import cn.lanlarex.www.utils.DateUtils;

import com.lanlarex.intercept.UriRouter;

public class CompanyApplyClaimNoticeHolder extends NoticeHolder {
    public CompanyApplyClaimNoticeHolder(ViewGroup parent) {
        // Every notice row inflates the same shared layout. The binders return early when a view
        // field is null, so this holder's behaviour holds only for the views that are present.
        super(inflateItem(parent, R.layout.notice_list_item));
    }

    @Override
    protected void bindUserHead(int position, final NoticeVo notice) {
        if (userHead == null) {
            return;
        }
        userHead.withSize(55.0F).loadUrl(notice.getLogo());
        userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice's post id fills the route's company id, and the notice's own id is
                // added as noticeId.
                openCompanyDetail(notice.getPostId(), notice.getId());
            }
        });
    }

    /**
     * Builds a route such as ROUTE_PREFIX + "market/companyDetail?id=12&noticeId=34" for company
     * 12 and notice 34.
     */
    private void openCompanyDetail(int companyId, int noticeId) {
        String url = AppConstants.BASE_URL + "market/companyDetail?"
                + "id=" + companyId + "&"
                + "noticeId=" + noticeId;
        // The holder's context must be an Activity, or this cast throws ClassCastException.
        UriRouter.getInstance().routeActivity((Activity) context, url);
    }

    @Override
    protected void bindUserName(int position, final NoticeVo notice){
        if (userName == null){
            return;
        }
        userName.setText(notice.getUserName());
    }

    @Override
    protected void bindClick(final int position, final NoticeVo notice) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read request is asynchronous, so the dialog below opens whether or not the
                // request later succeeds.
                markAsRead(position, notice);
                // Only types 1, 2 and 4 open a dialog. Any other type, for example 3, only marks
                // the notice read.
                if(notice.getMessageType() == 1) {
                    showClaimSuccessDialog(notice.getAuthenticateStartTime(), notice.getAuthenticateEndTime(),
                            notice.getPostId());
                }else if (notice.getMessageType() == 2){
                    showApplyRejectDialog(notice.getAuditReason(), notice.getPostId());
                }else if(notice.getMessageType() == 4){
                    showClaimRejectDialog(notice.getAuditReason());
                }
            }
        });
    }

    private void markAsRead(final int position, final NoticeVo notice){
        // The context must be a BaseActivity, because that is what provides sendRequest.
        BaseActivity activity = (BaseActivity) context;
        activity.sendRequest(CompanyManager.getInstance().markNoticeRead(notice.getId()), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object data) {
                // The row is marked read locally only from onResponse, after the server reports
                // success. A failed request leaves the local row unread.
                markRead(position, notice);
            }
        });
    }

    private void showClaimSuccessDialog(long startDate, long endData, final int postId){
        // Reuses the claim-reject layout. The title and the sure-button text are overwritten below
        // so it reads as a success message.
        final View dialogView = View.inflate(context, R.layout.activity_company_claim_reject, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        // Back presses and touches outside do not close the dialog. Only the close icon or the
        // action button dismisses it.
        dialog.setCancelable(false);
        TextView titleView = (TextView) dialogView.findViewById(R.id.tv);
        titleView.setText(context.getString(R.string.company_apply_success));
        TextView reasonView = (TextView) dialogView.findViewById(R.id.reason);
        // Both timestamps go through DateUtils.formatDate and are inserted in order, start then
        // end, into the period string.
        reasonView.setText(context.getString(R.string.company_apply_success_notice_time,
                DateUtils.formatDate(startDate), DateUtils.formatDate(endData)));
        ImageView closeView = (ImageView) dialogView.findViewById(R.id.close);
        TextView sureView = (TextView) dialogView.findViewById(R.id.sure);
        sureView.setText(context.getString(R.string.company_apply_success_notice));
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CompanyAuthInfoActivity.class);
                intent.putExtra("id", postId);
                // The activity is started before the dialog is dismissed. Both happen on the same
                // tap.
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showApplyRejectDialog(String reason, final int postId){
        final View dialogView = View.inflate(context, R.layout.activity_company_apply_reject, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        dialog.setCancelable(false);
        TextView reasonView = (TextView) dialogView.findViewById(R.id.reason);
        // The reason is inserted through a format string, so a null audit reason appears as the
        // text "null".
        reasonView.setText(context.getString(R.string.company_reject_reason, reason));
        ImageView closeView = (ImageView) dialogView.findViewById(R.id.close);
        TextView againView = (TextView) dialogView.findViewById(R.id.again);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        againView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CompanyAuthActivity.class);
                // The retry passes the same post id to the authentication screen, so the
                // application can be submitted again for that post.
                intent.putExtra("id", postId);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showClaimRejectDialog(String reason){
        // Unlike the success dialog, this one keeps the layout's own title and button text. It
        // carries no post id, so its button only closes it.
        final View dialogView = View.inflate(context, R.layout.activity_company_claim_reject, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        dialog.setCancelable(false);
        TextView reasonView = (TextView) dialogView.findViewById(R.id.reason);
        reasonView.setText(context.getString(R.string.company_reject_reason, reason));
        ImageView closeView = (ImageView) dialogView.findViewById(R.id.close);
        TextView sureView = (TextView) dialogView.findViewById(R.id.sure);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
