/*
 * Shows a notice about community membership. For messageType 1 and 2 it adds an action button
 * whose label, enabled state and long-press behaviour follow the notice's deal result. A pending
 * result (1) enables the button, which sends an accept or confirm request through the hosting
 * BaseActivity; the callback then passes 2 on success or 4 on error to updateDealResult. Other
 * results disable or hide the button and leave a delete dialog on long press. Tapping the row
 * marks it read and opens GroupMainActivity with the post id.
 */
package cn.lanlarex.www.ui.group.notice;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.notice.NoticeVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.SnsManager;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.urhttp.bean.ErrorBean;

import com.brarevio.community.group.activity.GroupMainActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class GroupNoticeHolder extends NoticeHolder {
    /**
     * Action button from the row layout, looked up once in the constructor. notice_list_item must
     * contain notice_btn, since every bind path calls methods on it.
     */
    TextView noticeBtn;

    public GroupNoticeHolder(ViewGroup parent) {
        super(inflateItem(parent, R.layout.notice_list_item));
        noticeBtn = (TextView) itemView.findViewById(R.id.notice_btn);
    }

    @Override
    public void bindClick(final int position, final NoticeVo notice) {
        // Only messageType 1 and 2 get a button; for any other type it is hidden and a long press
        // offers only deletion.
        switch (notice.getMessageType()) {
            case 1:
                bindApplyStatus(position, notice);
                break;
            case 2:
                bindJoinStatus(position, notice);
                break;
            default:
                noticeBtn.setVisibility(View.GONE);
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showDeleteDialog(position, notice);
                        return true;
                }
                });
                break;
        }
        // Set after the switch for every message type, so the listener left on the row is always
        // this one: mark read, then open GroupMainActivity with the post id under "id".
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                markRead(position, notice);
                Intent intent = new Intent(context, GroupMainActivity.class);
                intent.putExtra("id", notice.getPostId());
                context.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void bindJoinStatus(final int position, final NoticeVo notice) {
        // Result 1 is the only state with an enabled button, which calls confirmRequest, and its
        // long press opens the options dialog with kind 2. Results 2, 3 and 4 show a fixed
        // disabled label, and any other value hides the button.
        if (notice.getDealResult() == 1) {
            noticeBtn.setVisibility(View.VISIBLE);
            noticeBtn.setText(R.string.group_confirm);
            noticeBtn.setEnabled(true);
            noticeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    confirmRequest(position, notice);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showOptionsDialog(position, notice, 2);
                    return true;
                }
            });
        } else if (notice.getDealResult() == 2) {
            noticeBtn.setVisibility(View.VISIBLE);
            noticeBtn.setText(R.string.group_confirm1);
            // Disabling, rather than clearing the listener, is what stops taps here. A listener
            // from an earlier bind of this holder stays attached, but a disabled view does not
            // dispatch clicks to it.
            noticeBtn.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        } else if (notice.getDealResult() == 3) {
            noticeBtn.setVisibility(View.VISIBLE);
            noticeBtn.setText(R.string.group_ignore);
            noticeBtn.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        } else if (notice.getDealResult() == 4){
            noticeBtn.setVisibility(View.VISIBLE);
            // 已失效
            noticeBtn.setText(R.string.group_invalid);
            noticeBtn.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        } else {
            noticeBtn.setVisibility(View.GONE);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        }
    }

    private void bindApplyStatus(final int position, final NoticeVo notice) {
        // Same state table as bindJoinStatus, except that the pending button calls acceptRequest,
        // the options dialog gets kind 1, and the labels for results 1 and 2 differ.
        if (notice.getDealResult() == 1) {
            noticeBtn.setVisibility(View.VISIBLE);
            noticeBtn.setText(R.string.group_accept1);
            noticeBtn.setEnabled(true);
            noticeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    acceptRequest(position, notice);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showOptionsDialog(position, notice,1);
                    return true;
                }
            });
        } else if (notice.getDealResult() == 2) {
            noticeBtn.setVisibility(View.VISIBLE);
            noticeBtn.setText(R.string.group_accept);
            noticeBtn.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        } else if (notice.getDealResult() == 3) {
            noticeBtn.setVisibility(View.VISIBLE);
            noticeBtn.setText(R.string.group_ignore);
            noticeBtn.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        } else if (notice.getDealResult() == 4){
            noticeBtn.setVisibility(View.VISIBLE);
            // 已失效
            noticeBtn.setText(R.string.group_invalid);
            noticeBtn.setEnabled(false);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
        } else {
            noticeBtn.setVisibility(View.GONE);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position, notice);
                    return true;
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    markRead(position, notice);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * 接受加入社区，申请加入社区接受结果
     * @param position
     * @param notice
     */
    private void acceptRequest(final int position, final NoticeVo notice) {
        // Returns silently when the row is not hosted by a BaseActivity, so the button tap then
        // does nothing.
        if (!(context instanceof BaseActivity))
            return;
        BaseActivity activity = (BaseActivity) context;
        // The post id is sent as the group to join, the same id a row tap gives GroupMainActivity.
        // The reply is parsed as a plain Object and its content is not used.
        activity.sendRequest(SnsManager.getInstance().addGroupMemberByUser(notice.getPostId(), 1), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object result) {
                // Result 2 is the state bindApplyStatus draws as the disabled group_accept label.
                updateDealResult(position, notice, 2);
                ToastUtil.showToast(context, R.string.group_accept);
            }

            @Override
            public boolean onErrorr(ErrorBean message) {
                updateDealResult(position, notice, 4);
                // Returns the base callback's answer, so its default error handling still runs
                // after the state change.
                return super.onErrorr(message);
            }
        });
    }

    /**
     * 接受邀请加入社区确认
     * @param position
     * @param notice
     */
    private void confirmRequest(final int position, final NoticeVo notice) {
        // context must be a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        BaseActivity activity = (BaseActivity) context;
        // Besides the post id it passes the notice's user id, which addGroupMemberByUser does not
        // take.
        activity.sendRequest(SnsManager.getInstance().addGroupMember(notice.getPostId(), notice.getUserId(), 1), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object result) {
                // On success, result 2 turns the button into the disabled group_confirm1 label,
                // matching the toast; on error, result 4 shows group_invalid.
                updateDealResult(position, notice, 2);
                ToastUtil.showToast(context, R.string.group_confirm1);
            }

            @Override
            public boolean onErrorr(ErrorBean message) {
                updateDealResult(position, notice, 4);
                return super.onErrorr(message);
            }
        });
    }
}
