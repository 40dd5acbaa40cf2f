/*
 * Binds a group notice row whose behavior depends on messageType and, for types 1 and 2, also on
 * dealResult. Tapping the user head opens that user's page, and tapping the row opens the company
 * detail page. Types 1 and 2 add a notice button that accepts a join request or confirms an
 * invite, plus a long press menu that can delete or ignore. Each server answer hands a new
 * dealResult to setDealResult: 2 after accepting or confirming, 3 after ignoring, 4 after any
 * failure. Other types hide the button, mark the notice read on tap and offer only deletion.
 */
package cn.lanlarex.www.ui.notice.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.notice.model.MessageVo;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.utils.ToastUtil;

public class GroupNoticeHolder extends NoticeHolder {

    /**
     * The initializer runs after the super constructor has received the inflated item, so the
     * button is looked up once per holder and reused by every bind.
     */
    TextView noticeButton = ((TextView) this.itemView.findViewById(R.id.notice_btn));

    public GroupNoticeHolder(ViewGroup viewGroup) {
        super(inflateItem(viewGroup, R.layout.notice_list_item));
    }

    /**
     * The user page URL reads the message user's id again at tap time, from the notice bound to
     * this listener.
     */
    @Override
    protected void bindUser(final int position, final MessageVo vo) {
        if (this.userHead == null || vo.getMessageUser() == null) {
            return;
        }
        this.userHead.resize(55.0f).load(vo.getMessageUser());
        this.userHead.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // For example, user 7 and notice 9 open baseUrl +
                // "user/userDetail?userId=7&noticeId=9".
                UrlRouter.getInstance().openUri((Activity) GroupNoticeHolder.this.context,
                        UrlConstants.baseUrl + "user/userDetail?userId=" + vo.getMessageUser().getId() + "&noticeId=" + vo.getId());
            }
        });
    }

    /**
     * Builds the same URL as the row tap in bindActions; only the default branch calls it, after
     * it marks the notice read.
     */
    private void openCompanyDetail(int postId, int noticeId) {
        String url = UrlConstants.baseUrl + "market/companyDetail?id=" + postId + "&noticeId=" + noticeId;
        UrlRouter.getInstance().openUri((Activity) this.context, url);
    }

    @Override
    protected void bindActions(final int position, final MessageVo vo) {
        // Set first for every type. The default branch replaces it, while types 1 and 2 keep it,
        // so tapping their rows opens the detail page without marking the notice read.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                UrlRouter.getInstance().openUri((Activity) GroupNoticeHolder.this.context,
                        UrlConstants.baseUrl + "market/companyDetail?id=" + vo.getPostId() + "&noticeId=" + vo.getId());
            }
        });
        // Every branch below sets the button's visibility and a long press listener, replacing
        // what an earlier bind left on this holder.
        switch (vo.getMessageType()) {
            case 1:
                bindJoinAction(position, vo);
                return;
            case 2:
                bindInviteAction(position, vo);
                return;
            default:
                // The button is hidden because only types 1 and 2 give it an action.
                this.noticeButton.setVisibility(View.GONE);
                this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        GroupNoticeHolder.this.showDeleteDialog(position, vo);
                        return true;
                    }
                });
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        // Marks the notice read first, then opens the company detail page with the
                        // same post and notice ids.
                        GroupNoticeHolder.this.markReadAndNotify(position, vo);
                        GroupNoticeHolder.this.openCompanyDetail(vo.getPostId(), vo.getId());
                    }
                });
                return;
        }
    }

    /**
     * Invite flow for type 2. A dealResult of 1 is the only value that gets an enabled button
     * (group_confirm) and the menu with ignore. Values 2, 3 and 4 show a disabled button labelled
     * group_confirm1, group_ignore and group_invalid, and any other value hides it. For example,
     * pressing confirm with a successful answer hands 2 to setDealResult and toasts
     * group_confirm1.
     */
    private void bindInviteAction(final int position, final MessageVo vo) {
        if (vo.getDealResult() == 1) {
            this.noticeButton.setVisibility(View.VISIBLE);
            this.noticeButton.setText(R.string.group_confirm);
            this.noticeButton.setEnabled(true);
            this.noticeButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    ((BaseActivity) GroupNoticeHolder.this.context).requestData(CompanyManager.getInstance().addCompanyUser(vo.getPostId(), vo.getUserId(), 1), Object.class, new ResponseCallback() {
                        @Override
                        public void onResponse(Object response) {
                            // Both outcomes pass a value other than 1 to setDealResult: 2 on
                            // success and 4 on failure.
                            GroupNoticeHolder.this.setDealResult(position, vo, 2);
                            ToastUtil.show(GroupNoticeHolder.this.context, R.string.group_confirm1);
                        }

                        @Override
                        public boolean onErrorr(ErrorBean errorBean) {
                            GroupNoticeHolder.this.setDealResult(position, vo, 4);
                            // The base handler still runs after the state change, and its result
                            // is returned.
                            return super.onErrorr(errorBean);
                        }
                    });
                }
            });
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Type 2 makes the menu's ignore item call ignoreInvite.
                    GroupNoticeHolder.this.showActionMenu(position, vo, 2);
                    return true;
                }
            });
        } else if (vo.getDealResult() == 2) {
            this.noticeButton.setVisibility(View.VISIBLE);
            this.noticeButton.setText(R.string.group_confirm1);
            // Disabled, so a click listener kept from an earlier state-1 bind of this holder
            // cannot fire.
            this.noticeButton.setEnabled(false);
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    GroupNoticeHolder.this.showDeleteDialog(position, vo);
                    return true;
                }
            });
        } else if (vo.getDealResult() == 3) {
            // 3 is what ignoreInvite stores on success.
            this.noticeButton.setVisibility(View.VISIBLE);
            this.noticeButton.setText(R.string.group_ignore);
            this.noticeButton.setEnabled(false);
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    GroupNoticeHolder.this.showDeleteDialog(position, vo);
                    return true;
                }
            });
        } else if (vo.getDealResult() == 4) {
            // 4 is what any failed confirm or ignore stores.
            this.noticeButton.setVisibility(View.VISIBLE);
            this.noticeButton.setText(R.string.group_invalid);
            this.noticeButton.setEnabled(false);
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    GroupNoticeHolder.this.showDeleteDialog(position, vo);
                    return true;
                }
            });
        } else {
            // Values other than 1 to 4 hide the button, and long press still allows deletion.
            this.noticeButton.setVisibility(View.GONE);
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    GroupNoticeHolder.this.showDeleteDialog(position, vo);
                    return true;
                }
            });
        }
    }

    /**
     * Join flow for type 1, with the same states as bindInviteAction but accept texts. State 1
     * shows group_accept1 enabled; success stores 2 and toasts group_accept; state 2 then shows
     * group_accept disabled. States 3 and 4 match the invite flow.
     */
    private void bindJoinAction(final int position, final MessageVo vo) {
        if (vo.getDealResult() == 1) {
            this.noticeButton.setVisibility(View.VISIBLE);
            this.noticeButton.setText(R.string.group_accept1);
            this.noticeButton.setEnabled(true);
            // Accepting calls addCompanyByUser with the post id and action 1, without the user id
            // that the invite confirmation sends.
            this.noticeButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    ((BaseActivity) GroupNoticeHolder.this.context).requestData(CompanyManager.getInstance().addCompanyByUser(vo.getPostId(), 1), Object.class, new ResponseCallback() {
                        @Override
                        public void onResponse(Object response) {
                            GroupNoticeHolder.this.setDealResult(position, vo, 2);
                            ToastUtil.show(GroupNoticeHolder.this.context, R.string.group_accept);
                        }

                        @Override
                        public boolean onErrorr(ErrorBean errorBean) {
                            // Failure stores 4, as in the invite flow, before the base handler
                            // runs.
                            GroupNoticeHolder.this.setDealResult(position, vo, 4);
                            return super.onErrorr(errorBean);
                        }
                    });
                }
            });
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Type 1 makes the menu's ignore item call ignoreJoinRequest.
                    GroupNoticeHolder.this.showActionMenu(position, vo, 1);
                    return true;
                }
            });
        } else if (vo.getDealResult() == 2) {
            this.noticeButton.setVisibility(View.VISIBLE);
            this.noticeButton.setText(R.string.group_accept);
            this.noticeButton.setEnabled(false);
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    GroupNoticeHolder.this.showDeleteDialog(position, vo);
                    return true;
                }
            });
        } else if (vo.getDealResult() == 3) {
            this.noticeButton.setVisibility(View.VISIBLE);
            this.noticeButton.setText(R.string.group_ignore);
            this.noticeButton.setEnabled(false);
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    GroupNoticeHolder.this.showDeleteDialog(position, vo);
                    return true;
                }
            });
        } else if (vo.getDealResult() == 4) {
            this.noticeButton.setVisibility(View.VISIBLE);
            this.noticeButton.setText(R.string.group_invalid);
            this.noticeButton.setEnabled(false);
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    GroupNoticeHolder.this.showDeleteDialog(position, vo);
                    return true;
                }
            });
        } else {
            // Values other than 1 to 4 hide the button but still allow deletion by long press.
            this.noticeButton.setVisibility(View.GONE);
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    GroupNoticeHolder.this.showDeleteDialog(position, vo);
                    return true;
                }
            });
        }
    }

    /**
     * Item 0 deletes the notice. Item 1 ignores according to type: 1 for a join request, 2 for an
     * invite. Any other type makes item 1 do nothing. The dialog closes after any item.
     */
    public void showActionMenu(final int position, final MessageVo messageVo, final int type) {
        DownDialog downDialog = new DownDialog(this.context);
        downDialog.getCancelView().setText(R.string.back);
        downDialog.setItems(new String[]{this.context.getString(R.string.reply_detail_delete_feed), this.context.getString(R.string.group_ignore1)});
        // Position 0, the delete entry, is added to the dialog's selected positions before the
        // dialog is shown.
        downDialog.getSelectedPositions().add(0);
        downDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View view, int which, long id) {
                // which is the index of the tapped item in the two-item list built above.
                if (which == 0) {
                    GroupNoticeHolder.this.deleteNotice(position, messageVo);
                } else if (which == 1) {
                    if (type == 1) {
                        GroupNoticeHolder.this.ignoreJoinRequest(position, messageVo);
                    } else if (type == 2) {
                        GroupNoticeHolder.this.ignoreInvite(position, messageVo);
                    }
                }
                downDialog.dismiss();
            }
        });
        downDialog.show();
    }

    /**
     * Sends action 2 through the same addCompanyUser call that confirms with action 1. Success
     * stores 3 and toasts group_ignore; failure stores 4 and still runs the base error handling.
     */
    private void ignoreInvite(final int position, final MessageVo messageVo) {
        ((BaseActivity) this.context).requestData(CompanyManager.getInstance().addCompanyUser(messageVo.getPostId(), messageVo.getUserId(), 2), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                GroupNoticeHolder.this.setDealResult(position, messageVo, 3);
                ToastUtil.show(GroupNoticeHolder.this.context, R.string.group_ignore);
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                GroupNoticeHolder.this.setDealResult(position, messageVo, 4);
                return super.onErrorr(errorBean);
            }
        });
    }

    /**
     * Join counterpart of ignoreInvite: it calls addCompanyByUser with action 2 and no user id,
     * and stores 3 on success and 4 on failure.
     */
    private void ignoreJoinRequest(final int position, final MessageVo messageVo) {
        ((BaseActivity) this.context).requestData(CompanyManager.getInstance().addCompanyByUser(messageVo.getPostId(), 2), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                GroupNoticeHolder.this.setDealResult(position, messageVo, 3);
                ToastUtil.show(GroupNoticeHolder.this.context, R.string.group_ignore);
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                GroupNoticeHolder.this.setDealResult(position, messageVo, 4);
                return super.onErrorr(errorBean);
            }
        });
    }
}
