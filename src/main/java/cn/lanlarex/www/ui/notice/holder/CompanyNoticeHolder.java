/*
 * Binds a company notice row. The logo and name come from the MessageVo, and tapping the logo
 * opens the company detail page through UrlRouter. Tapping the row asks the server to mark the
 * notice read and opens a dialog chosen by messageType. Type 1 shows the authentication period
 * with a button to the auth info screen, type 2 shows the rejection reason with a retry button to
 * the auth screen, and type 4 shows a claim rejection reason. All three dialogs come from an
 * inflated layout, ignore back presses and outside touches, and close from their close image or
 * button. The context is cast to Activity and to BaseActivity, so the holder must live in such an
 * activity.
 */
package cn.lanlarex.www.ui.notice.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.company.activity.CompanyAuthActivity;
import cn.lanlarex.www.ui.company.activity.CompanyAuthInfoActivity;
import cn.lanlarex.www.ui.notice.model.MessageVo;
import cn.lanlarex.www.utils.URTimeUtil;

public class CompanyNoticeHolder extends NoticeHolder {
    public CompanyNoticeHolder(ViewGroup viewGroup) {
        super(inflateItem(viewGroup, R.layout.notice_list_item));
    }

    /**
     * For example, post 12 and notice 34 open baseUrl + "market/companyDetail?id=12&noticeId=34".
     */
    private void openCompanyDetail(int postId, int noticeId) {
        String url = UrlConstants.baseUrl + "market/companyDetail?id=" + postId + "&noticeId=" + noticeId;
        // The cast to Activity means a context that is not an Activity throws ClassCastException
        // before the URI is opened.
        UrlRouter.getInstance().openUri((Activity) this.context, url);
    }

    @Override
    protected void bindUser(final int position, final MessageVo messageVo) {
        // The layout may lack a head view, and then neither the logo nor its click listener is
        // bound.
        if (this.userHead == null) {
            return;
        }
        this.userHead.resize(55.0f).load(messageVo.getLogo());
        this.userHead.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        // Passes the post id as the company id and the notice's own id as
                        // noticeId.
                        CompanyNoticeHolder.this.openCompanyDetail(messageVo.getPostId(), messageVo.getId());
                    }
                });
    }

    @Override
    protected void bindName(int position, MessageVo messageVo) {
        if (this.userName == null) {
            return;
        }
        this.userName.setText(messageVo.getUserName());
    }

    @Override
    protected void bindActions(final int position, final MessageVo messageVo) {
        // The row listener is replaced on every bind, so a recycled holder acts on the position
        // and notice of its latest binding.
        this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        // The read request is sent first, but the dialog opens without waiting for
                        // it; markReadAndNotify runs only when the server answers with success.
                        CompanyNoticeHolder.this.markAsRead(position, messageVo);
                        // Type 3 and any other value only send the read request.
                        if (messageVo.getMessageType() == 1) {
                            CompanyNoticeHolder.this.showAuthPeriodDialog(messageVo.getAuthenticateStartTime(), messageVo.getAuthenticateEndTime(), messageVo.getPostId());
                        } else if (messageVo.getMessageType() == 2) {
                            CompanyNoticeHolder.this.showApplyRejectDialog(messageVo.getAuditReason(), messageVo.getPostId());
                        } else if (messageVo.getMessageType() == 4) {
                            CompanyNoticeHolder.this.showClaimRejectDialog(messageVo.getAuditReason());
                        }
                    }
                });
    }

    /**
     * Only the success answer is handled here. A failed request leaves the row as it was, with
     * ResponseCallback's own onErrorr in effect.
     */
    private void markAsRead(final int position, final MessageVo messageVo) {
        ((BaseActivity) this.context).requestData(CompanyManager.getInstance().markNoticeRead(messageVo.getId()), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    CompanyNoticeHolder.this.markReadAndNotify(position, messageVo);
                }
            });
    }

    /**
     * startTime and endTime are shown as the authentication period. postId is the post id,
     * passed on as the "id" extra.
     */
    private void showAuthPeriodDialog(long startTime, long endTime, final int postId) {
        // The period dialog reuses the claim reject layout, and its title, its reason text and its
        // button label are all replaced.
        final View inflate = View.inflate(this.context, R.layout.activity_company_claim_reject, null);
        final AlertDialog dialog = new AlertDialog.Builder(this.context).setView(inflate).create();
        // With cancel turned off, the close image or the button is the only way to dismiss the
        // dialog.
        dialog.setCancelable(false);
        ((TextView) inflate.findViewById(R.id.tv)).setText(this.context.getString(R.string.company_apply_success));
        ((TextView) inflate.findViewById(R.id.reason)).setText(this.context.getString(R.string.company_apply_success_notice_time, URTimeUtil.getTimeForYYYYMMddHHmm(startTime), URTimeUtil.getTimeForYYYYMMddHHmm(endTime)));
        ImageView imageView = (ImageView) inflate.findViewById(R.id.close);
        TextView textView = (TextView) inflate.findViewById(R.id.sure);
        textView.setText(this.context.getString(R.string.company_apply_success_notice));
        // Closing only dismisses the dialog; the notice has already been sent for marking read,
        // and no screen is opened.
        imageView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        textView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        // The screen is started through the plain context, so nothing comes back
                        // to this holder; the dialog closes afterwards.
                        Intent intent = new Intent(CompanyNoticeHolder.this.context, CompanyAuthInfoActivity.class);
                        intent.putExtra("id", postId);
                        CompanyNoticeHolder.this.context.startActivity(intent);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * reason is the audit reason placed into the message. The retry button opens CompanyAuthActivity
     * with the post id as "id".
     */
    private void showApplyRejectDialog(String reason, final int postId) {
        // Uses its own apply reject layout, in which the retry button has the id again instead of
        // sure.
        final View inflate = View.inflate(this.context, R.layout.activity_company_apply_reject, null);
        final AlertDialog dialog = new AlertDialog.Builder(this.context).setView(inflate).create();
        dialog.setCancelable(false);
        ((TextView) inflate.findViewById(R.id.reason)).setText(this.context.getString(R.string.company_reject_reason, reason));
        ImageView imageView = (ImageView) inflate.findViewById(R.id.close);
        TextView textView = (TextView) inflate.findViewById(R.id.again);
        imageView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        // Retry sends the same post id as the period dialog does, but to CompanyAuthActivity.
        textView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        Intent intent = new Intent(CompanyNoticeHolder.this.context, CompanyAuthActivity.class);
                        intent.putExtra("id", postId);
                        CompanyNoticeHolder.this.context.startActivity(intent);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Uses the same layout as the period dialog but keeps the layout's own title and button label.
     * Both the close image and the button only dismiss the dialog.
     */
    private void showClaimRejectDialog(String reason) {
        final View inflate = View.inflate(this.context, R.layout.activity_company_claim_reject, null);
        final AlertDialog dialog = new AlertDialog.Builder(this.context).setView(inflate).create();
        dialog.setCancelable(false);
        ((TextView) inflate.findViewById(R.id.reason)).setText(this.context.getString(R.string.company_reject_reason, reason));
        ImageView imageView = (ImageView) inflate.findViewById(R.id.close);
        TextView textView = (TextView) inflate.findViewById(R.id.sure);
        imageView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        textView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }
}
