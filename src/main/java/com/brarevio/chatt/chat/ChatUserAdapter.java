/*
 * Extends the chat list adapter with a profile header at position 0 and sender avatars resolved
 * from a cache of user records. The header shows the user set by setCurrentUser and opens that
 * profile on click. For message rows, an unseen sender id gets a null cache entry and is fetched
 * over HTTP. When the fetch returns, the record is cached and the whole list rebinds so the avatar
 * appears. The adapter is also its own ChatListEvent, sending long presses to the chat panel and
 * avatar taps to profile pages.
 */
package com.brarevio.chatt.chat;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.userhome.UserHomeService;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.widget.UserHeadView;
import cn.lanlarex.urhttp.HttpRequestManager;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.chatt.R;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.view.ChatPanel;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatAdapter;
import com.tencent.qcloud.uikit.business.chat.view.widget.ChatListEvent;
import com.tencent.qcloud.uikit.common.utils.UIUtils;

import java.util.HashMap;

/**
 * 带有用户信息的聊天适配器
 */
public class ChatUserAdapter extends ChatAdapter implements ChatListEvent {

    private UserVo currentUser;
    /**
     * Keys are user ids as strings. A key mapped to null means a fetch is pending or returned
     * nothing, and such an id is never fetched again.
     */
    private HashMap<String, UserVo> userCache = new HashMap<>();
    private ChatPanel chatPanel;
    private Context context;
    private int avatarSize;

    public ChatUserAdapter(ChatPanel chatPanel) {
        this.chatPanel = chatPanel;
        this.context = chatPanel.getContext();
        addHeader();

        //缓存自己
        UserVo vo = UserVo.get(context);
        // Caching the local user up front means its own messages show an avatar without a network
        // fetch.
        userCache.put(String.valueOf(vo.getId()), vo);
        avatarSize = UIUtils.getPxByDp(50);
        setChatListEvent(this);

    }

    public void setCurrentUser(UserVo userVo) {
        // A null user is ignored, so the header keeps the previous user or stays hidden.
        if (userVo == null)
            return;
        currentUser = userVo;
        userCache.put(String.valueOf(userVo.getId()), userVo);
    }


    private synchronized String resolveHeadUrl(String userId) {

        // containsKey, not a null check, stops repeat fetches while one is pending. The first bind
        // of id 42 stores 42→null and fetches, and later binds return null until the result
        // arrives.
        if (!userCache.containsKey(userId)) {
            userCache.put(userId, null);
            fetchUser(userId);
            return null;
        }
        UserVo vo = userCache.get(userId);

        return vo != null ? vo.getHeadImageUrl() : null;
    }

    private void fetchUser(final String userId) {
        HttpRequestManager manager = new HttpRequestManager(context);
        manager.request(UserHomeService.getInstance().fetchUserHome(userId),
                UserVo.class, new HttpRequestManager.HttpCallbackAdapter<UserVo>() {
                    @Override
                    public void onSuccess(UserVo vo) {
                        if (vo == null)
                            return;
                        userCache.put(userId, vo);
                        // This rebinds every row, so all messages from this sender pick up the
                        // avatar.
                        notifyDataSetChanged();
                    }

                });
    }


    @Override
    public int getItemViewType(int position) {

        // -95 marks the header row, and onCreateViewHolder and onBindViewHolder both key on it.
        if (position == 0)
            return -95;

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -95) {


            LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());
            return new UserViewHolder(inflater.inflate(R.layout.notice_user_info,
                    parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {

            final UserViewHolder userHolder = (UserViewHolder) holder;
            // The header row is hidden rather than removed, so message positions stay shifted by
            // the header either way.
            userHolder.itemView.setVisibility(currentUser == null ? View.GONE : View.VISIBLE);
            if (currentUser == null)
                return;

            SpannableString string = new SpannableString(MentionHelper.getUserName(currentUser));
           userHolder.nameView.setText(string);

            userHolder.headView.setHeadSize(40.0F).setUser(currentUser);
            // Only the first duty and first workstage are shown, and a null or empty list hides
            // that line.
            if (currentUser.getCorpDuties() != null) {

                if (currentUser.getCorpDuties().size() > 0)
                    userHolder.dutyView.setText(currentUser.getCorpDuties().get(0));
                else
                    userHolder.dutyView.setVisibility(View.GONE);

            } else {
                userHolder.dutyView.setVisibility(View.GONE);
            }

            if (currentUser.getWorkstageNames() != null) {

                if (currentUser.getWorkstageNames().size() > 0) {
                    userHolder.workstageView.setVisibility(View.VISIBLE);
                    userHolder.workstageView.setText(currentUser.getWorkstageNames().get(0));
                } else
                    userHolder.workstageView.setVisibility(View.GONE);

            } else {
                userHolder.workstageView.setVisibility(View.GONE);
            }

            userHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("uid",currentUser.getId());
                    UrlRouter.getInstance().openLanlarex(context,"profile",intent);
                }
            });
            return;
        } else {
            super.onBindViewHolder(holder, position);
        }
        // Header positions carry no message, so this returns before casting to a chat holder.
        if (position < getHeaderCount())
            return;

        BaseChatHolder chatHolder = (BaseChatHolder) holder;

        MessageInfo message = getItem(position);

        // Rows with message type 256 or above keep only what the base adapter bound, and no sender
        // avatar is loaded for them.
        if (message.getMsgType() >= 256)
            return;

        UWImageView iconView = (UWImageView) chatHolder.userIcon.findViewById(com.tencent.qcloud.uikit.R.id.profile_icon);
        // This returns null the first time a sender is seen, so the default drawable shows until
        // the fetch completes and notifyDataSetChanged rebinds.
        String resolveUrl = resolveHeadUrl(message.getFromUser());
        UWImageProcessor.loadImage(iconView, resolveUrl, R.drawable.user_header_default,
                R.drawable.user_header_default, avatarSize / 2, avatarSize / 2, avatarSize / 2, avatarSize / 2);
    }


    class UserViewHolder extends BaseChatHolder {

        private TextView nameView, dutyView, workstageView;
        private UserHeadView headView;

        public UserViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.notice_header_name);
            dutyView = (TextView) itemView.findViewById(R.id.notice_content);
            workstageView = (TextView) itemView.findViewById(R.id.user_address);
            headView=(UserHeadView)itemView.findViewById(R.id.notice_header_image);

        }
    }

    //监听事件

    @Override
    public void onMessageLongClick(View view, int position, MessageInfo message) {
        // The panel indexes messages without the header, so the header count is subtracted, while
        // getItem takes the adapter position.
        chatPanel.showItemPopMenu(position - getHeaderCount(), getItem(position), view);
    }

    @Override
    public void onUserIconClick(View view, int position, MessageInfo message) {

        // Tapping the avatar of a sender that was never seen, or whose fetch has not returned,
        // does nothing.
        if(!userCache.containsKey(message.getFromUser()))
            return;

        UserVo userVo=userCache.get(message.getFromUser());

        if(userVo==null)
            return;

        Intent intent=new Intent();
        intent.putExtra("uid",userVo.getId());
        UrlRouter.getInstance().openLanlarex(context,"profile",intent);

    }


}
