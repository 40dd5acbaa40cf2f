/*
 * Base view holder for notice list rows. The constructor finds the shared row views once. bind
 * then fills them in a fixed order, ending with actions, and subclasses override single steps.
 * Delete, ignore and accept go through the hosting BaseActivity's requestData. Their callbacks
 * update the MessageVo in place and report through OnNoticeActionListener, which must be set with
 * setListener for read or delete changes to reach the list. Static parsers turn the "|||...|||"
 * mention markup in message text into MentionUser objects so names can be shown in readable form.
 */
package cn.lanlarex.www.ui.notice.holder;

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
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.SnsManager;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.notice.model.MessageVo;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.URTimeUtil;
import cn.lanlarex.businessbase.mention.MentionUser;
import cn.lanlarex.urhttp.bean.ErrorBean;

import com.brarevio.infoflow.widget.UserTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NoticeHolder extends ItemClickViewHolder {

    /**
     * Taken from the root view. Several actions cast it to BaseActivity or Activity, so the holder
     * only works when created under such an activity.
     */
    protected Context context;
    /**
     * These row views can be null when a layout lacks them, so each bind step checks its view
     * before use.
     */
    protected UserHeadView userHead;
    protected UserTextView userName;
    protected TextView unreadNum;
    protected TextView content;
    protected TextView time;
    /**
     * Null until setListener is called. While it is null, markReadAndNotify returns early and does
     * not even set the read flag. A successful delete then shows its toast without reporting the
     * removal.
     */
    protected OnNoticeActionListener actionListener;

    public NoticeHolder(View root) {
        super(root);
        context = root.getContext();
        userHead = itemView.findViewById(R.id.notice_user_img);
        userName = itemView.findViewById(R.id.notice_user_name);
        unreadNum = itemView.findViewById(R.id.notice_unread_num);
        content = itemView.findViewById(R.id.notice_content);
        time = itemView.findViewById(R.id.notice_time);
    }

    /**
     * Passing the parent with attachToRoot false resolves the row's layout params against the list
     * while leaving the actual attaching to the list.
     */
    public static View inflateItem(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * Runs on every reuse of the holder. Each step overwrites its view from the new message, and
     * bindActions installs listeners that capture this position and message.
     */
    public void bind(int position, final MessageVo message){
        bindUser(position, message);
        bindName(position, message);
        bindUnread(position, message);
        bindContent(position, message);
        bindTime(position, message);
        bindActions(position, message);
    }

    protected void bindUser(int position, final MessageVo message){
        if (userHead == null || message.getMessageUser() == null)
            return;
        userHead.setHeadSize(55.0f).setUser(message.getMessageUser());
    }

    protected void bindName(int position, final MessageVo message) {
        if (userName == null || message.getMessageUser() == null)
            return;
        SpannableString sname = new SpannableString(TextUtil.getUserName(message.getMessageUser()));
        userName.setText(sname);
    }

    protected void bindUnread(int position, final MessageVo message) {
        if (unreadNum == null)
            return;
        // Only an isRead value of 1 hides the badge; any other value, including 0, shows it.
        unreadNum.setVisibility(message.getIsRead() == 1 ? View.GONE : View.VISIBLE);
    }

    protected void bindContent(int position, final MessageVo message) {
        if (content == null)
            return;
        String text = message.getContent();

        // Only the first reply token is rewritten, with the feed_detail_reply string around its
        // userName. For example, "|||<scheme>replyUser?userName=N|||nice" becomes the formatted
        // reply phrase for N followed by "nice".
        if (message.getContent().contains("replyUser")) {
            ArrayList<MentionUser> replyUsers = parseReplyUsers(text);
            if (replyUsers != null && !replyUsers.isEmpty()) {
                text = text.replace(replyUsers.get(0).getText(), context.getString(R.string.feed_detail_reply, replyUsers.get(0).getUser().getRealname()));
            }
        }

        // Every at token is rewritten with info_detail_at. When two tokens share identical text,
        // the first replace changes both and the second finds nothing.
        if (message.getContent().contains("atUser")) {
            ArrayList<MentionUser> atUsers = parseAtUsers(text);
            if (atUsers != null && !atUsers.isEmpty()) {
                for (MentionUser atUser : atUsers) {
                    text = text.replace(atUser.getText(), context.getString(R.string.info_detail_at, atUser.getUser().getRealname()));
                }
            }
        }
        content.setText(text);
    }

    protected void bindTime(int position, final MessageVo message) {
        if (time == null)
            return;
        // The creation time is used as epoch milliseconds. A value of 0 shows an empty time
        // instead of a formatted date.
        String sdate = message.getCreateAt() == 0 ? "" : URTimeUtil.getFeedTime(new Date(message.getCreateAt()));
        time.setText(sdate);
    }

    /**
     * Empty by default, so a holder that does not override this has no click or long-press
     * handling.
     */
    protected void bindActions(int position, final MessageVo message) {
    }

    public void setListener(OnNoticeActionListener listener) {
        this.actionListener = listener;
    }

    public interface OnNoticeActionListener {
        void onNoticeRead(int position, MessageVo message);

        void onNoticeDelete(int position, MessageVo message);
    }

    /**
     * Item 0 deletes. Item 1 ignores: type 1 routes to ignoreByPost and type 2 to ignoreByUser,
     * while any other type does nothing. The dialog is dismissed after any item.
     */
    protected void showOptionsDialog(final int position, final MessageVo message, final int type) {
        final DownDialog dialog = new DownDialog(context);
        dialog.getCancelView().setText(R.string.back);
        dialog.setItems(new String[]{context.getString(R.string.reply_detail_delete_feed), context.getString(R.string.group_ignore1)});
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int which, long id) {
                if (which == 0) {
                    deleteNotice(position, message);
                } else if (which == 1) {
                    if (type == 1) {
                        ignoreByPost(position, message);
                    } else if (type == 2) {
                        ignoreByUser(position, message);
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A one-item variant of showOptionsDialog that offers only deletion, used for rows that have
     * no pending action.
     */
    protected void showDeleteDialog(final int position, final MessageVo message) {
        final DownDialog dialog = new DownDialog(context);
        dialog.getCancelView().setText(R.string.back);
        dialog.setItems(new String[]{context.getString(R.string.reply_detail_delete_feed)});
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int which, long id) {
                if (which == 0) {
                    deleteNotice(position, message);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends 2 as the second argument of addGroupMemberByUser, where accepting sends 1. Success
     * stores deal result 3 and shows a toast; a failure stores 4.
     */
    protected void ignoreByPost(final int position, final MessageVo message) {
        ((BaseActivity) context).requestData(SnsManager.getInstance().addGroupMemberByUser(message.getPostId(), 2), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                setDealResult(position, message, 3);
                ToastUtil.show(context, R.string.group_ignore);
            }

            @Override
            public boolean onErrorr(ErrorBean pError) {
                setDealResult(position, message, 4);
                return super.onErrorr(pError);
            }
        });
    }

    /**
     * Like ignoreByPost but aimed at the message's sender within the group, through addGroupMember
     * with 2 as the last argument.
     */
    protected void ignoreByUser(final int position, final MessageVo message) {
        ((BaseActivity) context).requestData(SnsManager.getInstance().addGroupMember(message.getPostId(), message.getUserId(), 2), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                setDealResult(position, message, 3);
                ToastUtil.show(context, R.string.group_ignore);
            }

            @Override
            public boolean onErrorr(ErrorBean pError) {
                setDealResult(position, message, 4);
                return super.onErrorr(pError);
            }
        });
    }

    /**
     * Sends the common parameters plus the notice id. Success shows a toast and reports the
     * deletion to the listener. A failure instead stores deal result 4, which also marks the
     * notice read through setDealResult.
     */
    protected void deleteNotice(final int position, final MessageVo message) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("id", String.valueOf(message.getId()));
        ((BaseActivity) context).requestData(UserManager.getInstance().deleteNotice(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                ToastUtil.show(context, R.string.delete_success);
                if (actionListener != null) {
                    actionListener.onNoticeDelete(position, message);
                }
            }

            @Override
            public boolean onErrorr(ErrorBean pError) {
                setDealResult(position, message, 4);
                return super.onErrorr(pError);
            }
        });
    }

    /**
     * The new result is written to the message even when no listener is set. Only the redraw and
     * the read flag depend on markReadAndNotify.
     */
    protected void setDealResult(int position, final MessageVo message, int dealResult) {
        message.setDealResult(dealResult);
        markReadAndNotify(position, message);
    }

    /**
     * The read flag is set before the callback, so the listener already sees the updated message.
     */
    protected void markReadAndNotify(int position, final MessageVo message) {
        if (actionListener == null)
            return;
        message.setIsRead(1);
        actionListener.onNoticeRead(position, message);
    }

    // Each match is "|||<scheme>replyUser...|||"; the markers are stripped and the rest parsed as a query.
    public static ArrayList<MentionUser> parseReplyUsers(CharSequence text) {
        ArrayList<MentionUser> users = new ArrayList();
        // The scheme is inserted into the regex as-is. The lazy group makes each match end at the
        // nearest closing "|||", so adjacent tokens stay separate.
        String regex = String.format("\\|\\|\\|%s(replyUser)(.*?)\\|\\|\\|", UrlRouter.getInstance().getScheme());
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            MentionUser mentionUser = new MentionUser();
            mentionUser.setText(matcher.group());
            // Start and end are offsets in the text that was passed in. They no longer match once
            // callers replace earlier tokens.
            mentionUser.setStart(matcher.start());
            mentionUser.setEnd(matcher.end());
            String s = matcher.group().substring(3);
            String query = s.substring(0, s.length() - 3);
            HashMap<String, String> queryMap = UrlRouter.getInstance().parseQuery(query);
            UserVo user = new UserVo();
            if (queryMap.containsKey("userId")) {
                // Integer.valueOf throws NumberFormatException on a non-numeric userId. Keys that
                // are absent leave the UserVo fields at their defaults.
                user.setId(Integer.valueOf(queryMap.get("userId")));
            }
            if (queryMap.containsKey("mobile")) {
                user.setMobile(queryMap.get("mobile"));
            }
            if (queryMap.containsKey("userName")) {
                user.setRealname(queryMap.get("userName"));
            }
            mentionUser.setUser(user);
            users.add(mentionUser);
        }
        // Never null: text with no matches yields an empty list.
        return users;
    }

    // Each match is "|||<scheme>atUser...|||"; the markers are stripped and the rest parsed as a query.
    public static ArrayList<MentionUser> parseAtUsers(CharSequence text) {
        ArrayList<MentionUser> users = new ArrayList();
        // Same parsing as parseReplyUsers, but it matches "atUser" tokens instead.
        String regex = String.format("\\|\\|\\|%s(atUser)(.*?)\\|\\|\\|", UrlRouter.getInstance().getScheme());
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            MentionUser mentionUser = new MentionUser();
            mentionUser.setText(matcher.group());
            mentionUser.setStart(matcher.start());
            mentionUser.setEnd(matcher.end());
            String s = matcher.group().substring(3);
            String query = s.substring(0, s.length() - 3);
            HashMap<String, String> queryMap = UrlRouter.getInstance().parseQuery(query);
            UserVo user = new UserVo();
            if (queryMap.containsKey("userId")) {
                user.setId(Integer.valueOf(queryMap.get("userId")));
            }
            if (queryMap.containsKey("mobile")) {
                user.setMobile(queryMap.get("mobile"));
            }
            if (queryMap.containsKey("userName")) {
                user.setRealname(queryMap.get("userName"));
            }
            mentionUser.setUser(user);
            users.add(mentionUser);
        }
        return users;
    }
}
