/*
 * Renders group notices with an action button whose label, enabled state and long-press menu
 * follow the message type and deal result. Type 1 is handled through bindInvite, which accepts via
 * addGroupMemberByUser. Type 2 goes through bindJoinRequest, which confirms a given user via
 * addGroupMember. Other types hide the button and only offer deletion. Button presses call the SNS
 * API through the hosting BaseActivity. The callbacks then write a new deal result into the
 * message and notify the listener, so the next bind shows the disabled outcome.
 */
package cn.lanlarex.www.ui.notice.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.SnsManager;
import cn.lanlarex.www.ui.notice.model.MessageVo;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.group.activity.GroupMainActivity;

public class GroupNoticeHolder2 extends NoticeHolder {

    /**
     * The row's action button, looked up once per holder. Holders are reused across messages, so
     * every branch below sets its visibility and, when shown, its text and enabled state again.
     */
    TextView noticeButton;

    public GroupNoticeHolder2(ViewGroup parent) {
        super(inflateItem(parent, R.layout.notice_list_item));
        noticeButton = itemView.findViewById(R.id.notice_btn);
    }

    @Override
    public void bindActions(final int position, final MessageVo message) {
        // Deal results shared by both handlers: 1 is pending and actionable, 2 accepted, 3
        // ignored, and 4 invalid. Callbacks store 4 after any failed request. Any other value
        // hides the button.
        switch (message.getMessageType()) {
            case 1:
                bindInvite(position, message);
                break;
            case 2:
                bindJoinRequest(position, message);
                break;
            default:
                noticeButton.setVisibility(View.GONE);
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showDeleteDialog(position, message);
                        return true;
                    }
                });
                break;
        }
        // This is installed after the switch, so it replaces any click listener a branch set. In
        // every case a row tap marks the notice read and opens the group's main screen with the
        // post id as "id".
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markReadAndNotify(position, message);
                Intent intent = new Intent(context, GroupMainActivity.class);
                intent.putExtra("id", message.getPostId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Pending requests (1) get an enabled confirm button. They also get a long-press menu of
     * delete or ignore, where type 2 makes ignore call ignoreByUser. Settled results (2, 3, 4)
     * show a disabled label and allow only deletion. The button's old click listener is left in
     * place, but a disabled view does not fire it.
     */
    private void bindJoinRequest(final int position, final MessageVo message) {
        if (message.getDealResult() == 1) {
            noticeButton.setVisibility(View.VISIBLE);
            noticeButton.setText(R.string.group_confirm);
            noticeButton.setEnabled(true);
            noticeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmJoin(position, message);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showOptionsDialog(position, message, 2);
                    return true;
                }
            });
        } else if (message.getDealResult() == 2) {
            noticeButton.setVisibility(View.VISIBLE);
            noticeButton.setText(R.string.group_confirm1);
            noticeButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else if (message.getDealResult() == 3) {
            noticeButton.setVisibility(View.VISIBLE);
            noticeButton.setText(R.string.group_ignore);
            noticeButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else if (message.getDealResult() == 4) {
            noticeButton.setVisibility(View.VISIBLE);
            noticeButton.setText(R.string.group_invalid);
            noticeButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else {
            noticeButton.setVisibility(View.GONE);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        }
    }

    /**
     * Mirrors bindJoinRequest for invitations. Pending (1) shows an enabled accept button, and its
     * options dialog uses type 1, so ignore calls ignoreByPost. Settled results show disabled
     * labels, and the fallback hides the button.
     */
    private void bindInvite(final int position, final MessageVo message) {
        if (message.getDealResult() == 1) {
            noticeButton.setVisibility(View.VISIBLE);
            noticeButton.setText(R.string.group_accept1);
            noticeButton.setEnabled(true);
            noticeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    acceptJoin(position, message);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showOptionsDialog(position, message, 1);
                    return true;
                }
            });
        } else if (message.getDealResult() == 2) {
            noticeButton.setVisibility(View.VISIBLE);
            noticeButton.setText(R.string.group_accept);
            noticeButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else if (message.getDealResult() == 3) {
            noticeButton.setVisibility(View.VISIBLE);
            noticeButton.setText(R.string.group_ignore);
            noticeButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else if (message.getDealResult() == 4) {
            noticeButton.setVisibility(View.VISIBLE);
            noticeButton.setText(R.string.group_invalid);
            noticeButton.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else {
            noticeButton.setVisibility(View.GONE);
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
                }
            });
        }
    }

    /**
     * Returns without a request when the context is not a BaseActivity. The call passes 1 as the
     * second argument, while ignoreByPost passes 2 to the same API. Success stores deal result 2
     * and shows a toast. A failure stores 4 and then defers to the callback's default error
     * handling.
     */
    private void acceptJoin(final int position, final MessageVo message) {
        if (!(context instanceof BaseActivity))
            return;
        ((BaseActivity) context).requestData(SnsManager.getInstance().addGroupMemberByUser(message.getPostId(), 1), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                setDealResult(position, message, 2);
                ToastUtil.show(context, R.string.group_accept);
            }

            @Override
            public boolean onErrorr(ErrorBean pError) {
                setDealResult(position, message, 4);
                return super.onErrorr(pError);
            }
        });
    }

    /**
     * Confirms the message's sender into the group named by the post id, again with 1 where
     * ignoreByUser passes 2. The cast is unchecked here, so the context must be a BaseActivity.
     * Results map as in acceptJoin: 2 on success and 4 on error.
     */
    private void confirmJoin(final int position, final MessageVo message) {
        ((BaseActivity) context).requestData(SnsManager.getInstance().addGroupMember(message.getPostId(), message.getUserId(), 1), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                setDealResult(position, message, 2);
                ToastUtil.show(context, R.string.group_confirm1);
            }

            @Override
            public boolean onErrorr(ErrorBean pError) {
                setDealResult(position, message, 4);
                return super.onErrorr(pError);
            }
        });
    }
}
