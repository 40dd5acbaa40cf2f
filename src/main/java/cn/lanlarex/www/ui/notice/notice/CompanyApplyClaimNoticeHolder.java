/*
 * Shows a company claim notice in the notice list and handles taps on it. Tapping the avatar,
 * which shows the notice logo, opens a company detail page by URL. Tapping the row asks the server
 * to mark the notice read and, depending on the message type, opens an approved dialog, a company
 * reject dialog or a claim reject dialog. Each dialog comes from an inflated layout, cannot be
 * cancelled by the back key or outside taps, and closes only through its own buttons. The holder's
 * context must be an Activity, and a BaseActivity for the read request.
 */
package cn.lanlarex.www.ui.notice.notice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.company.activity.CompanyAuthActivity;
import cn.lanlarex.www.ui.company.activity.CompanyAuthInfoActivity;
import cn.lanlarex.www.ui.notice.model.MessageVo;
import cn.lanlarex.www.utils.URTimeUtil;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.lanlarex.router.AppRouter;

/**
 * 企业申请认领通知Holder
 */
public class CompanyApplyClaimNoticeHolder extends NoticeHolder {

    public CompanyApplyClaimNoticeHolder(ViewGroup parent) {
        super(inflateItemView(parent, R.layout.notice_list_item));
    }

    @Override
    protected void bindUserHead(int position, final MessageVo vo) {
        // Skipped when the holder has no avatar view; otherwise loads the logo at size 55 and
        // links the avatar to the company detail page.
        if (userHead == null) {
            return;
        }
        userHead.withSize(55.0F).load(vo.getLogo());

        userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Instrumentation enter and exit calls bracket the handler body, the same pattern
                // every click handler in this class follows.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                openCompanyDetail(vo.getPostId(), vo.getId());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void bindUserName(int position, MessageVo vo) {
        if (userName == null) {
            return;
        }
        userName.setText(vo.getUserName());
    }

    @Override
    protected void bindActions(final int position, final MessageVo vo) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                //告诉服务端，已经查看认领状态
                verifyClaimStatus(position, vo);
                // Type 1 shows the approved dialog with its start and end times, 2 the company
                // reject dialog with a retry button, and 4 the claim reject dialog; any other type
                // only sends the read request.
                if (vo.getMessageType() == 1) {
                    showClaimApprovedDialog(vo.getAuthenticateStartTime(), vo.getAuthenticateEndTime(), vo.getPostId());
                } else if (vo.getMessageType() == 2) {
                    showCompanyRejectDialog(vo.getAuditReason(), vo.getPostId());
                } else if (vo.getMessageType() == 4) {
                    showClaimRejectDialog(vo.getAuditReason());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void openCompanyDetail(int postId, int noticeId) {
        // For example, postId 12 and notice id 34 give baseUrl followed by
        // market/companyDetail?id=12&noticeId=34. The cast below requires the context to be an
        // Activity.
        String url = UrlConstants.baseUrl + "market/companyDetail?id=" + postId + "&noticeId=" + noticeId;
        AppRouter.getInstance().open((Activity) context, url);
    }

    private void verifyClaimStatus(final int position, final MessageVo vo) {
        ((BaseActivity) context).sendRequest(CompanyManager.getInstance().markNoticeRead(vo.getId()), Object.class,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object o) {
                        // markRead runs only from this callback, so the row changes state after
                        // the server answers, using the position and vo captured when the row was
                        // bound.
                        markRead(position, vo);
                    }
                });
    }

    private void showCompanyRejectDialog(String reason, final int postId) {
        View rejectView = View.inflate(context, R.layout.activity_company_apply_reject, null);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(rejectView).create();
        // Not cancelable, so the back key and outside taps leave it open; close and again are the
        // only exits.
        dialog.setCancelable(false);
        TextView reasonView = (TextView) rejectView.findViewById(R.id.reason);
        reasonView.setText(context.getString(R.string.company_reject_reason, reason));
        ImageView close = (ImageView) rejectView.findViewById(R.id.close);
        TextView againView = (TextView) rejectView.findViewById(R.id.again);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        againView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Retry opens CompanyAuthActivity with the company postId under the key id, then
                // dismisses the dialog.
                Intent intent = new Intent(context, CompanyAuthActivity.class);
                intent.putExtra("id", postId);
                context.startActivity(intent);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        dialog.show();
        // VdsAgent is told about the dialog only after it is shown.
        VdsAgent.showDialog((Dialog) dialog);
    }

    private void showClaimRejectDialog(String reason) {
        View claimRejectView = View.inflate(context, R.layout.activity_company_claim_reject, null);
        final AlertDialog claimRejectDialog = new AlertDialog.Builder(context)
                .setView(claimRejectView).create();

        claimRejectDialog.setCancelable(false);
        TextView reasonView = (TextView) claimRejectView.findViewById(R.id.reason);
        // The audit reason fills the same reject string resource that the company reject dialog
        // uses.
        reasonView.setText(context.getString(R.string.company_reject_reason, reason));

        ImageView close = (ImageView) claimRejectView.findViewById(R.id.close);
        TextView sure = (TextView) claimRejectView.findViewById(R.id.sure);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                claimRejectDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                claimRejectDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        claimRejectDialog.show();
        VdsAgent.showDialog((Dialog) claimRejectDialog);
    }

    private void showClaimApprovedDialog(long start, long end, final int postId) {
        // Reuses the claim reject layout and overwrites its title, reason and button text, so that
        // layout must contain tv, reason, close and sure views.
        View claimApprovedView = View.inflate(context, R.layout.activity_company_claim_reject, null);
        final AlertDialog claimApprovedDialog = new AlertDialog.Builder(context)
                .setView(claimApprovedView).create();
        claimApprovedDialog.setCancelable(false);

        TextView tv = (TextView) claimApprovedView.findViewById(R.id.tv);
        tv.setText(context.getString(R.string.company_apply_success));
        TextView reasonView = (TextView) claimApprovedView.findViewById(R.id.reason);
        // URTimeUtil formats the start and end timestamps to minute precision before they fill the
        // success time string.
        String reason = context.getString(R.string.company_apply_success_notice_time,
                URTimeUtil.getTimeForYYYYMMddHHmm(start),
                URTimeUtil.getTimeForYYYYMMddHHmm(end));
        reasonView.setText(reason);

        ImageView close = (ImageView) claimApprovedView.findViewById(R.id.close);
        TextView sure = (TextView) claimApprovedView.findViewById(R.id.sure);
        sure.setText(context.getString(R.string.company_apply_success_notice));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                claimApprovedDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, CompanyAuthInfoActivity.class);
                // Unlike the claim reject dialog, whose confirm button only dismisses, this
                // confirm button also opens CompanyAuthInfoActivity for the postId.
                intent.putExtra("id", postId);
                context.startActivity(intent);
                claimApprovedDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        claimApprovedDialog.show();
        VdsAgent.showDialog((Dialog) claimApprovedDialog);
    }
}
