/*
 * Base list row for notices. It binds the sender's avatar and name, an unread badge, content text
 * whose mention tokens are turned into readable text, and a relative time, and it leaves
 * bindActions for subclasses. It also holds the actions subclasses share: the delete and operation
 * menus, the ignore and delete requests, and markRead. These update the MessageVo's dealResult and
 * isRead fields and report changes to the NoticeActionListener. The two static parsers find router
 * tokens wrapped in "|||" inside the text and turn their parameters into MentionUser entries.
 */
package cn.lanlarex.www.ui.notice.notice;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.mention.MentionUser;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.SnsManager;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.ui.notice.model.MessageVo;
import cn.lanlarex.www.ui.utils.ListSelectDialog;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.URTimeUtil;

import com.brarevio.infoflow.widget.UserTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.lanlarex.router.AppRouter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NoticeHolder extends BaseHolder {
    /**
     * Taken from the item view. The request methods cast it to BaseActivity.
     */
    protected Context context;
    /**
     * Optional. While it is null, markRead leaves isRead unchanged and successful deletions are
     * not reported.
     */
    protected NoticeActionListener listener;

    protected UserHeadView userHead;
    protected UserTextView userName;
    protected TextView unreadBadge;
    protected TextView content;
    protected TextView time;
    /**
     * Looks each view up once. A view is null when the layout lacks its id, and the bind methods
     * skip null views.
     */
    public NoticeHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        userHead = (UserHeadView)itemView.findViewById(R.id.notice_user_img);
        userName = (UserTextView)itemView.findViewById(R.id.notice_user_name);
        unreadBadge = (TextView)itemView.findViewById(R.id.notice_unread_num);
        content = (TextView)itemView.findViewById(R.id.notice_content);
        time = (TextView)itemView.findViewById(R.id.notice_time);
    }

    /**
     * The parent is passed so the XML root's layout params apply, with attachToRoot false because
     * the list attaches the row itself.
     */
    public static View inflateItemView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * The fixed order ends with bindActions, which does nothing in this class and is overridden by
     * subclasses to attach listeners.
     */
    public void bind(int position, MessageVo messageVo) {
        bindUserHead(position, messageVo);
        bindUserName(position, messageVo);
        bindUnread(position, messageVo);
        bindContent(position, messageVo);
        bindTime(position, messageVo);
        bindActions(position, messageVo);
    }

    protected void bindUserHead(int position, MessageVo messageVo) {
        // A missing message user leaves the avatar and name as they were, which on a recycled row
        // means the previous row's values.
        if(userHead != null && messageVo.getMessageUser() != null) {
            userHead.setSizeDp(55.0F).setUser(messageVo.getMessageUser());
        }
    }

    protected void bindUserName(int position, MessageVo messageVo) {
        if(userName != null && messageVo.getMessageUser() != null) {
            SpannableString user = new SpannableString(TextUtil.getUserName(messageVo.getMessageUser()));
            userName.setText(user);
        }
    }

    protected void bindUnread(int position, MessageVo messageVo) {
        if(unreadBadge == null) {
            return;
        }
        // Only isRead == 1 hides the badge, and 0 or any other value shows it. The badge is set on
        // every bind because rows are reused.
        int visibility = messageVo.getIsRead() == 1 ? View.GONE : View.VISIBLE;
        unreadBadge.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(unreadBadge, visibility);
    }

    protected void bindContent(int position, MessageVo messageVo) {
        if(content == null) {
            return;
        }
        String contentText = messageVo.getContent();
        // Only the first reply token is rewritten, into feed_detail_reply formatted with its
        // userName parameter. String.replace swaps every exact copy of that token's text.
        if(messageVo.getContent().contains("replyUser")) {
            ArrayList<MentionUser> comments = parseReplyUsers(contentText);
            if(comments != null && !comments.isEmpty()) {
                contentText = contentText.replace(comments.get(0).getText(),
                        context.getString(R.string.feed_detail_reply, comments.get(0).getUser().getRealname()));
            }
        }
        // Parses contentText after the reply rewrite and replaces every at token. For example, "hi
        // |||<prefix>atUser…|||" becomes "hi " followed by info_detail_at formatted with that
        // token's userName.
        if(messageVo.getContent().contains("atUser")) {
            ArrayList<MentionUser> atUsers = parseAtUsers(contentText);
            if(atUsers != null && !atUsers.isEmpty()) {
                for(MentionUser user : atUsers) {
                    contentText = contentText.replace(user.getText(), context.getString(R.string.info_detail_at, user.getUser().getRealname()));
                }
            }
        }
        content.setText(contentText);
    }

    protected void bindTime(int position, MessageVo messageVo) {
        if(time == null) {
            return;
        }
        String createTime = "";
        // A createAt of 0 counts as missing and sets empty text, which also clears a recycled
        // row's time. Any other value is read as epoch milliseconds.
        if(messageVo.getCreateAt() != 0) {
            createTime = URTimeUtil.getFeedTime(new Date(messageVo.getCreateAt()));
        }
        time.setText(createTime);
    }

    protected void bindActions(int position, MessageVo messageVo) {
    }


    public void setNoticeListener(NoticeActionListener listener) {
        this.listener = listener;
    }

    // type: 1 accept-type, 2 confirm-type message
    protected void showOperationDialog(final int position, final MessageVo messageVo, final int type) {
        final ListSelectDialog listDialog = new ListSelectDialog(context);
        listDialog.getCancelButton().setText(R.string.back);
        listDialog.setItems(new String[]{context.getString(R.string.reply_detail_delete_feed),
                context.getString(R.string.group_ignore1)});
        listDialog.getSelectedPositions().add(0);
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position1, this);
                VdsAgent.onItemClick(this, parent, view, position1, id);
                // position1 is the menu item index, kept apart from position, the list row
                // captured from the enclosing call.
                if (position1 == 0) {
                    deleteNotice(position, messageVo);
                } else if(position1 == 1) {
                    if(type == 1) {
                        ignoreNotice(position, messageVo);
                    } else if(type == 2) {
                        ignoreNoticeForUser(position, messageVo);
                    }
                }
                // The dialog is dismissed after every item click, whether or not the index was
                // handled.
                listDialog.dismiss();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        listDialog.show();
        VdsAgent.showDialog(listDialog);
    }

    protected void showDeleteDialog(final int position, final MessageVo messageVo) {
        final ListSelectDialog listDialog = new ListSelectDialog(context);
        listDialog.getCancelButton().setText(R.string.back);
        listDialog.setItems(new String[]{context.getString(R.string.reply_detail_delete_feed)});
        listDialog.getSelectedPositions().add(0);
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position1, this);
                VdsAgent.onItemClick(this, parent, view, position1, id);
                if (position1 == 0) {
                    deleteNotice(position, messageVo);
                }
                listDialog.dismiss();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        listDialog.show();
        VdsAgent.showDialog(listDialog);
    }

    /**
     * Calls the same endpoint as the accept action but passes 2 where accept passes 1. Success
     * sets the result to 3, which binds as the disabled group_ignore label, and failure sets 4.
     */
    protected void ignoreNotice(final int position, final MessageVo messageVo) {
        ((BaseActivity) context).request(SnsManager.getInstance().addGroupMemberByUser(messageVo.getPostId(), 2), Object.class, new ResponseCallback<Object>() {
            @Override
            public boolean onErrorr(ErrorBean er) {
                updateDealResult(position, messageVo, 4);
                return super.onErrorr(er);
            }

            @Override
            public void onResponse(Object o) {
                updateDealResult(position, messageVo, 3);
                ToastUtil.show(context, R.string.group_ignore);
            }
        });
    }

    /**
     * The variant that takes a user id. It calls addGroupMember with the post id, the message's
     * user id and 2, and has the same 3 or 4 outcomes.
     */
    protected void ignoreNoticeForUser(final int position, final MessageVo messageVo) {
        ((BaseActivity) context).request(SnsManager.getInstance().addGroupMember(messageVo.getPostId(), messageVo.getUserId(), 2), Object.class, new ResponseCallback<Object>() {
            @Override
            public boolean onErrorr(ErrorBean er) {
                updateDealResult(position, messageVo, 4);
                return super.onErrorr(er);
            }
            @Override
            public void onResponse(Object o) {
                updateDealResult(position, messageVo, 3);
                ToastUtil.show(context, R.string.group_ignore);
            }
        });
    }

    protected void deleteNotice(final int position, final MessageVo messageVo) {
        Map<String, String> param = CommonParams.create();
        // Deletion is keyed by the notice's own id, not its post id, and is added to the common
        // parameter map.
        param.put("id", String.valueOf(messageVo.getId()));
        ((BaseActivity) context).request(UserManager.getInstance().deleteNotice(param), Object.class, new ResponseCallback<Object>() {
            @Override
            public boolean onErrorr(ErrorBean er) {
                // A failed delete also marks the notice invalid (4) and read.
                updateDealResult(position, messageVo, 4);
                return super.onErrorr(er);
            }
            @Override
            public void onResponse(Object o) {
                // On success the MessageVo is left unchanged, and removing the row is left to the
                // listener, which gets the position captured at bind time.
                ToastUtil.show(context, R.string.delete_success);
                if(listener != null) {
                    listener.onNoticeDeleted(position, messageVo);
                }
            }
        });
    }

    /**
     * dealResult is written even when no listener is set. isRead and the listener call happen only
     * through markRead.
     */
    protected void updateDealResult(int position, MessageVo messageVo, int deaResult) {
        messageVo.setDealResult(deaResult);
        markRead(position, messageVo);
    }

    protected void markRead(int position, MessageVo messageVo) {
        if (listener == null) {
            return;
        }
        // isRead is set before the callback, so the listener sees the updated value.
        messageVo.setIsRead(1);
        listener.onNoticeRead(position, messageVo);
    }

    public static ArrayList<MentionUser> parseReplyUsers(CharSequence input) {
        ArrayList<MentionUser> comments = new ArrayList<>();
        // Matches "|||", the router prefix, "replyUser", then the shortest run up to the next
        // "|||". The prefix is inserted into the pattern unescaped, so any regex metacharacters in
        // it act as regex syntax. Input with no tokens gives an empty list, never null.
        Pattern pattern = Pattern.compile(String.format("\\|\\|\\|%s(replyUser)(.*?)\\|\\|\\|", AppRouter.getInstance().getPrefix()));
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            MentionUser comment = new MentionUser();
            // start and end are offsets into input and may no longer be valid after a caller has
            // replaced text.
            comment.setText(matcher.group());
            comment.setStart(matcher.start());
            comment.setEnd(matcher.end());

            // strip the leading and trailing "|||"
            String url = matcher.group().substring(3);
            // For a 20-character match, url keeps characters 3 to 16, 14 in all, which is the
            // router path and its parameters passed to parseParams.
            url = url.substring(0, url.length() - 3);
            HashMap<String, String> params = AppRouter.getInstance().parseParams(url);
            UserVo user = new UserVo();
            if (params.containsKey("userId")) {
                // Integer.valueOf throws NumberFormatException for a non-numeric userId, and the
                // exception propagates out of the parse and out of bindContent.
                user.setId(Integer.valueOf(params.get("userId")));
            }
            if (params.containsKey("mobile")) {
                user.setMobile(params.get("mobile"));
            }
            if (params.containsKey("userName")) {
                user.setRealname(params.get("userName"));
            }
            comment.setUser(user);
            comments.add(comment);
        }
        return comments;
    }

    /**
     * Same as parseReplyUsers but keyed on "atUser". It returns every at token in input order.
     */
    public static ArrayList<MentionUser> parseAtUsers(CharSequence input) {
        ArrayList<MentionUser> comments = new ArrayList<>();
        Pattern pattern = Pattern.compile(String.format("\\|\\|\\|%s(atUser)(.*?)\\|\\|\\|", AppRouter.getInstance().getPrefix()));
        Matcher matcher = pattern.matcher(input);
        while(matcher.find()) {
            MentionUser comment = new MentionUser();
            comment.setText(matcher.group());
            comment.setStart(matcher.start());
            comment.setEnd(matcher.end());

            // strip the leading and trailing "|||"
            String url = matcher.group().substring(3);
            url = url.substring(0, url.length() - 3);
            HashMap<String, String> params = AppRouter.getInstance().parseParams(url);
            UserVo user = new UserVo();
            if (params.containsKey("userId")) {
                user.setId(Integer.valueOf(params.get("userId")));
            }
            if (params.containsKey("mobile")) {
                user.setMobile(params.get("mobile"));
            }
            if (params.containsKey("userName")) {
                user.setRealname(params.get("userName"));
            }
            comment.setUser(user);
            comments.add(comment);
        }
        return comments;
    }


    /**
     * Implemented by the list owner. Both callbacks receive the row position captured when the
     * holder was bound.
     */
    public interface NoticeActionListener {
        void onNoticeRead(int position, MessageVo messageVo);
        void onNoticeDeleted(int position, MessageVo messageVo);
    }
}
