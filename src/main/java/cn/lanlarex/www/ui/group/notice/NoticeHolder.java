/*
 * Binds one notice (a NoticeVo) into a list row and handles the user's actions on it. The
 * constructor looks up the row's views once. bind then runs six bind steps in a fixed order, and
 * subclasses override single steps, most often bindClick, which does nothing here. Delete and
 * ignore actions send requests through the hosting BaseActivity and report back through the
 * NoticeActionListener, which updates the list for the given position. The two static parsers turn
 * |||...||| mention tokens in notice text into MentionUser objects, which bindContent swaps for
 * readable strings.
 */
package cn.lanlarex.www.ui.group.notice;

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
import cn.lanlarex.businessbase.notice.NoticeVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.manager.api.SnsManager;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.ui.utils.ListSelectDialog;
import cn.lanlarex.www.utils.URTimeUtil;
import cn.lanlarex.www.utils.ToastUtils;
import cn.lanlarex.businessbase.utils.MentionHelper;

import com.brarevio.infoflow.widget.UserTextView;
import com.lanlarex.intercept.UriRouter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NoticeHolder extends BaseHolder {

    /**
     * Set by setListener. While it is null, markRead changes nothing, and a delete leaves the list
     * unchanged even after the server succeeds.
     */
    protected NoticeActionListener actionListener;

    /**
     * Callbacks through which the holder hands state changes back to whoever owns the list data.
     * position is the value captured when bind ran, not one read again when the callback fires.
     */
    public interface NoticeActionListener {
        public void onNoticeRead(int position, NoticeVo notice);

        public void onNoticeDeleted(int position, NoticeVo notice);
    }

    protected UserHeadView userHead;
    protected UserTextView userName;
    protected TextView unreadNum;
    protected TextView content;
    protected TextView time;
    protected Context context;


    /**
     * Any of the five views may be absent from a subclass layout. findViewById then yields null,
     * and the base bind step for that view returns early.
     */
    public NoticeHolder(View view) {
        super(view);
        this.context=view.getContext();
        userHead = (UserHeadView) itemView.findViewById(R.id.notice_user_img);
        userName = (UserTextView) itemView.findViewById(R.id.notice_user_name);
        unreadNum = (TextView) itemView.findViewById(R.id.notice_unread_num);
        content = (TextView) itemView.findViewById(R.id.notice_content);
        time = (TextView) itemView.findViewById(R.id.notice_time);
    }

    /**
     * Inflates with attachToRoot false, so the row is not added to parent here but still gets
     * parent's layout params.
     */
    public static View inflateItem(ViewGroup parent, int res) {
        return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    }

    /**
     * The steps do not depend on each other, so a subclass can override any one of them. bindClick
     * comes last, and its listeners keep the same position and vo after this call returns.
     */
    public void bind(int position, NoticeVo vo) {
        bindUserHead(position, vo);
        bindUserName(position, vo);
        bindUnreadState(position, vo);
        bindContent(position, vo);
        bindTime(position, vo);
        bindClick(position, vo);
    }

    protected void bindUserHead(int position, NoticeVo vo) {
        if (userHead == null)
            return;
        if (vo.getMessageUser() == null)
            return;
        userHead.setSizeDp(55.0F).setUser(vo.getMessageUser());
    }

    protected void bindUserName(int position, NoticeVo vo) {
        if (userName == null) return;
        if (vo.getMessageUser() == null)return;
        UserVo userVo = vo.getMessageUser();
        SpannableString userStr = new SpannableString(MentionHelper.getDisplayName(vo.getMessageUser()));
        userName.setText(userStr);
        userName.setMember(userVo.isMember());
        // enterType 3 is the only value that shows the VIP mark. The member flag comes straight
        // from the user.
        userName.setVip(userVo.getEnterType() == 3);
    }

    protected void bindUnreadState(int position, NoticeVo vo) {
        if (unreadNum == null) return;
        // Only isRead == 1 hides the unread badge. 0 or any other value shows it.
        unreadNum.setVisibility(vo.getIsRead() == 1 ? View.GONE : View.VISIBLE);
    }

    protected void bindContent(int position, NoticeVo vo) {
        if (content == null) return;
        String text = vo.getContent();
        // The contains test is a cheap text check that skips the regex for plain notices. Only the
        // first reply token found is rewritten, but String.replace rewrites every occurrence of
        // that exact token text.
        if (vo.getContent().contains("replyUser")) {
            ArrayList<MentionUser> list = parseReplyUsers(text);
            if (list != null && !list.isEmpty()) {
                text = text.replace(list.get(0).getText(), context.getString(R.string.feed_detail_reply, list.get(0).getUser().getRealname()));
            }
        }
        // Parsing runs on text, which may already have had its reply token rewritten. Every
        // at-token found is replaced by the info_detail_at string built from that user's realname.
        if (vo.getContent().contains("atUser")) {
            ArrayList<MentionUser> list = parseAtUsers(text);
            if (list != null && !list.isEmpty()) {
                for (MentionUser atMention : list) {
                    text = text.replace(atMention.getText(), context.getString(R.string.info_detail_at, atMention.getUser().getRealname()));
                }
            }
        }
        content.setText(text);
    }

    protected void bindTime(int position, NoticeVo vo) {
        if (time == null) return;
        // new Date takes createAt as epoch milliseconds. 0 counts as unset and shows an empty time
        // instead of a 1970 date.
        final String timeStr = vo.getCreateAt() == 0 ? "" : URTimeUtil.getFeedTime(new Date(vo.getCreateAt()));
        time.setText(timeStr);
    }

    protected void bindClick(final int position, final NoticeVo vo) {
        // 默认不需要点击
    }

    public void setListener(NoticeActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * dealResult decides what the second item does: 1 calls ignorePost, 2 calls ignoreUserPost,
     * and any other value just closes the dialog. Picking the first item always deletes.
     */
    protected void showOptionsDialog(final int position, final NoticeVo vo, final int dealResult) {
        final ListSelectDialog dialog = new ListSelectDialog(context);
        dialog.getCancelButton().setText(R.string.back);
        dialog.setItems(new String[]{
                context.getString(R.string.reply_detail_delete_feed),
                context.getString(R.string.group_ignore1)
        });
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                if (which == 0) {
                    deleteNotice(position, vo);
                } else if (which == 1) {
                    if (dealResult == 1) {
                        ignorePost(position, vo);
                    } else if (dealResult == 2) {
                        ignoreUserPost(position, vo);
                    }
                }
                // The dialog closes as soon as the request is sent. The result arrives later
                // through the request callbacks, after the dialog is gone.
                dialog.dismiss();
				
			}
		});
        dialog.show();
    }

    /**
     * Same dialog as showOptionsDialog but with only the delete item. The shown subclasses open it
     * on a long press.
     */
    protected void showDeleteDialog(final int position, final NoticeVo vo) {
        final ListSelectDialog dialog = new ListSelectDialog(context);
        dialog.getCancelButton().setText(R.string.back);
        dialog.setItems(new String[]{
                context.getString(R.string.reply_detail_delete_feed)
        });
        dialog.getSelectedPositions().add(0);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                if (which == 0) {
                    deleteNotice(position, vo);
                }
                dialog.dismiss();
				
			}
		});
        dialog.show();
    }

    /**
     * Requires context to be a BaseActivity, since the request is sent through it. The result is
     * written into vo either way, 3 on success and 4 on error, and both paths mark the notice
     * read. The error path then falls back to the default error handling.
     */
    protected void ignorePost(final int position, final NoticeVo vo) {
        ((BaseActivity) context).sendRequest(SnsManager.getInstance().addGroupMemberByUser(vo.getPostId(), 2),
                Object.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        updateDealResult(position, vo, 3);
                        ToastUtils.showToast(context, R.string.group_ignore);
                    }

                    @Override
                    public boolean onErrorr(ErrorBean result) {
                        updateDealResult(position, vo, 4);
                        return super.onErrorr(result);
                    }
                });
    }

    /**
     * Same flow and result codes as ignorePost. The request also carries the notice's userId, and
     * the trailing 2 is the same value ignorePost sends.
     */
    protected void ignoreUserPost(final int position, final NoticeVo vo) {
        ((BaseActivity) context).sendRequest(SnsManager.getInstance().addGroupMember(vo.getPostId(), vo.getUserId(), 2),
                Object.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        updateDealResult(position, vo, 3);
                        ToastUtils.showToast(context, R.string.group_ignore);
                    }

                    @Override
                    public boolean onErrorr(ErrorBean result) {
                        updateDealResult(position, vo, 4);
                        return super.onErrorr(result);
                    }
                });
    }

    /**
     * On success the listener removes the row through onNoticeDeleted and dealResult is left as
     * is. On error the notice gets dealResult 4 and is marked read, as a failed ignore is. context
     * must be a BaseActivity.
     */
    protected void deleteNotice(final int position, final NoticeVo vo) {
        Map<String, String> map = CommonParams.defaultParams();
        map.put("id", String.valueOf(vo.getId()));
        ((BaseActivity) context).sendRequest(UserManager.getInstance().deleteNotice(map), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                ToastUtils.showToast(context, R.string.delete_success);
                if (actionListener != null)
                    actionListener.onNoticeDeleted(position, vo);
            }

            @Override
            public boolean onErrorr(ErrorBean result) {
                updateDealResult(position, vo, 4);
                return super.onErrorr(result);
            }
        });
    }

    /**
     * Changes vo in place, so any list holding the same object sees the new value, then reuses
     * markRead to notify the listener. For example, a successful ignore stores 3.
     */
    protected void updateDealResult(int position, NoticeVo vo, int result) {
        vo.setDealResult(result);
        markRead(position, vo);
    }

    protected void markRead(int position, NoticeVo vo) {
        // With no listener this returns before setting isRead, so the read flag and the callback
        // always happen together.
        if (actionListener == null) return;
        vo.setIsRead(1);
        actionListener.onNoticeRead(position, vo);
    }

   
    /**
     * Finds tokens of the form |||<scheme>replyUser...||| and turns each into a MentionUser with
     * its offsets in text. Three characters are cut from each end before the params are parsed: a
     * 20-char match leaves the 14 between the delimiters. Keys that are missing leave the UserVo
     * fields unset.
     */
    public static ArrayList<MentionUser> parseReplyUsers(CharSequence text) {
        ArrayList<MentionUser> atMentions = new ArrayList<>();
        // The lazy (.*?) ends each match at the first closing |||, so two tokens in one string
        // come out as two matches rather than one long one. The pattern is compiled again on every
        // call.
        Pattern pattern = Pattern.compile(String.format("\\|\\|\\|%s(replyUser)(.*?)\\|\\|\\|", UriRouter.getInstance().getScheme()));
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            MentionUser atMention = new MentionUser();
            atMention.setText(matcher.group());
            atMention.setStart(matcher.start());
            atMention.setEnd(matcher.end());
            String content = matcher.group().substring(3);
            content = content.substring(0, content.length() - 3);
            HashMap<String, String> mentionMap = UriRouter.getInstance().parseQuery(content);
            UserVo user = new UserVo();
            if (mentionMap.containsKey("userId")) {
                // A userId that is not a whole number makes Integer.valueOf throw
                // NumberFormatException, and the method returns no list.
                user.setId(Integer.valueOf(mentionMap.get("userId")));
            }
            if (mentionMap.containsKey("mobile")) {
                user.setMobile(mentionMap.get("mobile"));
            }
            if (mentionMap.containsKey("userName")) {
                user.setRealname(mentionMap.get("userName"));
            }
            atMention.setUser(user);
            atMentions.add(atMention);
        }
        return atMentions;
    }

    /**
     * Same as parseReplyUsers, but for atUser tokens. bindContent replaces every match returned
     * here, not just the first.
     */
    public static ArrayList<MentionUser> parseAtUsers(CharSequence text) {
        ArrayList<MentionUser> atMentions = new ArrayList<>();
        Pattern pattern = Pattern.compile(String.format("\\|\\|\\|%s(atUser)(.*?)\\|\\|\\|", UriRouter.getInstance().getScheme()));
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            MentionUser atMention = new MentionUser();
            atMention.setText(matcher.group());
            atMention.setStart(matcher.start());
            atMention.setEnd(matcher.end());
            String content = matcher.group().substring(3);
            content = content.substring(0, content.length() - 3);
            HashMap<String, String> mentionMap = UriRouter.getInstance().parseQuery(content);
            UserVo user = new UserVo();
            if (mentionMap.containsKey("userId")) {
                user.setId(Integer.valueOf(mentionMap.get("userId")));
            }
            if (mentionMap.containsKey("mobile")) {
                user.setMobile(mentionMap.get("mobile"));
            }
            if (mentionMap.containsKey("userName")) {
                user.setRealname(mentionMap.get("userName"));
            }
            atMention.setUser(user);
            atMentions.add(atMention);
        }
        return atMentions;
    }
}
