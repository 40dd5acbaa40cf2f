/*
 * Binds a notice row for company membership messages. Message type 1 is an invitation sent to the
 * viewer, type 2 is another user's request to join, and any other type is a plain notice that
 * opens the company page. For types 1 and 2, the deal result (1 pending, 2 done, 3 ignored, 4
 * invalid) sets the action button's label and whether it can be pressed. On a pending row the
 * button sends a CompanyManager request, and the reply writes the new result back through
 * updateDealResult. Long-press on a pending row opens showActionDialog to delete or ignore; on
 * every other row it opens showDeleteDialog. The context must be an Activity, and a BaseActivity
 * wherever a request is sent.
 */
package cn.lanlarex.www.ui.notice.notice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.notice.model.MessageVo;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.www.utils.ToastUtil;

import com.lanlarex.router.AppRouter;

public class CompanyJoinNoticeHolder extends NoticeHolder {
    /**
     * Action button from notice_list_item; bindActions sets its label, enabled state and
     * visibility again for each message.
     */
    TextView actionButton;

    public CompanyJoinNoticeHolder(ViewGroup parent) {
        super(inflateItemView(parent, R.layout.notice_list_item));
        actionButton = itemView.findViewById(R.id.notice_btn);
    }

    @Override
    protected void bindUserHead(int position, final MessageVo vo) {
        // Returns early when the layout has no head view or the message has no sender, so getId in
        // the click route below never runs on a null user.
        if (userHead == null || vo.getMessageUser() == null) {
            return;
        }
        userHead.setSizeDp(55.0F).setUser(vo.getMessageUser());
        // Tapping the head opens the sender's profile route, with the notice id appended to the
        // query.
        userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.getInstance().open((Activity) context, UrlConstants.baseUrl + "user/userDetail?userId=" + vo.getMessageUser().getId() + "&noticeId=" + vo.getId());
            }
        });
    }

    /**
     * For company 7 and notice 42 this opens baseUrl + market/companyDetail?id=7&noticeId=42
     * through AppRouter.
     */
    private void openCompanyDetail(int id, int noticeId) {
        String url = UrlConstants.baseUrl + "market/companyDetail?id=" + id + "&noticeId=" + noticeId;
        AppRouter.getInstance().open((Activity) context, url);
    }

    @Override
    protected void bindActions(final int position, final MessageVo message) {

        // Tapping the row opens the company page for the post id without marking the notice read;
        // the default branch below replaces this listener with one that also calls markRead.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = UrlConstants.baseUrl + "market/companyDetail?id=" + message.getPostId() + "&noticeId=" + message.getId();
                AppRouter.getInstance().open((Activity) context, url);
            }
        });
        // Type 1 goes to bindInviteStatus, type 2 goes to bindJoinStatus, and any other value is
        // treated as a plain notice with the button hidden.
        switch (message.getMessageType()) {
            //邀请加入
            case 1:
                bindInviteStatus(position, message);
                break;
            //申请加入
            case 2:
                bindJoinStatus(position, message);
                break;
            default:
                // Plain notices get no action, only deletion on long-press and mark-read on tap.
                actionButton.setVisibility(View.GONE);
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showDeleteDialog(position, message);
                        return true;
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        markRead(position, message);
                        openCompanyDetail(message.getPostId(), message.getId());
                    }
                });
                break;

        }
    }

    /**
     * 申请加入的处理状态
     */
    private void bindJoinStatus(final int position, final MessageVo message) {
        // A pending application (result 1) gets a working confirm button. It calls addCompanyUser
        // with action 1; success stores result 2 and shows a toast, and any error stores result 4
        // before the base callback handles the error.
        if (message.getDealResult() == 1) {//待确认
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_confirm);
            actionButton.setEnabled(true);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) context).sendRequest(CompanyManager.getInstance().addCompanyUser(message.getPostId(), message.getUserId(), 1), Object.class, new ResponseCallback() {
                        @Override
                        public void onResponse(Object response) {
                            updateDealResult(position, message, 2);
                            ToastUtil.show(context, R.string.group_confirm1);
                        }

                        @Override
                        public boolean onErrorr(ErrorBean error) {
                            updateDealResult(position, message, 4);
                            return super.onErrorr(error);
                        }
                    });
                }
            });
            // Only a pending row passes 2 to showActionDialog, so the dialog's ignore choice calls
            // rejectJoin.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showActionDialog(position, message, 2);
                    return true;
                }
            });
        } else if (message.getDealResult() == 2) {//已确认
            // Settled results 2, 3 and 4 each leave the button visible but disabled, with a label
            // naming the outcome. Long-press on them only offers deletion.
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_confirm1);
            actionButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else if (message.getDealResult() == 3) {//已忽略
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_ignore);
            actionButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else if (message.getDealResult() == 4) {//已失效
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_invalid);
            actionButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else {
            // Any result outside 1 to 4 hides the button, and the row can still be deleted.
            actionButton.setVisibility(View.GONE);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        }
    }


    /**
     * Works the same way as bindJoinStatus, for an invitation the viewer received. The pending
     * button accepts through addCompanyByUser with action 1 (result 2 on success, 4 on error), and
     * long-press passes 1 so the ignore choice calls rejectInvite.
     */
    private void bindInviteStatus(final int position, final MessageVo message) {
        if (message.getDealResult() == 1) {//待接受
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_accept1);
            actionButton.setEnabled(true);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) context).sendRequest(CompanyManager.getInstance().addCompanyByUser(message.getPostId(), 1), Object.class, new ResponseCallback() {
                        @Override
                        public void onResponse(Object response) {
                            updateDealResult(position, message, 2);
                            ToastUtil.show(context, R.string.group_accept);
                        }

                        @Override
                        public boolean onErrorr(ErrorBean error) {
                            updateDealResult(position, message, 4);
                            return super.onErrorr(error);
                        }
                    });
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showActionDialog(position, message, 1);
                    return true;
                }
            });
        } else if (message.getDealResult() == 2) {//已接受
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_accept);
            actionButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else if (message.getDealResult() == 3) {//已忽略
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_ignore);
            actionButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else if (message.getDealResult() == 4) {//已失效
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.group_invalid);
            actionButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else {
            // Unknown results hide the button, just as in bindJoinStatus.
            actionButton.setVisibility(View.GONE);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        }
    }

    /**
     * 删除消息／忽略（1：邀请，2：申请）
     */
    public void showActionDialog(final int position, final MessageVo message, final int dealResult) {
        final BottomListDialog dialog = new BottomListDialog(context);
        dialog.getCancelView().setText(R.string.back);
        // Item 0 deletes the notice and item 1 ignores it; onItemClick below matches on these
        // positions.
        dialog.setItems(new String[]{context.getString(R.string.reply_detail_delete_feed), context.getString(R.string.group_ignore1)});
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                if (which == 0) {//删除消息
                    deleteNotice(position, message);
                } else if (which == 1) {//忽略
                    // The dealResult argument picks the reject call: 1 runs rejectInvite and 2
                    // runs rejectJoin. Any other value makes ignore only close the dialog.
                    if (dealResult == 1) {
                        rejectInvite(position, message);
                    } else if (dealResult == 2) {
                        rejectJoin(position, message);
                    }
                }
                // The dialog closes right after the choice, before any request has replied.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Declines an application by sending addCompanyUser with action 2. Success stores result 3 and
     * shows the ignored toast; any error marks the row invalid (4).
     */
    private void rejectJoin(final int position, final MessageVo message) {
        ((BaseActivity) context).sendRequest(CompanyManager.getInstance().addCompanyUser(message.getPostId(), message.getUserId(), 2), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                updateDealResult(position, message, 3);
                ToastUtil.show(context, R.string.group_ignore);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                updateDealResult(position, message, 4);
                return super.onErrorr(error);
            }
        });
    }

    /**
     * Declines an invitation through addCompanyByUser with action 2, with the same outcome as
     * rejectJoin: 3 on success, 4 on error.
     */
    private void rejectInvite(final int position, final MessageVo message) {
        ((BaseActivity) context).sendRequest(CompanyManager.getInstance().addCompanyByUser(message.getPostId(), 2), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                updateDealResult(position, message, 3);
                ToastUtil.show(context, R.string.group_ignore);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                updateDealResult(position, message, 4);
                return super.onErrorr(error);
            }
        });
    }
}
