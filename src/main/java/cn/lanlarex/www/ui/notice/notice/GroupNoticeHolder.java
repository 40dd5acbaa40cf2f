/*
 * Renders a group notice row and lets the user act on it in place. NoticeHolder.bind fills the
 * shared views, then calls bindActions here, which picks the button's label and state from the
 * message type and its deal result and wires the long-press menu. A tap on the row marks the
 * notice read and opens GroupMainActivity with the post id. Button clicks send an accept or
 * confirm request, and the request callbacks write the new deal result into the same MessageVo and
 * pass it to the listener through markRead.
 */
package cn.lanlarex.www.ui.notice.notice;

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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Every branch below uses button without a null check, so the inflated layout must contain
 * notice_btn.
 */
public class GroupNoticeHolder extends NoticeHolder {
    TextView button;

    public GroupNoticeHolder(ViewGroup parent) {
        super(inflateItemView(parent, R.layout.notice_list_item));
        button = (TextView)itemView.findViewById(R.id.notice_btn);
    }

    @Override
    public void bindActions(final int position, final MessageVo message) {
        // message type: 1 accept-type, 2 confirm-type
        switch(message.getMessageType()) {
            // Any type other than 1 or 2 falls to the default branch, which hides the button and
            // offers only delete on long press.
            case 1:
                bindAcceptStatus(position, message);
                break;
            case 2:
                bindConfirmStatus(position, message);
                break;
            default:
                // Hiding the button on every bind matters because holders are recycled, so a
                // button left visible by a previous row would otherwise still show here.
                button.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(button, View.GONE);
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showDeleteDialog(position, message);
                        return true;
                    }
                });
                break;
        }
        // Set after the switch so that every message type and deal result opens the group on a
        // tap.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // markRead sets isRead to 1 and notifies the listener only when a listener is set,
                // and it runs before the activity starts.
                markRead(position, message);
                Intent intent = new Intent(context, GroupMainActivity.class);
                // The group screen receives the notice's post id under the key "id", not the
                // notice's own id.
                intent.putExtra("id", message.getPostId());
                context.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    // deal result: 1 pending, 2 handled, 3 ignored, 4 invalid
    private void bindConfirmStatus(final int position, final MessageVo message) {
        // Pending state: the only enabled button in this method, and the only state whose long
        // press offers ignore (type 2) next to delete.
        if(message.getDealResult() == 1) {
            button.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(button, View.VISIBLE);
            button.setText(R.string.group_confirm);
            button.setEnabled(true);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    confirmRequest(position, message);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showOperationDialog(position, message, 2);
                    return true;
                }
            });
        } else if(message.getDealResult() == 2) {
            button.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(button, View.VISIBLE);
            button.setText(R.string.group_confirm1);
            // A disabled view does not deliver clicks, so a click listener left on a recycled
            // button from a pending row cannot fire in this state.
            button.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else if(message.getDealResult() == 3) {
            button.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(button, View.VISIBLE);
            button.setText(R.string.group_ignore);
            button.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else if(message.getDealResult() == 4) {
            button.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(button, View.VISIBLE);
            button.setText(R.string.group_invalid);
            button.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else {
            button.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(button, View.GONE);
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
     * Mirrors bindConfirmStatus for type 1 messages, with the pending label group_accept1 and the
     * handled label group_accept. The handled label is the same string acceptRequest shows as its
     * success toast.
     */
    private void bindAcceptStatus(final int position, final MessageVo message) {
        // Example: type 1, result 1 shows an enabled button. A successful acceptRequest sets the
        // result to 2, and on the next bind this branch falls through to the disabled group_accept
        // label.
        if (message.getDealResult() == 1) {
            button.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(button, View.VISIBLE);
            button.setText(R.string.group_accept1);
            button.setEnabled(true);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    acceptRequest(position, message);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showOperationDialog(position, message, 1);
                    return true;
                }
            });
        } else if (message.getDealResult() == 2) {
            button.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(button, View.VISIBLE);
            button.setText(R.string.group_accept);
            button.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else if (message.getDealResult() == 3) {
            button.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(button, View.VISIBLE);
            button.setText(R.string.group_ignore);
            button.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else if (message.getDealResult() == 4) {
            button.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(button, View.VISIBLE);
            button.setText(R.string.group_invalid);
            button.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
        } else {
            button.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(button, View.GONE);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, message);
                    return true;
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    markRead(position, message);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Sends addGroupMemberByUser with the post id and 1. On success the deal result becomes 2 and
     * the row is marked read. On error it becomes 4, which binds as the disabled group_invalid
     * label, and the return value of the base error handler is passed through unchanged.
     */
    private void acceptRequest(final int position, final MessageVo messageVo) {
        // request is only available on BaseActivity, so any other context makes the tap do
        // nothing.
        if (!(context instanceof BaseActivity)) {
            return;
        }
        ((BaseActivity) context).request(SnsManager.getInstance().addGroupMemberByUser(messageVo.getPostId(), 1), Object.class, new ResponseCallback<Object>() {
            @Override
            public boolean onErrorr(ErrorBean er) {
                updateDealResult(position, messageVo, 4);
                return super.onErrorr(er);
            }
            @Override
            public void onResponse(Object o) {
                updateDealResult(position, messageVo, 2);
                ToastUtil.show(context, R.string.group_accept);
            }
        });
    }

    /**
     * Unlike acceptRequest, this passes the message's user id along with the post id, since the
     * action applies to another user. Its results are the same: success gives 2 with the
     * group_confirm1 toast, and an error gives 4.
     */
    private void confirmRequest(final int position, final MessageVo messageVo) {
        ((BaseActivity) context).request(SnsManager.getInstance().addGroupMember(messageVo.getPostId(), messageVo.getUserId(), 1), Object.class, new ResponseCallback<Object>() {
            @Override
            public boolean onErrorr(ErrorBean er) {
                updateDealResult(position, messageVo, 4);
                return super.onErrorr(er);
            }

            @Override
            public void onResponse(Object o) {
                updateDealResult(position, messageVo, 2);
                ToastUtil.show(context, R.string.group_confirm1);
            }
        });
    }
}
