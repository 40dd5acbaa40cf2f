package cn.lanlarex.www.ui.group.notice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.notice.NoticeVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.www.utils.ToastUtil;

import com.lanlarex.intercept.UriRouter;

/**
 * Notice row for company join applications (type 1) and invitations (type 2). The action button
 * follows dealResult: 1 enables the action, 2 shows it done, 3 declined and 4 invalid. Any other
 * value hides the button.
 */
public class CompanyJoinNoticeHolder extends NoticeHolder {

    TextView actionButton ;

    public CompanyJoinNoticeHolder(ViewGroup parent) {
        super(inflateItem(parent, R.layout.notice_list_item));
        // notice_btn must exist in notice_list_item, since actionButton is used later without a
        // null check.
        actionButton = (TextView) itemView.findViewById(R.id.notice_btn);
    }

    @Override
    protected void bindUserHead(int position, final NoticeVo notice) {
        if (userHead == null) {
            return;
        }
        // Without a message user there is no avatar to load and no user id for the route, so no
        // listener is set.
        if(notice.getMessageUser() == null){
            return;
        }
        userHead.withSize(55.0F).loadUser(notice.getMessageUser());
        userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, ROUTE_PREFIX + "user/userDetail?userId=7&noticeId=34".
                String url = AppConstants.BASE_URL + "user/userDetail?"
                        + "userId=" + notice.getMessageUser().getId() + "&"
                        + "noticeId=" + notice.getId();
                UriRouter.getInstance().routeActivity((Activity) context, url);
            }
        });
    }

    /**
     * Same route format as the row click, for example "market/companyDetail?id=12&noticeId=34".
     */
    private void openCompanyDetail(int companyId, int noticeId) {
        String url = AppConstants.BASE_URL + "market/companyDetail?"
                + "id=" + companyId + "&"
                + "noticeId=" + noticeId;
        UriRouter.getInstance().routeActivity((Activity) context, url);
    }

    @Override
    protected void bindClick(final int position, final NoticeVo notice) {
        // This default click opens the company detail without marking the notice read. Types 1 and
        // 2 keep it. The default branch below replaces it with a click that calls markRead before
        // opening.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = AppConstants.BASE_URL + "market/companyDetail?"
                        + "id=" + notice.getPostId() + "&"
                        + "noticeId=" + notice.getId();
                UriRouter.getInstance().routeActivity((Activity) context, url);
            }
        });
        // Every branch sets a long-click listener, so a recycled row never keeps one from an
        // earlier notice.
        switch (notice.getMessageType()) {
            case 1:
                updateAcceptButton(position, notice);
                break;
            case 2:
                updateConfirmButton(position, notice);
                break;
            default:
                actionButton.setVisibility(View.GONE);
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showDeleteDialog(position, notice);
                        return true;
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        markRead(position, notice);
                        openCompanyDetail(notice.getPostId(), notice.getId());
                    }
                });
                break;

        }
    }




    /**
     * Handles invitations through dealInvite, which also takes the notice's userId; code 1
     * confirms. Success sets dealResult to 2 and any error sets it to 4. The error is still passed
     * to super so the default handling runs.
     */
    private void updateConfirmButton(final int position, final NoticeVo notice){

        if(notice.getDealResult() == 1){
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_confirm);
            actionButton.setEnabled(true);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity activity = (BaseActivity) context;
                    activity.sendRequest(CompanyManager.getInstance().addCompanyUser(notice.getPostId(), notice.getUserId(), 1),
                            Object.class, new ResponseCallback<Object>() {
                        @Override
                        public void onResponse(Object data) {
                            updateDealResult(position, notice,2);
                            ToastUtil.showToast(context, R.string.group_confirm1);
                        }

                        @Override
                        public boolean onErrorr(ErrorBean result) {
                            updateDealResult(position, notice, 4);
                            return super.onErrorr(result);
                        }
                    });
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showActionMenu(position, notice, 2);
                    return true;
                }
            });
        }else if(notice.getDealResult() == 2){
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_confirm1);
            // The button is disabled so a click listener left from an earlier state-1 binding
            // cannot send the request again.
            actionButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        }else if(notice.getDealResult() == 3){
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_ignore);
            actionButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        }else if(notice.getDealResult() == 4){
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_invalid);
            actionButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        }else {
            actionButton.setVisibility(View.GONE);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        }
    }


    /**
     * Handles applications through dealApply, where 1 accepts. The outcomes follow the invitation
     * case: 2 on success, 4 on any error.
     */
    private void updateAcceptButton(final int position, final NoticeVo notice){
        if(notice.getDealResult() == 1) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_accept1);
            actionButton.setEnabled(true);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity activity = (BaseActivity) context;
                    activity.sendRequest(CompanyManager.getInstance().addCompanyByUser(notice.getPostId(), 1),
                            Object.class, new ResponseCallback<Object>() {
                                @Override
                                public void onResponse(Object data) {
                                    updateDealResult(position, notice, 2);
                                    ToastUtil.showToast(context, R.string.group_accept);
                                }

                                @Override
                                public boolean onErrorr(ErrorBean result) {
                                    updateDealResult(position, notice, 4);
                                    return super.onErrorr(result);
                                }
                            });
                }
            });
            // Only a row in state 1 offers the menu with a decline option. All other states
            // long-press straight to delete.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showActionMenu(position, notice, 1);
                    return true;
                }
            });
        }else if(notice.getDealResult() == 2){
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_accept);
            actionButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        }else if(notice.getDealResult() == 3){
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_ignore);
            actionButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        }else if(notice.getDealResult() == 4){
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_invalid);
            actionButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        }else {
            actionButton.setVisibility(View.GONE);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        }

    }

    // Long-press menu: first item deletes the notice, second declines it according to actionType
    public void showActionMenu(final int position, final NoticeVo notice, final int actionType){
        final BottomListDialog dialog = new BottomListDialog(context);
        dialog.getCancelButton().setText(R.string.back);
        dialog.setItems(new String[]{context.getString(R.string.reply_detail_delete_feed),
                context.getString(R.string.group_ignore1)});
        // Adds index 0, the delete item, to the dialog's selected positions.
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                // Item 0 deletes the notice. Item 1 declines: for actionType 1 the application,
                // for actionType 2 the invitation. Any other value only closes the dialog.
                if(which == 0){
                    deleteNotice(position, notice);
                }else if (which == 1){
                    if (actionType == 1) {
                        rejectRequest(position, notice);
                    }else if (actionType == 2){
                        ignoreRequest(position, notice);
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends code 2 to dealInvite. Success moves the row to 3 and any error to 4, the same as a
     * failed confirm.
     */
    private void ignoreRequest(final int position, final NoticeVo notice){
        BaseActivity activity = (BaseActivity) context;
        activity.sendRequest(CompanyManager.getInstance().addCompanyUser(notice.getPostId(), notice.getUserId(), 2),
                Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object data) {
                updateDealResult(position, notice,  3);
                ToastUtil.showToast(context, R.string.group_ignore);
            }
            @Override
            public boolean onErrorr(ErrorBean result) {
                updateDealResult(position, notice, 4);
                return super.onErrorr(result);
            }
        });
    }

    /**
     * Sends code 2 to dealApply. Success moves the row to 3 and any error to 4.
     */
    private void rejectRequest(final int position, final NoticeVo notice){
        BaseActivity activity = (BaseActivity) context;
        activity.sendRequest(CompanyManager.getInstance().addCompanyByUser(notice.getPostId(), 2),Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object data) {
                updateDealResult(position, notice, 3);
                ToastUtil.showToast(context, R.string.group_ignore);
            }
            @Override
            public boolean onErrorr(ErrorBean result) {
                updateDealResult(position, notice, 4);
                return super.onErrorr(result);
            }
        });
    }
}
